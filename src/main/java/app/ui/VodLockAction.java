package app.ui;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.VodBinding;
import app.util.ViewUtils;

import com.obletix.R;
import com.obletix.activities.VodActivity;
import com.obletix.data.models.stream.Stream;

/**
 * Runs after the unlock dialog; action 0 unlocks the stream, any other value runs the locked
 * action.
 */
public final class VodLockAction implements xe.a_2 {
    public final int action;
    public final VodActivity activity;

    public VodLockAction(VodActivity vodActivity, int i) {
        this.action = i;
        this.activity = vodActivity;
    }

    @Override
    public final Object b() {
        int i = this.action;
        je.q_2 unit = je.q_2.a;
        VodActivity vodActivity = this.activity;
        switch (i) {
            case 0:
                Stream stream = vodActivity.stream;
                if (stream == null) {
                    ye.j.k("stream");
                    throw null;
                }
                stream.setLocked(false);
                ((VodBinding) vodActivity.getBinding()).lockButton.setText(vodActivity.getString(R.string.lock));
                AppCompatImageView appCompatImageView = ((VodBinding) vodActivity.getBinding()).isLocked;
                ye.j.d("isLocked", appCompatImageView);
                ViewUtils.hide(appCompatImageView);
                vodActivity.updateStream();
                break;
            default:
                int initialIndex = VodActivity.INITIAL_INDEX;
                vodActivity.performLockedAction();
                break;
        }
        // Returns the Unit value, since the callback result is unused.
        return unit;
    }
}
