/*
 * Runs one of several small function bodies chosen by kind, each casting target and the single
 * argument of a() to the types that branch expects. The constructors fix the kind and the captured
 * object. a() is then called with one argument and returns either the branch's result or je.q_2.a
 * for branches that produce no value. Kinds 9, 21 and 22 hold the most logic: rewriting a
 * preference map, binding statement arguments from typed arrays, and deleting a playlist row.
 */
package app.settings;

import android.util.Log;
import androidx.datastore.core.CorruptionException;
import com.obletix.data.models.Playlist;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import app.data.db.PlaylistDaoImpl;

/**
 * Kinds 7-12, 14 and 17-22 of the merged PrefsBindingAction, moved here unchanged: copies of
 * library lambdas (Room statement binding, Firebase, kotlin collections, serialization). The app
 * calls the served libraries instead; this file stays out of the build.
 */
public final class PrefsBindingActionLibrary {
    /**
     * Selects the branch of a(); any kind without its own case falls to the default branch.
     */
    public final int kind;
    /**
     * Cast anew in each branch, so pairing it with the wrong kind throws ClassCastException when
     * a() runs.
     */
    public final Object target;

    public PrefsBindingActionLibrary(int kind, Object target) {
        this.target = target;
        this.kind = kind;
    }


    /**
     * Fixes kind 14 and keeps only holder; ex is not stored.
     */
    public PrefsBindingActionLibrary(qf.c_2 holder, qf.b_2 ex) {
        kind = 14;
        this.target = holder;
    }

    /**
     * Fixes kind 22 and keeps only the playlist, so the delete in a() reaches the database through
     * the connection passed to a(), not through dao.
     */
    public PrefsBindingActionLibrary(PlaylistDaoImpl dao, Playlist playlist) {
        kind = 22;
        this.target = playlist;
    }

    public final Object a(Object funParam0) {
        switch (kind) {
            case 7: {
                return ((ff.f_2) target).b((Integer) funParam0);
            }
            case 8: {
                String str = (String) funParam0;
                String str2 = (String) target;
                // When S holds for the argument, the longer of the two strings is returned, with
                // the argument winning a tie ("abc" against target "xy" gives "abc"). Otherwise
                // the result of q4.c_2.k(target, argument) is returned.
                return ff.h_2.S(str) ? str.length() >= str2.length() ? str : str2 : q4.c_2.k(str2, str);
            }
            case 9: {
                kb.i_2 storage = (kb.i_2) target;
                c1.b_2 prefsReader = (c1.b_2) funParam0;
                c1.f_2 countKey = kb.i_2.c;
                // Keep only today's entry in each stored set and count the sets that still hold it
                long count = 0;
                // Only entries whose value is a Set are touched; entries with other values are
                // left unchanged.
                for (Map.Entry entry : (Set<Map.Entry>) prefsReader.a().entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        c1.f_2 key = (c1.f_2) entry.getKey();
                        Set set = (Set) entry.getValue();
                        String d = storage.d(System.currentTimeMillis());
                        // A set holding the current value d is replaced by a set of just d and
                        // counted; a set without d has its key removed. For example, sets {d, x}
                        // and {y} become {d} and a removed key, giving a count of 1.
                        if (set.contains(d)) {
                            HashSet<String> single = new HashSet<>(1);
                            Objects.requireNonNull(d);
                            if (!single.add(d)) {
                                throw new IllegalArgumentException("duplicate element: " + d);
                            }
                            prefsReader.e(key, Collections.unmodifiableSet(single));
                            count++;
                        } else {
                            prefsReader.d(key);
                        }
                    }
                }
                // A zero count removes the count key rather than storing 0, so an empty result
                // leaves no count entry behind.
                if (count == 0) {
                    prefsReader.d(countKey);
                } else {
                    prefsReader.e(countKey, Long.valueOf(count));
                }
                return null;
            }
            case 10: {
                Object obj3 = funParam0;
                // Compares by reference, so only the target instance itself prints as "(this
                // Collection)"; a null element prints as "null".
                return obj3 == (ke.a_2) target ? "(this Collection)" : String.valueOf(obj3);
            }
            case 11: {
                nc.g0_2 sessions = (nc.g0_2) target;
                CorruptionException ex = (CorruptionException) funParam0;
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex);
                return new nc.f0_2(sessions.a.a(null), null, null);
            }
            case 12: {
                md.a_2 listener = (md.a_2) target;
                pd.h_2 registry = (pd.h_2) funParam0;
                // The add happens while holding registry.c's monitor, so it is serialized with any
                // other code that locks the same object.
                synchronized (registry.c) {
                    registry.d.add(listener);
                }
                return je.q_2.a;
            }
            case 14: {
                Throwable ex2 = (Throwable) funParam0;
                ((qf.c_2) target).h(null);
                return je.q_2.a;
            }
            case 17: {
                c5.a_2 database = (c5.a_2) funParam0;
                t4.r_2 owner = (t4.r_2) target;
                owner.h = database;
                return je.q_2.a;
            }
            case 18: {
                t4.b_2 config = (t4.b_2) funParam0;
                t4.v_2 roomOwner = (t4.v_2) target;
                return roomOwner.g(config);
            }
            case 19: {
                xe.a_2 action = (xe.a_2) target;
                return action.b();
            }
            case 20: {
                b5.c_2 statement = (b5.c_2) funParam0;
                PrefsBindingAction prefsBindingAction = (PrefsBindingAction) target;
                prefsBindingAction.a(new t4.a_2(statement));
                return je.q_2.a;
            }
            case 21: {
                b5.c_2 _stmt = (b5.c_2) funParam0;
                t4.z_2 query = (t4.z_2) target;
                // Bind each argument by its recorded type: 1 null, 2 long, 3 double, 4 text, 5 blob
                int i2 = query.D;
                // Parameter indexes run from 1 through D inclusive, so a D of 0 binds nothing. For
                // example, D = 2 with C[1] = 2 and C[2] = 4 binds y[1] as a long at index 1 and
                // A[2] as text at index 2. A type code outside 1 to 5 leaves that index unbound.
                if (1 <= i2) {
                    int n = 1;
                    while (true) {
                        int n2 = query.C[n];
                        if (n2 != 1) {
                            if (n2 != 2) {
                                if (n2 != 3) {
                                    if (n2 != 4) {
                                        if (n2 == 5) {
                                            byte[] byteArray = query.B[n];
                                            // Text and blob arguments must be present for their
                                            // recorded type; a null there throws instead of
                                            // binding SQL NULL.
                                            if (byteArray == null) {
                                                throw new IllegalArgumentException("Required value was null.");
                                            }
                                            _stmt.i(n, byteArray);
                                        }
                                    } else {
                                        String string = query.A[n];
                                        if (string == null) {
                                            throw new IllegalArgumentException("Required value was null.");
                                        }
                                        _stmt.I(n, string);
                                    }
                                } else {
                                    _stmt.c(n, query.z[n]);
                                }
                            } else {
                                _stmt.g(n, query.y[n]);
                            }
                        } else {
                            _stmt.b(n);
                        }
                        if (n != i2) {
                            n++;
                        } else {
                            break;
                        }
                    }
                }
                return je.q_2.a;
            }
            case 22: {
                Playlist playlist = (Playlist) target;
                b5.a_2 _connection = (b5.a_2) funParam0;
                // A null playlist runs no statement, and a() still returns je.q_2.a.
                if (playlist != null) {
                    b5.c_2 statement = _connection.e0("DELETE FROM `playlists` WHERE `id` = ?");
                    // On failure, the finally block hands the statement and the exception to c_2.c
                    // and the exception is rethrown. On success, the statement is handed over with
                    // null and the connection is then passed to fa.b_2.m.
                    try {
                        statement.g(1, playlist.getId());
                        statement.U();
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            com.bumptech.glide.c_2.c(statement, e);
                        }
                    }
                    com.bumptech.glide.c_2.c(statement, null);
                    fa.b_2.m(_connection);
                }
                return je.q_2.a;
            }
            default: {
                wf.m_2 descriptor = (wf.m_2) target;
                int index = (Integer) funParam0;
                // Builds "<e[index]>: " followed by b() of j(index); index 0 with e[0] = "name"
                // yields "name: " and then that result.
                return descriptor.e[index] + ": " + descriptor.j(index).b();
            }
        }
        return null;
    }
}
