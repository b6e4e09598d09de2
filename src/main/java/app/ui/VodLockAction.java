/*
 * Callback given to the parental lock dialog by VodClickListener; the dialog calls invoke to carry
 * out the guarded step. Action 0 unlocks the stream, sets the button label back to "lock", hides
 * the lock mark and saves. Any other action runs the activity's locked action and then saves.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatImageView;

import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.obletix.R;
import com.obletix.activities.VodActivity;
import com.obletix.data.models.stream.Stream;

public final class VodLockAction implements Function0 {
    public final int action;
    public final VodActivity activity;

    public VodLockAction(VodActivity vodActivity, int i) {
        this.action = i;
        this.activity = vodActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        // Returned on every path, as Function0 requires a value even when the action has no
        // result.
        Unit unit = Unit.INSTANCE;
        VodActivity vodActivity = this.activity;
        switch (i) {
            case 0:
                Stream stream = vodActivity.stream;
                if (stream == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stream");
                    throw null;
                }
                stream.setLocked(false);
                vodActivity.getBinding().lockButton.setText(vodActivity.getString(R.string.lock));
                AppCompatImageView lockedMark = vodActivity.getBinding().isLocked;
                Intrinsics.checkNotNullExpressionValue(lockedMark, "isLocked");
                ViewUtils.hide(lockedMark);
                // Saves the cleared lock only after the label and mark have been updated.
                vodActivity.updateStream();
                break;
            default:
                // The same call that VodClickListener makes directly when the stream is not
                // locked.
                vodActivity.performLockedAction();
                vodActivity.updateStream();
                break;
        }
        return unit;
    }
}
