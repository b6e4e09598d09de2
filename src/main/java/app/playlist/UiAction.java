/*
 * Shows one of six dialogs as a coroutine body, the variant fixed by label: 0 to 4 are explicit
 * and any other value behaves as 5. create copies activity and context into a new instance with
 * the same variant, invoke builds such an instance and runs invokeSuspend once with Unit, and
 * invokeSuspend rethrows a failed result before building its dialog. Every button and back-key
 * handler is an ActionCallback with its own number, all but one holding context; variant 0's back
 * handler holds the activity instead.
 */
package app.playlist;

import app.loading.BasePlaylistActivity;

import com.obletix.R;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;


public final class UiAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Final variant selector copied unchanged by create; values above 4 or below 0 are treated as
     * 5.
     */
    public final int label;
    public final BasePlaylistActivity activity;
    /**
     * Passed to every ActionCallback except variant 0's back handler, and kept as-is by create,
     * separate from the completion each new instance receives.
     */
    public final Continuation context;

    public UiAction(BasePlaylistActivity activity, Continuation context, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only label picks the branch, each branch keeps activity and context, and the value
        // argument is ignored.
        switch (this.label) {
            case 0: {
                Continuation context = this.context;
                return new UiAction(this.activity, context, completion, 0);
            }
            case 1: {
                Continuation context = this.context;
                return new UiAction(this.activity, context, completion, 1);
            }
            case 2: {
                Continuation context = this.context;
                return new UiAction(this.activity, context, completion, 2);
            }
            case 3: {
                Continuation context = this.context;
                return new UiAction(this.activity, context, completion, 3);
            }
            case 4: {
                Continuation context = this.context;
                return new UiAction(this.activity, context, completion, 4);
            }
            default: {
                Continuation context = this.context;
                return new UiAction(this.activity, context, completion, 5);
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completionObject) {
        int kind = this.label;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) completionObject;
        switch (kind) {
            case 0: {
                // invoke ignores what invokeSuspend returns and always answers Unit; every branch
                // of invokeSuspend shows its dialog and returns Unit within this call.
                UiAction action = (UiAction) this.create(coroutineScope, completion);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                UiAction action = (UiAction) this.create(coroutineScope, completion);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                UiAction action = (UiAction) this.create(coroutineScope, completion);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                UiAction action = (UiAction) this.create(coroutineScope, completion);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                UiAction action = (UiAction) this.create(coroutineScope, completion);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            default: {
                UiAction action = (UiAction) this.create(coroutineScope, completion);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.label;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        Continuation context = this.context;
        switch (kind) {
            case 0: {
                // Rethrows the exception when result holds a failure, so no dialog appears after a
                // failed resume.
                ResultKt.throwOnFailure(result);
                Pair retry = new Pair(new Integer(R.string.retry), new ActionCallback(0, context));
                Pair close = new Pair(new Integer(R.string.close_app), new ActionCallback(1, context));
                BasePlaylistActivity activity = this.activity;
                // Mask 32 leaves bit 0x40 clear, so ActionCallback(17, activity) reaches
                // showDialog as the back-key action; no neutral button is passed.
                DialogUtils.showDialog$default(
                        DialogUtils.INSTANCE
                        , activity
                        , R.string.mandatory_app_update_title
                        , R.string.mandatory_app_update_prompt
                        , retry
                        , close
                        , new ActionCallback(17, activity)
                        , 32
                );
                break;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                Pair retry = new Pair(new Integer(R.string.retry), new ActionCallback(2, context));
                Pair close = new Pair(new Integer(R.string.close_app), new ActionCallback(3, context));
                // Same shape as variant 0 with the download-error strings, but its back action is
                // built from context; variant 2 below repeats this with the not-connected strings.
                DialogUtils.showDialog$default(DialogUtils.INSTANCE, this.activity, R.string.update_download_error_title, R.string.update_download_error_message, retry, close, new ActionCallback(4, context), 32);
                break;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                Pair retry = new Pair(new Integer(R.string.retry), new ActionCallback(5, context));
                Pair close = new Pair(new Integer(R.string.close_app), new ActionCallback(6, context));
                DialogUtils.showDialog$default(DialogUtils.INSTANCE, this.activity, R.string.not_connected, R.string.not_connected_message, retry, close, new ActionCallback(7, context), 32);
                break;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                Pair update = new Pair(new Integer(R.string.update), new ActionCallback(8, context));
                Pair cancel = new Pair(new Integer(R.string.cancel), new ActionCallback(9, context));
                Pair ignore = new Pair(new Integer(R.string.ignore_update), new ActionCallback(10, context));
                // Calls showDialog directly because a third, neutral button (ignore_update) is
                // needed, and showDialog$default always passes neutral as null.
                DialogUtils.showDialog(this.activity, R.string.update_app_title, R.string.update_app_message, update, cancel, ignore, new ActionCallback(11, context));
                break;
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                Pair retry = new Pair(new Integer(R.string.retry), new ActionCallback(12, context));
                Pair proceed = new Pair(new Integer(R.string.cont), new ActionCallback(13, context));
                // Here the negative slot holds the continue action rather than close_app.
                DialogUtils.showDialog$default(DialogUtils.INSTANCE, this.activity, R.string.update_download_error_title, R.string.update_download_error_message, retry, proceed, new ActionCallback(14, context), 32);
                break;
            }
            default: {
                ResultKt.throwOnFailure(result);
                BasePlaylistActivity activity = this.activity;
                String string = activity.getString(R.string.install_update_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The app name fills the format argument of accept_install_apps_message.
                String message = activity.getString(R.string.accept_install_apps_message, activity.getString(R.string.app_name));
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                Pair proceed = new Pair(new Integer(R.string.cont), new ActionCallback(15, context));
                // Goes straight to showTemplateDialog with formatted strings; with null negative
                // and neutral only the continue button gets a listener, and ActionCallback(16,
                // context) becomes the back-key action without a WrappedCallback.
                DialogUtils.showTemplateDialog(activity, string, message, proceed, null, null, new ActionCallback(16, context));
            }
        }

        return unit;
    }
}
