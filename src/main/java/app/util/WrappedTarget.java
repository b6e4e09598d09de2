/*
 * Bundles many unrelated adapters behind one class: each instance holds an int kind and an Object
 * target, and every method casts target to the one type its role needs. The roles are an Android
 * Keystore with AES-GCM keys, a cached settings file and its parser, a leanback GridLayoutManager,
 * a CoordinatorLayout inset listener, a database open helper, audio renderers and a solar-term
 * date search. Constructors fix kind and fill target, so a caller may only use the methods
 * matching that target, or the cast throws ClassCastException. For keys, createKey generates an
 * alias in a kind-4 keystore instance, createVerified loads that alias into a kind-3 instance and
 * checks a round trip, and encrypt and decrypt then use the loaded key.
 */
package app.util;

import a0.g_2;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.google.shortcuts.TrampolineActivity;
import androidx.leanback.widget.GridLayoutManager;
import androidx.leanback.widget.m0_2;
import androidx.leanback.widget.y0_2;
import androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer;

import c0.d_2;

import task.j0_2;

import c5.f_2;

import dg.a0_2;
import dg.s_2;

import e2.e0_2;

import e5.e_2;

import ff.h_2;

import gg.n_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import net.time4j.q0_2;
import net.time4j.tz.o_2;

import org.json.JSONException;
import org.json.JSONObject;

import q0.k0_2;
import q0.m1_2;
import q0.m_2;
import q0.q1_2;

import x5.i_2;

import ye.j;

public class WrappedTarget implements m0_2, m_2, n_2, b5.b_2, f_2 {
    public static volatile WrappedTarget instance = null;
    public static final int DEFAULT_KIND = 0;
    /**
     * Role tag fixed at construction; the audio methods switch on it, with 25 treating target as
     * an FfmpegAudioRenderer and every other value treating it as an e0_2.
     */
    public final int kind;
    /**
     * Its type depends on the constructor used; it is not final because containsKey swaps in a
     * freshly loaded KeyStore.
     */
    public Object target;

    public WrappedTarget(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null.
     */
    public WrappedTarget(int kind, boolean ignored) {
        this.kind = kind;
    }

    /**
     * Copies builder.w into a new HashMap before wrapping it, so later changes to builder.w do not
     * show through this map.
     */
    public WrappedTarget(com.bumptech.glide.h_2 builder) {
        kind = 17;
        target = Collections.unmodifiableMap(new HashMap<>(builder.w));
    }

    public WrappedTarget(int kind) {
        this.kind = kind;

        // Kinds 4, 11, 21 and 23 get dedicated targets; any other kind gets an empty HashSet,
        // which getKeys reads.
        switch (kind) {
            case 4: {
                KeyStore keyStore;
                try {
                    keyStore = KeyStore.getInstance("AndroidKeyStore");
                    // A null parameter loads the Android Keystore without an input stream; any
                    // failure is rethrown unchecked, so this constructor can throw
                    // IllegalStateException.
                    keyStore.load(null);
                } catch (GeneralSecurityException | IOException e10) {
                    throw new IllegalStateException(e10);
                }
                target = (KeyStore) keyStore;
                break;
            }
            case 11: target = new AtomicReference<>(null); break;
            case 21:
                target = null; break;
            case 23:
                // API 24 and later get an e0.g_2; older versions get a kb.d_2 built with 10.
                if (Build.VERSION.SDK_INT >= 24) {
                    target = new e0.g_2();
                    break;
                } else {
                    target = new kb.d_2(10);
                    break;
                }
            default:
                target = new HashSet<>();
                break;
        }
    }

    public WrappedTarget(c5.d_2 d_2Var) {
        kind = 28;
        j.e("openHelper", d_2Var);
        target = d_2Var;
    }

    public WrappedTarget(Resources resources, Resources.Theme theme, TypedArray typedArray) {
        kind = 8;
        // Kind 8 keeps only the TypedArray.
        target = typedArray;
    }

    public WrappedTarget(ya.c_2 c_2Var) {
        kind = 6;
        // Points at the settings cache file in the directory held by c_2Var.z; readCachedSettings
        // reads this file.
        target = new File((File) c_2Var.z, "com.crashlytics.settings.json");
    }

    public WrappedTarget(boolean shouldBeHandled) {
        kind = 15;
        target = new AtomicBoolean(shouldBeHandled);
    }

    public WrappedTarget(TrampolineActivity activity) {
        kind = 5;
        // Holds an editor on a private (mode 0) SharedPreferences file.
        target = activity.getApplicationContext().getSharedPreferences("core-google-shortcuts.PREF_FILE_NAME", 0).edit();
    }

    /**
     * Loads the secret key stored under str with no password, producing a kind-3 instance for
     * encrypt and decrypt; a missing alias makes getKey return null, which becomes
     * InvalidKeyException.
     */
    public WrappedTarget(String str, KeyStore keyStore) throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        kind = 3;
        target = (SecretKey) keyStore.getKey(str, null);
        if (target == null) {
            throw new InvalidKeyException(a0.c_2.n("Keystore cannot load the key with ID: ", str));
        }
    }

    /**
     * Uses -1 as a "not set" sentinel: an attribute resolving to 16px returns 16, an absent one
     * returns null. The getClass call throws NullPointerException when wrappedTarget is null.
     */
    public static final Integer getDimensionPixelSizeOrNull(WrappedTarget wrappedTarget, TypedArray typedArray, int i10) {
        wrappedTarget.getClass();
        int dimensionPixelSize = typedArray.getDimensionPixelSize(i10, -1);
        Integer valueOf = dimensionPixelSize;
        if (dimensionPixelSize == -1) {
            valueOf = null;
        }
        return valueOf;
    }

    /**
     * Opens a fresh kind-4 keystore to check the alias, so an existing key is never overwritten;
     * ea.f_2.a maps str to the alias the same way containsKey and createVerified do.
     */
    public static void createKey(String str) throws GeneralSecurityException {
        WrappedTarget o10 = new WrappedTarget(4);

        if (o10.containsKey(str)) {
            throw new IllegalArgumentException(f7.a_2.s("cannot generate a new key ", str, " because it already exists; please delete it with deleteKey() and try again"));
        }

        String a10 = ea.f_2.a(str);
        KeyGenerator instance = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 is encrypt plus decrypt; the 256-bit AES, GCM and NoPadding settings match the
        // "AES/GCM/NoPadding" cipher used by encrypt and decrypt.
        instance.init(new KeyGenParameterSpec.Builder(a10, 3).setKeySize(256).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
        instance.generateKey();
    }

    private final void noOp() {}

    private final void noOpOther() {}

    @Override
    public q1_2 B(View view, q1_2 insets) {
        m1_2 m1_2Var = insets.a;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.J, insets)) {
            coordinatorLayout.J = insets;
            int topInset = insets.d();
            boolean z10;
            // K records whether there is a positive top inset; the layout keeps drawing when K is
            // set or a background exists, and skips drawing only when both are absent.
            if (topInset > 0) {
                z10 = true;
            } else {
                z10 = false;
            }
            coordinatorLayout.K = z10;
            coordinatorLayout.setWillNotDraw(!z10 && coordinatorLayout.getBackground() == null);

            if (!m1_2Var.m()) {
                int childCount = coordinatorLayout.getChildCount();

                for (int i11 = 0; i11 < childCount; i11++) {
                    View childAt = coordinatorLayout.getChildAt(i11);
                    WeakHashMap weakHashMap = k0_2.a;
                    if (childAt.getFitsSystemWindows() && ((d_2) childAt.getLayoutParams()).a != null && m1_2Var.m()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public b5.a_2 a(String str) {
        j.e("fileName", str);
        c5.d_2 openHelper = (c5.d_2) this.target;

        String fileName = openHelper.getDatabaseName();

        // A null database name means the helper is in-memory, so only ":memory:" is accepted and
        // any file name throws.
        if (fileName == null) {
            if (!str.equals(":memory:")) {
                String message = f7.a_2.s("This driver is configured to open an in-memory database but a file-based named '", str, "' was requested.");
                throw new IllegalArgumentException(message.toString());
            }
        } else {
            // A name passes if it equals the configured one or if both names give the same result
            // from h_2.b0 with '/'; otherwise it throws.
            if ((!fileName.equals(str)) && (!h_2.b0(fileName, '/', fileName).equals(h_2.b0(str, '/', str)))) {
                String message = "This driver is configured to open a database named '"
                    + openHelper.getDatabaseName() + "' but '" + str + "' was requested.";
                throw new IllegalArgumentException(message.toString());
            }
        }

        return new e5.a_2(openHelper.Y());
    }

    @Override
    public Object apply(Object obj) {
        dg.n_2 date = (dg.n_2) obj;
        a0_2 solarTerm = (a0_2) this.target;
        ((net.time4j.calendar.a_2) date).getClass();

        s_2 calendarSystem = net.time4j.calendar.a_2.J;
        dg.n_2 start = calendarSystem.c(calendarSystem.m(date.w, dg.h_2.g(date.x).c()));
        solarTerm.getClass();

        long first = start.A;
        o_2 offset = calendarSystem.g(first);
        q0_2 moment = calendarSystem.j(first);
        // Target longitude in degrees, 15 per term over 24 terms: ordinal 0 gives (21 % 24) * 15 =
        // 315, and ordinal 3 gives 0.
        double value = (solarTerm.ordinal() + 21) % 24 * 15;
        double startJulianDay = eg.b_2.c(moment).b();
        // k7 is how many degrees the sun still has to travel from its longitude at the start
        // instant.
        double k7 = value - eg.d_2.b(startJulianDay, 4, "solar-longitude");

        // Reduces k7 into [0, 360) and converts degrees to days at the mean rate of one
        // 365.242189-day tropical year per 360 degrees; for example, 30 degrees ahead estimates
        // about 30.44 days after the start.
        double startEstimate = ((k7 - (Math.floor(k7 / 360.0) * 360.0)) * 365.242189) / 360.0 + startJulianDay;

        // Brackets the estimate by five days on each side, never starting before the start day,
        // and the search below narrows this window.
        double d11 = Math.max(startJulianDay, startEstimate - 5.0);
        double d12 = startEstimate + 5.0;
        // Bisect until the solar longitude reaches the term's value.
        while (true) {
            double d13 = (d11 + d12) / 2.0;
            // Stops once the window is under 1e-5 day, about 0.86 seconds, then turns the midpoint
            // Julian day into a moment, applies the zone offset and takes its calendar date.
            if (d12 - d11 < 1.0E-5d) {
                return calendarSystem.c(new eg.b_2(d13).d().T(offset).w.H());
            }
            double k10 = eg.d_2.b(d13, 4, "solar-longitude") - value;
            // A reduced difference below 180 degrees means the midpoint is at or past the target
            // longitude, so the upper bound moves down; otherwise the lower bound moves up.
            if (k10 - (Math.floor(k10 / 360.0) * 360.0) < 180.0d) {
                d12 = d13;
                continue;
            }
            d11 = d13;
        }
    }

    /**
     * Positions a just-created view along the primary axis at edge i13 with size i11 and in row
     * i12, then restores any saved view state and continues a pending focus move.
     */
    public void addItem(Object obj, int i10, int i11, int i12, int i13) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) this.target;
        i_2 orientationHelper = gridLayoutManager.X;
        View view = (View) obj;
        int i14 = i13;

        // The two int extremes mean no edge was supplied, so the edge comes from the primary-axis
        // helper: its j value in normal flow, or i minus k when V.c is set.
        if (i14 == Integer.MIN_VALUE || i14 == Integer.MAX_VALUE) {
            if (!gridLayoutManager.V.c) {
                i14 = ((y0_2) orientationHelper.z).j;
            } else {
                y0_2 axis = (y0_2) orientationHelper.z;
                i14 = axis.i - axis.k;
            }
        }

        int i15;
        int i16;
        // In normal flow the view spans from the edge forward; when V.c is set it ends at the
        // edge. For example, edge 100 and size 40 give 100 to 140, or 60 to 100.
        if (!gridLayoutManager.V.c) {
            i15 = i11 + i14;
            i16 = i14;
        } else {
            i16 = i14 - i11;
            i15 = i14;
        }

        // Secondary-axis offset of the row: b1 for the row, plus the secondary helper's j value,
        // minus J.
        int b12 = gridLayoutManager.b1(i12) + ((y0_2) orientationHelper.A).j - gridLayoutManager.J;

        g_2 state = gridLayoutManager.c0;
        // Saved child state is looked up by the position as a decimal string, and only when the
        // state cache exists.
        if ((s.j) state.y != null) {
            String key = Integer.toString(i10);
            SparseArray sparseArray = (SparseArray) ((s.j) state.y).m(key);
            if (sparseArray != null) view.restoreHierarchyState(sparseArray);
        }

        gridLayoutManager.g1(view, i12, i16, i15, b12);
        if (!gridLayoutManager.v.g) { gridLayoutManager.C1(); }

        if ((gridLayoutManager.C & 3) != 1) {
            androidx.leanback.widget.o_2 oVar = gridLayoutManager.G;
            if (oVar != null) {
                GridLayoutManager layout = oVar.u;
                // When s is set, m1 consumes as many of the pending moves t as it can and stores
                // the rest.
                if (oVar.s) {
                    int moves = oVar.t;
                    if (moves != 0) {
                        oVar.t = layout.m1(moves, true);
                    }
                }
                int moves = oVar.t;
                // The pending move finishes when no moves remain, when moving forward and e1() is
                // true, or when moving backward and there are no children or child 0 is found; it
                // then records E in a and calls j().
                if (moves == 0 || moves > 0 && layout.e1() || oVar.t < 0 && (layout.H() == 0 || layout.r.H(0) != null)) {
                    oVar.a = layout.E;
                    oVar.j();
                }
            }
        }
    }

    /**
     * Fetches the view for position i10 (shifted by w) from B, attaches it unless a.j() is true on
     * its params, updates focus, and returns the view through objArr[0] and its size along the
     * orientation s.
     */
    public int createItem(int i10, boolean z10, Object[] objArr, boolean z11) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) this.target;
        int i11 = i10 - gridLayoutManager.w;
        View view = gridLayoutManager.B.d(i11);
        androidx.leanback.widget.n_2 layoutParams = (androidx.leanback.widget.n_2) view.getLayoutParams();
        gridLayoutManager.r.K(view);

        layoutParams.getClass();

        if (!((androidx.leanback.widget.n_2) view.getLayoutParams()).a.j()) {
            // z10 chooses index -1 over 0 for b, and z11 chooses the flag passed with it.
            if (z11) {
                if (z10) {
                    gridLayoutManager.b(view, -1, true);
                } else {
                    gridLayoutManager.b(view, 0, true);
                }
            } else if (z10) {
                gridLayoutManager.b(view, -1, false);
            } else {
                gridLayoutManager.b(view, 0, false);
            }

            int i12 = gridLayoutManager.I;

            if (i12 != -1) view.setVisibility(i12);

            androidx.leanback.widget.o_2 oVar = gridLayoutManager.G;

            if (oVar != null) {
                GridLayoutManager layout = oVar.u;
                if (!oVar.s) {
                    int moves = oVar.t;
                    if (moves != 0) {
                        int i13;
                        // The first candidate is one step T from the focused position E, in the
                        // direction given by the sign of t.
                        if (moves > 0) {
                            i13 = layout.E + layout.T;
                        } else {
                            i13 = layout.E - layout.T;
                        }
                        View view2 = null;

                        // Walks candidates while moves remain, stopping at the first position with
                        // no view. Each visible view (also focusable when R() is true) becomes E
                        // and consumes one move; for example, t=2, T=1 and E=5 check 6 and 7,
                        // ending with E=7 and t=0.
                        while (oVar.t != 0) {
                            View view3 = oVar.b.J.s(i13);

                            if (view3 == null) {
                                break;
                            }

                            if (view3.getVisibility() == 0 && (!layout.R() || view3.hasFocusable())) {
                                layout.E = i13;
                                int remaining = oVar.t;
                                if (remaining > 0) {
                                    remaining--;
                                    oVar.t = remaining;
                                } else {
                                    remaining++;
                                    oVar.t = remaining;
                                }
                                view2 = view3;
                            }

                            if (oVar.t > 0) {
                                i13 += layout.T;
                                continue;
                            }
                            i13 -= layout.T;
                        }

                        if (view2 != null && layout.R()) {
                            // Bit 0x20 of C is set only for the duration of this requestFocus
                            // call.
                            layout.C |= 0x20;
                            view2.requestFocus();
                            layout.C &= ~0x20;
                        }
                    }
                }
            }

            if (view.findFocus() != null) {
                ((androidx.leanback.widget.n_2) view.getLayoutParams()).getClass();
            }

            int flags = gridLayoutManager.C;
            // When the low two bits of C are not 1, E's view takes focus only if no pending move G
            // exists. Otherwise, when bit 4 is clear, bit 0x10 decides between refocusing E and
            // handing focus to the first focusable view at or after E, which then clears 0x10.
            if ((flags & 3) != 1) {
                if (i10 == gridLayoutManager.E && gridLayoutManager.G == null) {
                    gridLayoutManager.T0();
                }
            } else if ((flags & 4) == 0) {
                int pendingFocus = flags & 0x10;
                if (pendingFocus == 0 && i10 == gridLayoutManager.E) {
                    gridLayoutManager.T0();
                } else if (pendingFocus != 0 && i10 >= gridLayoutManager.E && view.hasFocusable()) {
                    gridLayoutManager.E = i10;
                    gridLayoutManager.C &= ~0x10;
                    gridLayoutManager.T0();
                }
            }

            gridLayoutManager.i1(view);
        }

        objArr[0] = view;

        // s == 0 selects Y0 for the returned size, and any other orientation selects X0.
        if (gridLayoutManager.s == 0) {
            return GridLayoutManager.Y0(view);
        } else {
            return GridLayoutManager.X0(view);
        }
    }

    /**
     * Retries decryption once after a random wait of 0 to 99 ms; a second failure propagates, and
     * an interrupt during the wait is ignored.
     */
    public byte[] decrypt(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        try {
            return decryptInternal(bArr, bArr2);
        } catch (ProviderException | GeneralSecurityException e10) {
            Log.w("c", "encountered a potentially transient KeyStore error, will wait and retry", e10);

            // Wait and retry once.
            long millis = (int) (Math.random() * 100.0);

            try {
                Thread.sleep(millis);
            } catch (InterruptedException interruptedException) {}

            return decryptInternal(bArr, bArr2);
        }
    }

    @Override
    public boolean f() {
        return true;
    }

    /**
     * Expects a 12-byte IV, then the ciphertext, then a 16-byte tag, so anything under 28 bytes
     * cannot be valid and is rejected before the cipher is created.
     */
    public byte[] decryptInternal(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        if (bArr.length < 28) {
            throw new GeneralSecurityException("ciphertext too short");
        }

        // The IV is the first 12 bytes, and the tag length is 128 bits, matching what encrypt
        // writes.
        GCMParameterSpec gCMParameterSpec = new GCMParameterSpec(128, bArr, 0, 12);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 2 is Cipher.DECRYPT_MODE; target must be the SecretKey that a kind-3 instance
        // holds.
        cipher.init(2, (SecretKey) this.target, gCMParameterSpec);
        // The associated data must equal what was passed to encrypt, or doFinal fails tag
        // verification with an AEADBadTagException.
        cipher.updateAAD(bArr2);
        return cipher.doFinal(bArr, 12, bArr.length - 12);
    }

    @Override
    public String h() {
        // Returns the x string of the e_2 target.
        return ((e_2) target).x;
    }

    /**
     * Output is IV plus ciphertext plus tag, so 2147483619 (Integer.MAX_VALUE - 28) is the largest
     * input whose output length fits in an int.
     */
    public byte[] encrypt(byte[] bArr, byte[] pe) throws GeneralSecurityException {
        if (bArr.length > 2147483619) {
            throw new GeneralSecurityException("plaintext too long");
        }

        // For example, a 10-byte plaintext gives a 38-byte result: 12 bytes of IV, 10 of
        // ciphertext and a 16-byte tag.
        byte[] bArr3 = new byte[bArr.length + 28];
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 1 is Cipher.ENCRYPT_MODE; no IV is supplied, so the cipher generates one and getIV
        // returns it below.
        cipher.init(1, (SecretKey) this.target);
        cipher.updateAAD(pe);
        // Ciphertext and tag are written starting at offset 12, leaving the front free for the IV.
        cipher.doFinal(bArr, 0, bArr.length, bArr3, 12);
        System.arraycopy(cipher.getIV(), 0, bArr3, 0, 12);
        return bArr3;
    }

    /**
     * Requires a KeyStore target (kind 4). It loads the key for str, then checks that a round trip
     * of 10 random bytes with empty associated data returns them unchanged, and throws
     * KeyStoreException if not.
     */
    public synchronized WrappedTarget createVerified(String str) throws GeneralSecurityException {
        WrappedTarget o10 = new WrappedTarget(ea.f_2.a(str), (KeyStore) target);

        byte[] bArr = new byte[10];
        ((SecureRandom) ea.e_2.a.get()).nextBytes(bArr);
        byte[] bArr2 = new byte[0];
        byte[] ciphertext;
        try {
            // Encryption gets one retry after a short random wait, and decrypt below has its own
            // single retry.
            ciphertext = o10.encrypt(bArr, bArr2);
        } catch (ProviderException | GeneralSecurityException e10) {
            Log.w("c", "encountered a potentially transient KeyStore error, will wait and retry", e10);

            // Wait and retry once.
            long millis = (int) (Math.random() * 100.0);

            try {
                Thread.sleep(millis);
            } catch (InterruptedException interruptedException) {}

            ciphertext = o10.encrypt(bArr, bArr2);
        }

        if (!Arrays.equals(bArr, o10.decrypt(ciphertext, bArr2))) {
            throw new KeyStoreException(
                    "cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
        }

        return o10;
    }

    public int getItemCount() {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) this.target;
        // Total is v.b() plus the offset w, the same offset the other grid methods subtract from
        // positions.
        return gridLayoutManager.v.b() + gridLayoutManager.w;
    }

    public int getDecoratedStart(int i10) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) this.target;
        View s = gridLayoutManager.s(i10 - gridLayoutManager.w);
        // Bit 0x40000 of C chooses between the d and g measures of helper t for the child at the
        // shifted position.
        return (gridLayoutManager.C & 0x40000) != 0 ? gridLayoutManager.t.d(s) : gridLayoutManager.t.g(s);
    }

    public Set getKeys() {
        // Returns a read-only view of the set, taken under the set's lock; the view still reflects
        // later additions to the set.
        synchronized ((HashSet) this.target) {
            return Collections.unmodifiableSet((HashSet) this.target);
        }
    }

    public int getDecoratedMeasurement(int i10) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) this.target;
        View s = gridLayoutManager.s(i10 - gridLayoutManager.w);
        // Fills the shared static Rect f0 with the child's decorated bounds, then returns its
        // width when s is 0 and its height otherwise.
        Rect rect = GridLayoutManager.f0;
        gridLayoutManager.B(s, rect);
        return gridLayoutManager.s == 0 ? rect.width() : rect.height();
    }

    @Override
    public void p(c5.e_2 statement) {
        e_2 e_2Var = (e_2) this.target;

        int length = e_2Var.z.length;
        for (int i10 = 1; i10 < length; i10++) {
            int i11 = e_2Var.z[i10];
            if (i11 != 1) {
                if (i11 != 2) {
                    if (i11 != 3) {
                        if (i11 != 4) {
                            if (i11 == 5) {
                                statement.b(i10);
                            }
                        } else {
                            byte[] bArr = e_2Var.D[i10];
                            j.b(bArr);
                            statement.i(i10, bArr);
                        }
                    } else {
                        String str = e_2Var.C[i10];
                        j.b(str);
                        statement.s(i10, str);
                    }
                } else {
                    statement.c(i10, e_2Var.B[i10]);
                }
            } else {
                statement.g(i10, e_2Var.A[i10]);
            }
        }
    }

    /**
     * Checks whether the alias derived from str exists; a NullPointerException from containsAlias
     * triggers a 20 ms wait, a reload into target and one retry.
     */
    public synchronized boolean containsKey(String str) throws GeneralSecurityException {
        String a5 = ea.f_2.a(str);

        try {
            return ((KeyStore) this.target).containsAlias(a5);
        } catch (NullPointerException unused) {
            Log.w("c", "Keystore is temporarily unavailable, wait 20ms, reinitialize Keystore and try again.");

            // Wait and retry
            try {
                // If the sleep is interrupted, the reload below is skipped and the retry runs on
                // the previous keystore.
                Thread.sleep(20L);
                KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                this.target = instance;
                instance.load(null);
            } catch (IOException e11) {
                // A load failure surfaces as GeneralSecurityException, and a second
                // NullPointerException from the retry propagates.
                throw new GeneralSecurityException(e11);
            } catch (InterruptedException unused2) {
            }

            return ((KeyStore) this.target).containsAlias(a5);
        }
    }

    /**
     * Logs the sink error and posts it to the renderer's event dispatcher; when the dispatcher has
     * no handler, the event is dropped.
     */
    public void onAudioSinkError(Exception exc) {
        switch (kind) {
            case 25: {
                w1.b_2.p("DecoderAudioRenderer", "Audio sink error", exc);
                e2.j eventDispatcher = ((FfmpegAudioRenderer) target).eventDispatcher;
                Handler handler = eventDispatcher.a;
                if (handler != null) {
                    handler.post(new e2.h_2(eventDispatcher, exc, 4));
                }
                return;
            }
            default: {
                w1.b_2.p("MediaCodecAudioRenderer", "Audio sink error", exc);
                e2.j eventDispatcher2 = ((e0_2) target).L0;
                Handler handler2 = eventDispatcher2.a;
                if (handler2 != null) {
                    handler2.post(new e2.h_2(eventDispatcher2, exc, 4));
                }
                return;
            }
        }
    }

    public void releaseSink() {
        switch (kind) {
            // The kind-25 renderer has nothing to release; other kinds call a() on K when it is
            // set.
            case 25:
                break;
            default: {
                j0_2 j0_2Var = ((e0_2) target).K;
                if (j0_2Var != null) {
                    j0_2Var.a();
                }
                break;
            }
        }
    }

    /**
     * Posts the playback position to the renderer's event handler, doing nothing when the
     * dispatcher has no handler.
     */
    public void onAudioPosition(long j3) {
        switch (kind) {
            case 25: {
                e2.j eventDispatcher = ((FfmpegAudioRenderer) target).eventDispatcher;
                Handler handler = eventDispatcher.a;
                if (handler != null) {
                    handler.post(new e2.h_2(eventDispatcher, j3));
                }
                return;
            }
            default: {
                e2.j eventDispatcher2 = ((e0_2) target).L0;
                Handler handler2 = eventDispatcher2.a;
                if (handler2 != null) {
                    handler2.post(new e2.h_2(eventDispatcher2, j3));
                }
                return;
            }
        }
    }

    /**
     * getInt throws JSONException when settings_version is missing; only version 3 gets its own
     * transform, and every other version logs and falls back to a default transform.
     */
    public ab.d_2 parseSettings(JSONObject jSONObject) throws JSONException {
        int version = jSONObject.getInt("settings_version");
        ab.g_2 g_2Var;
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            g_2Var = new yb.b_2(2);
        } else {
            g_2Var = new kb.d_2(3);
        }
        // target must be an s6.d_2 here, which the transform reads along with the JSON.
        return g_2Var.m((s6.d_2) this.target, jSONObject);
    }

    /**
     * Returns the parsed settings from the file target, or null when the file is absent or any
     * read or parse error occurs; the stream is handed to sa.g_2.b in finally on every path.
     */
    public JSONObject readCachedSettings() {
        // Log level 3 is DEBUG and level 2 is VERBOSE, so these messages appear only when those
        // levels are enabled.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        try {
            try {
                File file = (File) this.target;
                if (file.exists()) {
                    fileInputStream = new FileInputStream(file);
                    return new JSONObject(sa.g_2.i(fileInputStream));
                }
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            } catch (Exception e10) {
                Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e10);
            }
            return null;
        } finally {
            sa.g_2.b(fileInputStream, "Error while closing settings cache file.");
        }
    }

    public void rebindChild(int i10) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) this.target;
        View s = gridLayoutManager.s(i10 - gridLayoutManager.w);
        // When the low two bits of C equal 1, the child goes through D0 with recycler B and a.A of
        // the child; otherwise it goes to x0 with B.
        if ((gridLayoutManager.C & 3) == 1) {
            GridLayoutManager gridLayoutManager2 = gridLayoutManager;
            GridLayoutManager gridLayoutManager3 = gridLayoutManager;
            gridLayoutManager3.D0(gridLayoutManager2.B, gridLayoutManager.a.A(s), s);
            return;
        }
        gridLayoutManager.x0(s, gridLayoutManager.B);
    }
}
