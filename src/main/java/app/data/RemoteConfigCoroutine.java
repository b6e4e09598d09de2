/*
 * Runs one of three small suspend bodies chosen by switchIndex. g makes a fresh instance through
 * create, carrying its argument in result, then runs invokeSuspend on that instance. Branch 0
 * calls b() on a c1.b_2 and then clear() on its a field, branch 1 logs a failed remote-config
 * fetch with the given message, and branch 2 reports whether a b1_2 value is not a j0_2.
 */
package app.data;

import android.util.Log;

import je.q_2;

import va.t1_2;

import xe.p_2;

import y0.b1_2;
import y0.j0_2;

public final class RemoteConfigCoroutine extends pe.h_2 implements p_2 {
    public final int switchIndex;
    public Object result;

    public RemoteConfigCoroutine(int arity, ne.c_2 resumeContext, int switchIndex) {
        super(arity, resumeContext);
        this.switchIndex = switchIndex;
    }

    @Override
    public final ne.c_2 create(Object obj, ne.c_2 resumeContext) {
        // Every new instance keeps the caller's switchIndex, so a body never changes branch, and
        // it stores the argument in result so invokeSuspend can read it later.
        switch (switchIndex) {
            case 0:
                RemoteConfigCoroutine remoteConfigCoroutine = new RemoteConfigCoroutine(2, resumeContext, 0);
                remoteConfigCoroutine.result = obj;
                return remoteConfigCoroutine;
            case 1:
                RemoteConfigCoroutine remoteConfigCoroutine2 = new RemoteConfigCoroutine(2, resumeContext, 1);
                remoteConfigCoroutine2.result = obj;
                return remoteConfigCoroutine2;
            default:
                RemoteConfigCoroutine remoteConfigCoroutine3 = new RemoteConfigCoroutine(2, resumeContext, 2);
                remoteConfigCoroutine3.result = obj;
                return remoteConfigCoroutine3;
        }
    }

    @Override
    public final Object g(Object obj, Object completion) {
        // Branches 0 and 1 discard invokeSuspend's return value and always return q_2.a; only
        // branch 2 returns what invokeSuspend produced, a Boolean.
        switch (switchIndex) {
            case 0:
                q_2 unit = q_2.a;
                RemoteConfigCoroutine remoteConfigCoroutine = (RemoteConfigCoroutine) create((c1.b_2) obj, (ne.c_2) completion);
                remoteConfigCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                q_2 done = q_2.a;
                RemoteConfigCoroutine remoteConfigCoroutine2 = (RemoteConfigCoroutine) create((String) obj, (ne.c_2) completion);
                remoteConfigCoroutine2.invokeSuspend(done);
                return done;
            default:
                return ((RemoteConfigCoroutine) create((b1_2) obj, (ne.c_2) completion)).invokeSuspend(q_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (switchIndex) {
            case 0:
                oe.a_2 suspendedClear = oe.a_2.COROUTINE_SUSPENDED;
                t1_2.w(obj);
                c1.b_2 prefsReader = (c1.b_2) this.result;
                prefsReader.b();
                prefsReader.a.clear();
                return q_2.a;
            case 1:
                oe.a_2 suspendedLog = oe.a_2.COROUTINE_SUSPENDED;
                t1_2.w(obj);
                String str = (String) this.result;
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + str);
                return q_2.a;
            default:
                oe.a_2 suspendedCheck = oe.a_2.COROUTINE_SUSPENDED;
                t1_2.w(obj);
                b1_2 state = (b1_2) this.result;
                // Any b1_2 that is not a j0_2 gives true, and so does a null result, since
                // instanceof is false for null; a j0_2 gives false.
                return Boolean.valueOf(!(state instanceof j0_2));
        }
    }
}
