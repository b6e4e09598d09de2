/*
 * Callback for the parental lock screen: mode 0 takes a UserPrefs snapshot and caches its lock PIN
 * on the fragment, while any other mode may take a PIN string, updates the cache with it, and
 * shows the default-lock notice only while the cached PIN is "0000", the value the reset button
 * writes.
 */
package app.settings;

import androidx.appcompat.widget.AppCompatTextView;

import com.obletix.data.models.UserPrefs;

import app.binding.ParentalLockBinding;
import views.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParentalLockObserver implements Function1 {
    public final int mode;
    public final ParentalLockFragment fragment;

    public ParentalLockObserver(ParentalLockFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        ParentalLockFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                UserPrefs it = (UserPrefs) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                // This cache is what PinActionListener checks the old-PIN field against.
                fragment.storedPin = it.getLockPIN();
                return unit;
            default:
                // The PIN the LiveData delivers is the stored one, so it decides, not a read that
                // may not have landed yet.
                if (p0 instanceof String) {
                    // Any other payload type leaves the cached PIN unchanged and only refreshes
                    // the notice.
                    fragment.storedPin = (String) p0;
                }
                // areEqual tolerates a null cached PIN, which simply hides the notice.
                if (Intrinsics.areEqual(fragment.storedPin, "0000")) {
                    AppCompatTextView atv = ((ParentalLockBinding) fragment.getBinding()).defaultParentalLock;
                    Intrinsics.checkNotNullExpressionValue(atv, "defaultParentalLock");
                    ViewUtils.show(atv);
                } else {
                    AppCompatTextView atv2 = ((ParentalLockBinding) fragment.getBinding()).defaultParentalLock;
                    Intrinsics.checkNotNullExpressionValue(atv2, "defaultParentalLock");
                    ViewUtils.hide(atv2);
                }
                return unit;
        }
    }
}
