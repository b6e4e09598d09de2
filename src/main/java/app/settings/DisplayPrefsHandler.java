/*
 * Serves the display preferences screen as a one-argument callback whose behaviour depends on
 * mode. Mode 0 receives a UserPrefs snapshot and copies it into the screen's switches, sliders,
 * radio groups and color swatches, also caching the back action and both subtitle colors on the
 * fragment. Mode 1 handles a picked subtitle background color and any other mode a picked text
 * color; each refuses a color equal to the other cached one, and otherwise tints the swatch, saves
 * it, updates the cache and closes the color dialog.
 */
package app.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obletix.R;
import com.obletix.data.models.UserPrefs;

import app.binding.CategoriesBinding;
import settings.DisplayKeys;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayPrefsHandler implements Function1 {
    public final int mode;
    public final DisplayPreferencesFragment fragment;

    public DisplayPrefsHandler(DisplayPreferencesFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // Every mode returns Unit, since a Kotlin Function1 callback must produce a value.
        Unit unit = Unit.INSTANCE;
        DisplayPreferencesFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                UserPrefs prefs = (UserPrefs) p0;
                Intrinsics.checkNotNullParameter(prefs, "it");
                // Cached on the fragment because the no-list radio selection below reads it from
                // there rather than from prefs.
                fragment.noListBackAction = prefs.getBackButtonBehaviourNoList();
                ((CategoriesBinding) fragment.getBinding()).autoHideList.setChecked(prefs.getAutoHideList());
                ((CategoriesBinding) fragment.getBinding()).infobarTimeout.setValue(prefs.getInfobarAutoHideTimeout());
                ((CategoriesBinding) fragment.getBinding()).infobarOpacity.setValue(prefs.getInfobarOpacity());
                ((CategoriesBinding) fragment.getBinding()).subtitlesTextSize.setValue(prefs.getSubtitlesTextSize());
                // These cached colors are what the color picks in the other modes compare against.
                fragment.backgroundColor = prefs.getSubtitlesBackgroundColor();
                fragment.textColor = prefs.getSubtitlesTextColor();
                ((CategoriesBinding) fragment.getBinding()).subtitlesBackgroundColor.getCompoundDrawablesRelative()[2].setTint(prefs.getSubtitlesBackgroundColor());
                ((CategoriesBinding) fragment.getBinding()).subtitlesTextColor.getCompoundDrawablesRelative()[2].setTint(prefs.getSubtitlesTextColor());
                RadioGroup listAtStartGroup = ((CategoriesBinding) fragment.getBinding()).listAtStartGroup;
                // Ordinal 0 selects the first button, 2 the third, and any other ordinal,
                // including 1, the second.
                int ordinal = prefs.getListShownAtLiveStreamsStart().ordinal();
                listAtStartGroup.check(ordinal != 0
                        ? ordinal != 2 ? ((CategoriesBinding) fragment.getBinding()).listAtStartSecond.getId()
                        : ((CategoriesBinding) fragment.getBinding()).listAtStartThird.getId()
                        : ((CategoriesBinding) fragment.getBinding()).listAtStartFirst.getId());
                ((CategoriesBinding) fragment.getBinding()).withListBackBehaviourGroup.check(fragment.selectListModeRadio(prefs.getBackButtonBehaviourWithList()));
                RadioGroup noListBackBehaviourGroup = ((CategoriesBinding) fragment.getBinding()).noListBackBehaviourGroup;
                // Ordinals 1, 2 and 3 select the second, third and fourth buttons; 0 or any larger
                // ordinal falls back to the first.
                int noListOrdinal = fragment.noListBackAction.ordinal();
                noListBackBehaviourGroup.check(noListOrdinal != 1
                        ? noListOrdinal != 2
                        ? noListOrdinal != 3 ? ((CategoriesBinding) fragment.getBinding()).noListBehaviourFirst.getId()
                        : ((CategoriesBinding) fragment.getBinding()).noListBehaviourFourth.getId()
                        : ((CategoriesBinding) fragment.getBinding()).noListBehaviourThird.getId()
                        : ((CategoriesBinding) fragment.getBinding()).noListBehaviourSecond.getId());
                ((CategoriesBinding) fragment.getBinding()).useDefaultSubtitlesStyle.setChecked(prefs.getUseDefaultSubtitlesStyle());
                ((CategoriesBinding) fragment.getBinding()).transparentBackground.setEnabled(!prefs.getUseDefaultSubtitlesStyle());
                ((CategoriesBinding) fragment.getBinding()).subtitlesBackgroundColor
                        .setEnabled(!prefs.getUseDefaultSubtitlesStyle()
                        && !prefs.getSubtitlesTransparentBackground());
                ((CategoriesBinding) fragment.getBinding()).subtitlesTextColor.setEnabled(!prefs.getUseDefaultSubtitlesStyle());
                ((CategoriesBinding) fragment.getBinding()).subtitlesTextSizeLabel.setEnabled(!prefs.getUseDefaultSubtitlesStyle());
                ((CategoriesBinding) fragment.getBinding()).subtitlesTextSize.setEnabled(!prefs.getUseDefaultSubtitlesStyle());
                ((CategoriesBinding) fragment.getBinding()).transparentBackground.setChecked(prefs.getSubtitlesTransparentBackground());
                // The timeout label is formatted by the fragment, while the opacity label is
                // formatted inline from the same opacity value fed to the slider.
                fragment.setInfobarTimeoutText(prefs.getInfobarAutoHideTimeout());
                int infobarOpacity = prefs.getInfobarOpacity();
                ((CategoriesBinding) fragment.getBinding()).infobarOpacityLabel.setText(fragment.getString(R.string.infobar_opacity, Integer.valueOf(infobarOpacity)));
                return unit;
            case 1:
                Integer it = (Integer) p0;
                int color = it;
                // Example: with white cached as the text color, picking white for the background
                // only shows the toast and leaves the dialog open.
                if (color == fragment.textColor) {
                    Context context = fragment.requireContext();
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, R.string.subtitles_same_text_color, 0).show();
                } else {
                    TextView atv = ((CategoriesBinding) fragment.getBinding()).subtitlesBackgroundColor;
                    Drawable drawable = atv.getCompoundDrawablesRelative()[2];
                    drawable.setTint(color);
                    // The cache is updated right away, so the next text-color pick compares
                    // against this value without waiting for the observer to refresh.
                    fragment.getViewModel().savePreference(DisplayKeys.subtitlesBackgroundColor, it);
                    fragment.backgroundColor = color;
                    AlertDialog colorDialog = fragment.colorDialog;
                    // Guarded because the dialog field may be unset; the picker closes only after
                    // an accepted color.
                    if (colorDialog != null) {
                        colorDialog.dismiss();
                    }
                }
                return unit;
            default:
                Integer it2 = (Integer) p0;
                int color2 = it2;
                // Mirror of mode 1: a text color equal to the cached background color is refused.
                if (color2 == fragment.backgroundColor) {
                    Context context = fragment.requireContext();
                    Toast.makeText(context, R.string.subtitles_same_background_color, 0).show();
                } else {
                    TextView atv2 = ((CategoriesBinding) fragment.getBinding()).subtitlesTextColor;
                    Drawable drawable2 = atv2.getCompoundDrawablesRelative()[2];
                    drawable2.setTint(color2);
                    fragment.getViewModel().savePreference(DisplayKeys.subtitlesTextColor, it2);
                    fragment.textColor = color2;
                    AlertDialog colorDialog2 = fragment.colorDialog;
                    if (colorDialog2 != null) {
                        colorDialog2.dismiss();
                    }
                }
                return unit;
        }
    }
}
