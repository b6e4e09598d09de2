/*
 * Callback that takes one argument and applies advanced settings to the fragment's views, with the
 * branch chosen by kind. Kind 0 receives a chosen output format, which may be null. It closes the
 * open list dialog, shows the format in its label and stores it in the view model. Any other kind
 * receives the whole UserPrefs and copies the three timeouts and the output format into the
 * sliders and labels, without writing anything back. Both branches return Unit so the object can
 * serve as a Kotlin function.
 */
package app.settings;

import android.widget.TextView;

import com.obletix.R;
import com.obletix.data.models.UserPrefs;

import app.binding.AdvancedSettingsBinding;
import settings.ConnectionKeys;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdvancedSettingsAction implements Function1 {

    /**
     * 0 handles a chosen output format; any other value refreshes the views from UserPrefs.
     */
    public final int kind;
    public final AdvancedSettingsFragment fragment;

    public AdvancedSettingsAction(AdvancedSettingsFragment advancedSettingsFragment, int i) {
        this.kind = i;
        this.fragment = advancedSettingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AdvancedSettingsFragment advancedSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                {
                    // A null selection means no explicit format. The label then shows the
                    // default_value string, while null itself is what gets stored, the same value
                    // ResetConfirmAction kind 0 writes.
                    String selectedFormat = (String) obj;
                    AlertDialog dialog = advancedSettingsFragment.dialog;
                    // The dialog is null if the list was never opened on this fragment; then only
                    // the label and the store change.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    TextView textView = ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).defaultOutputFormat;
                    String shownFormat;
                    if (selectedFormat == null) {
                        shownFormat = advancedSettingsFragment.getString(R.string.default_value);
                        Intrinsics.checkNotNullExpressionValue(shownFormat, "getString(...)");
                    } else {
                        shownFormat = selectedFormat;
                    }
                    textView.setText(advancedSettingsFragment.getString(R.string.default_output_format, shownFormat));
                    // The raw selection, including null, is stored rather than the label text, so
                    // the localized default text never reaches the preferences.
                    advancedSettingsFragment.getViewModel().set(ConnectionKeys.defaultOutputFormat, selectedFormat);
                    return unit;
                }
            default:
                {
                    UserPrefs userPrefs = (UserPrefs) obj;
                    // Null prefs throw here before any view changes. Each slider and its label
                    // then get the same stored value, so they always agree. Setting a slider in
                    // code is not a user change, so a listener that checks byUser, as
                    // TimeoutSliderListener does, writes nothing back.
                    Intrinsics.checkNotNullParameter(userPrefs, "it");
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).connectTimeout.setValue(userPrefs.getConnectTimeout());
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).connectTimeoutLabel
                            .setText(advancedSettingsFragment.getString(R.string.connect_timeout, Integer.valueOf(userPrefs.getConnectTimeout())));
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).readTimeout.setValue(userPrefs.getConnectReadTimeout());
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).readTimeoutLabel
                            .setText(advancedSettingsFragment.getString(R.string.read_timeout, Integer.valueOf(userPrefs.getConnectReadTimeout())));
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).writeTimeout.setValue(userPrefs.getConnectWriteTimeout());
                    ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).writeTimeoutLabel
                            .setText(advancedSettingsFragment.getString(R.string.write_timeout, Integer.valueOf(userPrefs.getConnectWriteTimeout())));
                    TextView textView = ((AdvancedSettingsBinding) advancedSettingsFragment.getBinding()).defaultOutputFormat;
                    String defaultOutputFormat = userPrefs.getDefaultOutputFormat();
                    // The same null fallback as kind 0. A stored null format is shown as the
                    // default_value text inside the default_output_format string.
                    if (defaultOutputFormat == null) {
                        defaultOutputFormat = advancedSettingsFragment.getString(R.string.default_value);
                        Intrinsics.checkNotNullExpressionValue(defaultOutputFormat, "getString(...)");
                    }
                    textView.setText(advancedSettingsFragment.getString(R.string.default_output_format, defaultOutputFormat));
                    return unit;
                }
        }
    }
}
