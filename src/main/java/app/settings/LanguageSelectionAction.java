/*
 * Applies a language picked in the picker, taking a language code and a country and choosing the
 * setting by kind. Each branch rejects a null language, dismisses the fragment's open dialog and
 * stores the code in the view model under its locale key. Audio and subtitle branches then rewrite
 * their button text with the language's display name. The display-language branch instead applies
 * the locale to the settings activity and recreates it. Every branch returns Unit.
 */
package app.settings;


import com.obletix.R;
import com.obletix.activities.SettingsActivity;

import java.util.Locale;

import app.binding.LanguageBinding;
import settings.LocaleKeys;

import androidx.appcompat.app.AlertDialog;

import com.zeugmasolutions.localehelper.LocaleHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageSelectionAction implements Function2 {

    /**
     * 0 secondary subtitles, 1 display language, 2 primary audio, 3 secondary audio, any other
     * value primary subtitles.
     */
    public final int kind;
    public final LanguageFragment fragment;

    public LanguageSelectionAction(LanguageFragment languageFragment, int i) {
        this.kind = i;
        this.fragment = languageFragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        LanguageFragment languageFragment = this.fragment;
        String lang = (String) first;
        // Only lang is null-checked. country is used by the display-language branch alone.
        String country = (String) second;
        switch (i) {
            case 0:
                {
                    // A null lang throws here, before the dialog is dismissed or anything is
                    // stored.
                    Intrinsics.checkNotNullParameter(lang, "lang");
                    AlertDialog dialog = languageFragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The raw code is stored, while the button shows the fragment's display name
                    // for that code.
                    languageFragment.getViewModel().set(LocaleKeys.secondarySubtitleLanguage, lang);
                    ((LanguageBinding) languageFragment.getBinding()).secondarySubtitlesLanguage.setText(languageFragment.getString(R.string.secondary_subtitles_language, languageFragment.getDisplayName(lang)));
                    return unit;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(lang, "lang");
                    AlertDialog dialog = languageFragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    languageFragment.getViewModel().set(LocaleKeys.displayLanguage, lang);
                    // The choice is already stored, so with a null activity the preference changes
                    // but no locale is applied and nothing is recreated.
                    SettingsActivity settingsActivity = (SettingsActivity) languageFragment.activity;
                    if (settingsActivity != null) {
                        // The locale helper library stores the choice, applies it and sets the default
                        // locale; the recreated screens then use it.
                        Locale locale = lang.equals("default") ? LocaleHelper.INSTANCE.getSystemLocale() : new Locale(lang, country);
                        LocaleHelper.INSTANCE.setLocale(settingsActivity, locale);
                        // This branch sets no button text; recreate rebuilds the activity and its
                        // views.
                        settingsActivity.recreate();
                    }
                    return unit;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(lang, "lang");
                    AlertDialog dialog = languageFragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    languageFragment.getViewModel().set(LocaleKeys.primaryAudioLanguage, lang);
                    ((LanguageBinding) languageFragment.getBinding()).primaryAudioLanguage.setText(languageFragment.getString(R.string.primary_audio_language, languageFragment.getDisplayName(lang)));
                    return unit;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(lang, "lang");
                    AlertDialog dialog = languageFragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    languageFragment.getViewModel().set(LocaleKeys.secondaryAudioLanguage, lang);
                    ((LanguageBinding) languageFragment.getBinding()).secondaryAudioLanguage.setText(languageFragment.getString(R.string.secondary_audio_language, languageFragment.getDisplayName(lang)));
                    return unit;
                }
            // Every kind other than 0 to 3 ends here and sets the primary subtitle language.
            default:
                {
                    Intrinsics.checkNotNullParameter(lang, "lang");
                    AlertDialog dialog = languageFragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    languageFragment.getViewModel().set(LocaleKeys.primarySubtitleLanguage, lang);
                    ((LanguageBinding) languageFragment.getBinding()).primarySubtitlesLanguage.setText(languageFragment.getString(R.string.primary_subtitles_language, languageFragment.getDisplayName(lang)));
                    return unit;
                }
        }
    }
}
