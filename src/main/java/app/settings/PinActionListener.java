/*
 * Click handler for the parental lock buttons: mode 0 changes the PIN and any other mode resets it
 * to "0000". Both first check the old-PIN field against the PIN cached on the fragment, and every
 * path clears the PIN fields, whether it fails or succeeds.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.obletix.R;

import app.binding.ParentalLockBinding;
import settings.ParentalLockKeys;
import views.ViewUtils;

import kotlin.text.StringsKt;

public final class PinActionListener implements View.OnClickListener {
    public final int mode;
    public final ParentalLockFragment fragment;

    public PinActionListener(ParentalLockFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ParentalLockFragment fragment = this.fragment;
        switch (this.mode) {
            // Errors from the previous attempt are cleared first so only the current failure
            // shows.
            case 0:
                ((ParentalLockBinding) fragment.getBinding()).oldPinLayout.setError(null);
                ((ParentalLockBinding) fragment.getBinding()).newPinLayout.setError(null);
                ((ParentalLockBinding) fragment.getBinding()).confirmPinLayout.setError(null);
                // String.valueOf turns the field text into a plain string; the comparison is
                // exact, so any mismatch marks the old field and stops.
                if (!String.valueOf(((ParentalLockBinding) fragment.getBinding()).oldPin.getText()).equals(fragment.storedPin)) {
                    ((ParentalLockBinding) fragment.getBinding()).oldPinLayout.setError(fragment.getString(R.string.incorrect_old_pin));
                    fragment.clearPinFields();
                } else {
                    String newPin = String.valueOf(((ParentalLockBinding) fragment.getBinding()).newPin.getText());
                    // isBlank rejects empty and whitespace-only PINs, for example "  ".
                    if (StringsKt.isBlank(newPin)) {
                        ((ParentalLockBinding) fragment.getBinding()).newPinLayout.setError(fragment.getString(R.string.invalid_new_pin));
                        fragment.clearPinFields();
                    } else if (!newPin.equals(String.valueOf(((ParentalLockBinding) fragment.getBinding()).confirmPin.getText()))) {
                        ((ParentalLockBinding) fragment.getBinding()).confirmPinLayout.setError(fragment.getString(R.string.pins_mismatch));
                        fragment.clearPinFields();
                    } else {
                        // The cache is set before saving so the next click checks against the new
                        // PIN without waiting for the stored value to come back.
                        fragment.clearPinFields();
                        fragment.storedPin = newPin;
                        fragment.getViewModel().savePreference(ParentalLockKeys.lockPin, fragment.storedPin);
                        Context context = fragment.requireContext();
                        Toast.makeText(context, R.string.pin_success, 0).show();
                    }
                }
                return;
            default:
                // Reset still demands the correct old PIN, but it ignores the new and confirm
                // fields.
                if (!String.valueOf(((ParentalLockBinding) fragment.getBinding()).oldPin.getText()).equals(fragment.storedPin)) {
                    ((ParentalLockBinding) fragment.getBinding()).oldPinLayout.setError(fragment.getString(R.string.incorrect_old_pin));
                    fragment.clearPinFields();
                } else {
                    fragment.clearPinFields();
                    fragment.storedPin = "0000";
                    fragment.getViewModel().savePreference(ParentalLockKeys.lockPin, "0000");
                    // The notice is shown directly, since the cached PIN now equals the default.
                    ViewUtils.show(((ParentalLockBinding) fragment.getBinding()).defaultParentalLock);
                    Context context = fragment.requireContext();
                    // The success message is formatted with the new PIN.
                    Toast.makeText(context, fragment.getString(R.string.pin_reset_success, fragment.storedPin), 0).show();
                }
                return;
        }
    }
}
