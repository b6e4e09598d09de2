/*
 * Resumes UpdateInstaller.checkInstallPermission as its coroutine continuation: each resume stores
 * the result, sets the sign bit of label and calls that method again with this object.
 */
package app.playlist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstallPermissionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UpdateInstaller owner;

    public InstallPermissionContinuation(UpdateInstaller owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkInstallPermission(this);
    }
}
