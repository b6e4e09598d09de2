/*
 * Stores one of the three connection timeouts whenever the user moves its slider, and rewrites the
 * matching label with the new whole number. The kind, fixed at construction, picks the timeout key
 * and label.
 */
package app.settings;

import com.google.android.material.slider.Slider;
import com.obletix.R;

import app.binding.AdvancedSettingsBinding;
import settings.ConnectionKeys;

public final class TimeoutSliderListener implements Slider.OnChangeListener {

    /**
     * 0 connect timeout, 1 read timeout, any other value write timeout.
     */
    public final int kind;
    public final AdvancedSettingsFragment fragment;

    public TimeoutSliderListener(AdvancedSettingsFragment advancedSettingsFragment, int i) {
        this.kind = i;
        this.fragment = advancedSettingsFragment;
    }

    @Override
    public final void onValueChange(Slider source, float sliderValue, boolean byUser) {
        int i = this.kind;
        AdvancedSettingsFragment advancedSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                // Changes made in code, such as AdvancedSettingsAction or ResetConfirmAction
                // calling setValue, arrive with byUser false and are skipped, so they are not
                // written back to the store.
                if (byUser) {
                    // The cast drops the fraction, so 12.7 becomes 12. The store and the label get
                    // the same truncated number.
                    int newTimeout = (int) sliderValue;
                    advancedSettingsFragment.getViewModel().set(ConnectionKeys.connectTimeout, newTimeout);
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).connectTimeoutLabel.setText(advancedSettingsFragment.getString(R.string.connect_timeout, Integer.valueOf(newTimeout)));
                }
                return;
            case 1:
                if (byUser) {
                    int newTimeout = (int) sliderValue;
                    advancedSettingsFragment.getViewModel().set(ConnectionKeys.connectReadTimeout, newTimeout);
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).readTimeoutLabel.setText(advancedSettingsFragment.getString(R.string.read_timeout, Integer.valueOf(newTimeout)));
                }
                return;
            // Every kind other than 0 and 1 updates the write timeout.
            default:
                if (byUser) {
                    int newTimeout = (int) sliderValue;
                    advancedSettingsFragment.getViewModel().set(ConnectionKeys.connectWriteTimeout, newTimeout);
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).writeTimeoutLabel.setText(advancedSettingsFragment.getString(R.string.write_timeout, Integer.valueOf(newTimeout)));
                }
                return;
        }
    }
}
