/*
 * Holds the parental lock page's views: old, new and confirm PIN fields with their input layouts,
 * a default PIN text and two buttons. The constructor receives eleven views and fills fifteen
 * fields, storing four of the views under a second name as well, so both names of each pair always
 * point at one object.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_settings_parental_lock: change or reset the lock PIN.
 * Fields follow the constructor order the inflater passes; the second names are the ones other
 * classes read the same views by.
 */
public final class ParentalLockBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextInputEditText confirmPin;
    public final TextInputEditText repeatPin;
    public final TextInputLayout confirmPinLayout;
    public final ConstraintLayout container;
    public final AppCompatTextView defaultParentalLock;
    public final AppCompatTextView defaultPinText;
    public final TextInputEditText newPin;
    public final TextInputLayout newPinLayout;
    public final TextInputEditText oldPin;
    public final TextInputLayout oldPinLayout;
    public final AppCompatButton reset;
    public final AppCompatButton setPinButton;
    public final AppCompatButton save;
    public final AppCompatButton changePinButton;

    public ParentalLockBinding(ConstraintLayout root, TextInputEditText confirmPin, TextInputLayout confirmPinLayout, ConstraintLayout container, AppCompatTextView defaultParentalLock, TextInputEditText newPin, TextInputLayout newPinLayout, TextInputEditText oldPin, TextInputLayout oldPinLayout, AppCompatButton reset, AppCompatButton save) {
        this.root = root;
        this.confirmPin = confirmPin;
        // repeatPin and confirmPin are one view; text read or errors set through either name apply
        // to the same input.
        this.repeatPin = confirmPin;
        this.confirmPinLayout = confirmPinLayout;
        this.container = container;
        this.defaultParentalLock = defaultParentalLock;
        this.defaultPinText = defaultParentalLock;
        this.newPin = newPin;
        this.newPinLayout = newPinLayout;
        this.oldPin = oldPin;
        this.oldPinLayout = oldPinLayout;
        this.reset = reset;
        // setPinButton is the reset button and changePinButton below is the save button, so a
        // click listener set through one name replaces the listener set through the other.
        this.setPinButton = reset;
        this.save = save;
        this.changePinButton = save;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
