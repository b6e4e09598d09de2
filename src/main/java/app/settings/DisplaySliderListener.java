/*
 * Stores a display slider's new value in the view model as an integer, and for two of the three
 * sliders also refreshes the label beside it. Each case acts only when fromUser is true, so a
 * value set from code is not written back to the preferences.
 */
package app.settings;

import com.obletix.R;

import app.binding.CategoriesBinding;
import settings.DisplayKeys;

import com.google.android.material.slider.Slider;

/**
 * Kind 0 is the subtitles text size, 1 the infobar timeout, and any other value the infobar opacity.
 */
public final class DisplaySliderListener implements Slider.OnChangeListener {
    public final int kind;
    public final DisplayPreferencesFragment owner;

    public DisplaySliderListener(DisplayPreferencesFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        int kind = this.kind;
        DisplayPreferencesFragment owner = this.owner;
        switch (kind) {
            case 0:
                if (fromUser) {
                    // The float is truncated toward zero, so 14.8 would be stored as 14.
                    owner.getViewModel().put(DisplayKeys.subtitlesTextSize, (int) value);
                    return;
                }
                return;
            case 1:
                if (fromUser) {
                    int intValue = (int) value;
                    owner.getViewModel().put(DisplayKeys.infobarAutoHideTimeout, intValue);
                    // The timeout label is formatted by the owner fragment, while the opacity
                    // label below is formatted here from the infobar_opacity string.
                    owner.setInfobarTimeoutText(intValue);
                    return;
                }
                return;
            default:
                if (fromUser) {
                    int intValue = (int) value;
                    owner.getViewModel().put(DisplayKeys.infobarOpacity, intValue);
                    ((CategoriesBinding) owner.getBinding()).infobarOpacityText.setText(owner.getString(R.string.infobar_opacity, Integer.valueOf(intValue)));
                    return;
                }
                return;
        }
    }
}
