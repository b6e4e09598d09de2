/*
 * Settings screen for the parental PIN. On view creation it asks the view model to load the PIN,
 * observes the PIN while the view exists, shows the default-PIN hint and wires the change and set
 * buttons to PinActionListener kinds 0 and 1. storedPin is public and mutable, and clearPinFields
 * empties the three PIN entry fields.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obletix.R;

import app.binding.ParentalLockBinding;
import app.loading.BaseSettingsFragment;

/**
 * Settings screen for the parental PIN; views come from the binding supplied by
 * ParentalLockBindingInflater through the base class.
 */
public final class ParentalLockFragment extends BaseSettingsFragment {
    /**
     * Starts at the same value the default-PIN hint shows, but the hint uses its own literal, so
     * changing one leaves the other as it is.
     */
    public String storedPin = "0000";
    public final String title;

    public ParentalLockFragment() {
        super(ParentalLockBindingInflater.INSTANCE);
        // getTitle returns this fixed string.
        title = "ParentalLockFragment";
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading is started with a kind-0 observer, while later PIN values reach the kind-1
        // observer registered next.
        getViewModel().loadParentalPin(new ParentalLockObserver(this, 0));
        // Observed only while the fragment's view is alive
        getViewModel().getParentalPin().observe(getViewLifecycleOwner(), new ParentalLockObserver(this, 1)::invoke);
        ((ParentalLockBinding) getBinding()).defaultPinText.setText(getString(R.string.parental_lock_default, "0000"));
        ((ParentalLockBinding) getBinding()).changePinButton.setOnClickListener(new PinActionListener(this, 0));
        ((ParentalLockBinding) getBinding()).setPinButton.setOnClickListener(new PinActionListener(this, 1));
    }

    @Override
    public final View getContentView() {
        // The old-PIN field is the view handed to the base class as content.
        return ((ParentalLockBinding) getBinding()).oldPin;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final ConstraintLayout getContainer() {
        return ((ParentalLockBinding) getBinding()).container;
    }

    /**
     * Empties the old, new and repeat PIN fields and leaves storedPin unchanged.
     */
    public final void clearPinFields() {
        ((ParentalLockBinding) getBinding()).oldPin.setText("");
        ((ParentalLockBinding) getBinding()).newPin.setText("");
        ((ParentalLockBinding) getBinding()).repeatPin.setText("");
    }
}
