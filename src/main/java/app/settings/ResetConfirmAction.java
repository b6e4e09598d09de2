/*
 * Runs the confirmed reset from AdvancedClickListener's confirmation dialogs. Kind 0 puts the
 * output format and the three connection timeouts back to their defaults in the store. It then
 * sets the sliders and labels from the same defaults, so the screen matches without reading the
 * store back. Any other kind asks the view model to reset everything and leaves the views alone.
 * Both return Unit so the object can serve as a no-argument Kotlin function.
 */
package app.settings;

import com.obletix.R;
import com.obletix.data.models.SliderParams;

import app.binding.AdvancedSettingsBinding;
import settings.ConnectionKeys;
import viewmodel.PreferenceStore;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetConfirmAction implements Function0 {

    /**
     * Set by AdvancedClickListener: 0 from the advanced-settings prompt, 1 from the all-settings
     * prompt.
     */
    public final int kind;
    public final AdvancedSettingsFragment fragment;

    public ResetConfirmAction(AdvancedSettingsFragment advancedSettingsFragment, int i) {
        this.kind = i;
        this.fragment = advancedSettingsFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AdvancedSettingsFragment advancedSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                {
                    // Null clears the stored format. AdvancedSettingsAction shows a null format as
                    // the default_value text, which is what this branch writes into the label at
                    // the end.
                    advancedSettingsFragment.getViewModel().set(ConnectionKeys.defaultOutputFormat, null);
                    PreferenceStore viewModel = advancedSettingsFragment.getViewModel();
                    Preferences.Key preferenceKey = ConnectionKeys.connectTimeout;
                    SliderParams sliderParams = ConnectionKeys.CONNECT_TIMEOUT;
                    // Each timeout key is paired with the default of its own SliderParams, for
                    // example connectTimeout with CONNECT_TIMEOUT's default.
                    Integer defaultValue = sliderParams.getDefaultValue();
                    Preferences.Pair connectTimeoutPair = new Preferences.Pair(preferenceKey, defaultValue);
                    Preferences.Key preferenceKey2 = ConnectionKeys.connectReadTimeout;
                    SliderParams sliderParams2 = ConnectionKeys.CONNECT_READ_TIMEOUT;
                    Integer defaultValue2 = sliderParams2.getDefaultValue();
                    Preferences.Pair readTimeoutPair = new Preferences.Pair(preferenceKey2, defaultValue2);
                    Preferences.Key preferenceKey3 = ConnectionKeys.connectWriteTimeout;
                    SliderParams sliderParams3 = ConnectionKeys.CONNECT_WRITE_TIMEOUT;
                    Integer defaultValue3 = sliderParams3.getDefaultValue();
                    // The three timeouts go through one setAll call, and the format went through a
                    // separate set before it. The views that follow take the same SliderParams
                    // defaults directly, and because these setValue calls are not user changes,
                    // TimeoutSliderListener stores nothing again.
                    viewModel.setAll(connectTimeoutPair, readTimeoutPair, new Preferences.Pair(preferenceKey3, defaultValue3));
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).connectTimeout.setValue(sliderParams.getDefaultValue());
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).connectTimeoutLabel.setText(advancedSettingsFragment.getString(R.string.connect_timeout, Integer.valueOf(sliderParams.getDefaultValue())));
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).readTimeout.setValue(sliderParams2.getDefaultValue());
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).readTimeoutLabel.setText(advancedSettingsFragment.getString(R.string.read_timeout, Integer.valueOf(sliderParams2.getDefaultValue())));
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).writeTimeout.setValue(sliderParams3.getDefaultValue());
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).writeTimeoutLabel.setText(advancedSettingsFragment.getString(R.string.write_timeout, Integer.valueOf(sliderParams3.getDefaultValue())));
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).defaultOutputFormat.setText(advancedSettingsFragment.getString(R.string.default_output_format, advancedSettingsFragment.getString(R.string.default_value)));
                    return unit;
                }
            default:
                {
                    PreferenceStore viewModel2 = advancedSettingsFragment.getViewModel();
                    // Only the store is reset here; no slider or label in this fragment changes in
                    // this branch.
                    viewModel2.resetAll();
                    return unit;
                }
        }
    }
}
