package app.settings;

import androidx.appcompat.widget.AppCompatTextView;

import com.obletix.data.models.UserPrefs;

import app.binding.ParentalLockBinding;
import utils.ViewUtils;

/**
 * Handles the parental-lock PIN; mode 0 stores the PIN that was read from the preferences, and any
 * other mode refreshes the default-PIN notice.
 */
public final class ParentalLockObserver implements xe.l_2 {
    public final int mode;
    public final ParentalLockFragment fragment;

    public ParentalLockObserver(ParentalLockFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object a(Object p0) {
        je.q_2 unit = je.q_2.a;
        ParentalLockFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                UserPrefs it = (UserPrefs) p0;
                ye.j.e("it", it);
                // Keeps the current PIN on the fragment so the click handlers can check the
                // entered old PIN against it.
                fragment.defaultPin = it.getLockPIN();
                return unit;
            default:
                // The notice is shown only while the PIN still equals "0000", the same value a
                // reset stores.
                if (ye.j.a(fragment.defaultPin, "0000")) {
                    AppCompatTextView atv = ((ParentalLockBinding) fragment.getBinding()).defaultParentalLock;
                    ye.j.d("defaultParentalLock", atv);
                    ViewUtils.show(atv);
                } else {
                    AppCompatTextView atv2 = ((ParentalLockBinding) fragment.getBinding()).defaultParentalLock;
                    ye.j.d("defaultParentalLock", atv2);
                    ViewUtils.hide(atv2);
                }
                return unit;
        }
    }
}
