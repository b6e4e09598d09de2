package app.settings;

import com.obletix.R;
import com.obletix.data.models.SliderParams;

import app.binding.AdvancedSettingsBinding;
import app.keys.LayoutKeys;
import app.viewmodel.PreferenceStore;

/**
 * Confirm actions for the advanced-settings reset dialogs; kind 0 resets timeouts and format, any
 * other kind resets everything.
 */
public final class TimeoutResetAction implements xe.a_2 {

    public final int kind;
    public final AdvancedSettingsFragment fragment;

    public TimeoutResetAction(AdvancedSettingsFragment advancedSettingsFragment, int i) {
        this.kind = i;
        this.fragment = advancedSettingsFragment;
    }

    @Override
    public final Object b() {
        int i = this.kind;
        je.q_2 unit = je.q_2.a;
        AdvancedSettingsFragment advancedSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                {
                    // Clearing the stored format to null makes it show as the default value.
                    advancedSettingsFragment.getViewModel().set(LayoutKeys.DEFAULT_OUTPUT_FORMAT, null);
                    PreferenceStore viewModel = advancedSettingsFragment.getViewModel();
                    c1.f_2 preferenceKey = LayoutKeys.CONNECT_TIMEOUT;
                    SliderParams sliderParams = LayoutKeys.CONNECT_TIMEOUT_PARAMS;
                    Integer defaultValue = sliderParams.getDefaultValue();
                    preferenceKey.getClass();
                    c1.g_2 connectTimeoutPair = new c1.g_2(preferenceKey, defaultValue);
                    c1.f_2 preferenceKey2 = LayoutKeys.READ_TIMEOUT;
                    SliderParams sliderParams2 = LayoutKeys.READ_TIMEOUT_PARAMS;
                    Integer defaultValue2 = sliderParams2.getDefaultValue();
                    preferenceKey2.getClass();
                    c1.g_2 readTimeoutPair = new c1.g_2(preferenceKey2, defaultValue2);
                    c1.f_2 preferenceKey3 = LayoutKeys.WRITE_TIMEOUT;
                    SliderParams sliderParams3 = LayoutKeys.WRITE_TIMEOUT_PARAMS;
                    Integer defaultValue3 = sliderParams3.getDefaultValue();
                    preferenceKey3.getClass();
                    // Stores all three timeouts in one call, each set to its SliderParams default.
                    viewModel.setAll(connectTimeoutPair, readTimeoutPair, new c1.g_2(preferenceKey3, defaultValue3));
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).connectTimeout.setValue(sliderParams.getDefaultValue());
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).connectTimeoutLabel.setText(advancedSettingsFragment.j(R.string.connect_timeout, Integer.valueOf(sliderParams.getDefaultValue())));
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).readTimeout.setValue(sliderParams2.getDefaultValue());
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).readTimeoutLabel.setText(advancedSettingsFragment.j(R.string.read_timeout, Integer.valueOf(sliderParams2.getDefaultValue())));
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).writeTimeout.setValue(sliderParams3.getDefaultValue());
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).writeTimeoutLabel.setText(advancedSettingsFragment.j(R.string.write_timeout, Integer.valueOf(sliderParams3.getDefaultValue())));
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).defaultOutputFormat.setText(advancedSettingsFragment.j(R.string.default_output_format, advancedSettingsFragment.i(R.string.default_value)));
                    return unit;
                }
            default:
                {
                    // Full reset runs as a coroutine in the view model's scope, so it finishes
                    // after this returns.
                    PreferenceStore viewModel2 = advancedSettingsFragment.getViewModel();
                    viewModel2.getClass();
                    hf.z_2.p(androidx.lifecycle.s0_2.g(viewModel2), null, null, new a6.b_2(viewModel2, null, 4), 3);
                    return unit;
                }
        }
    }
}
