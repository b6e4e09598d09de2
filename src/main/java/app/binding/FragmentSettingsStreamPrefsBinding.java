package app.binding;

import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

/**
 * The name StreamPrefsBindingInflater builds fragment_settings_stream_prefs under; the pages read it
 * as LiveHistoryBinding.
 */
public final class FragmentSettingsStreamPrefsBinding extends LiveHistoryBinding {
    public FragmentSettingsStreamPrefsBinding(ScrollView a, SwitchCompat b, ConstraintLayout c, SwitchCompat d, SwitchCompat e,
            SwitchCompat f, Slider g, AppCompatTextView h, SwitchCompat i, SwitchCompat j, SwitchCompat k, SwitchCompat l,
            SwitchCompat m, SwitchCompat n) {
        super(a, b, c, d, e, f, g, h, i, j, k, l, m, n);
    }
}
