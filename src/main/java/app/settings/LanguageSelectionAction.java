package app.settings;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.obletix.R;
import com.obletix.activities.SettingsActivity;

import java.util.Locale;

import app.binding.LanguageBinding;
import app.keys.LocaleKeys;

/**
 * Callback for language pickers; kind selects which language preference is written: 0 secondary
 * subtitles, 1 display, 2 primary audio, 3 secondary audio, other primary subtitles.
 */
public final class LanguageSelectionAction implements xe.p_2 {

    public final int kind;
    public final LanguageFragment fragment;

    public LanguageSelectionAction(LanguageFragment languageFragment, int i) {
        this.kind = i;
        this.fragment = languageFragment;
    }

    @Override
    public final Object g(Object first, Object second) {
        int i = this.kind;
        je.q_2 unit = je.q_2.a;
        LanguageFragment languageFragment = this.fragment;
        // First argument is the language code, second the country; only the display-language case
        // uses the country.
        String lang = (String) first;
        String country = (String) second;
        switch (i) {
            case 0:
                {
                    ye.j.e("lang", lang);
                    i.g_2 dialog = languageFragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    languageFragment.getViewModel().set(LocaleKeys.SECONDARY_SUBTITLES_LANGUAGE, lang);
                    ((LanguageBinding) languageFragment.getBinding()).secondarySubtitlesLanguage.setText(languageFragment.j(R.string.secondary_subtitles_language, languageFragment.getDisplayName(lang)));
                    return unit;
                }
            case 1:
                {
                    ye.j.e("lang", lang);
                    i.g_2 dialog = languageFragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Display language is stored first, then applied to the activity if one is
                    // attached.
                    languageFragment.getViewModel().set(LocaleKeys.DISPLAY_LANGUAGE, lang);
                    // Without an attached activity the choice is stored but the locale is not
                    // applied now.
                    SettingsActivity settingsActivity = (SettingsActivity) languageFragment.activity;
                    if (settingsActivity != null) {
                        Locale locale;
                        // "default" means follow the system: the first system locale is used
                        // instead of a stored code.
                        if (lang.equals("default")) {
                            Configuration configuration = Resources.getSystem().getConfiguration();
                            m0.f_2 localeList;
                            // API 24 and up have a full locale list; older versions expose only a
                            // single configuration locale.
                            if (Build.VERSION.SDK_INT >= 24) {
                                LocaleList systemLocales = m0.c_2.c(configuration);
                                localeList = new m0.f_2(new m0.i_2(systemLocales));
                            } else {
                                localeList = m0.f_2.a(configuration.locale);
                            }
                            locale = localeList.a.get(0);
                            ye.j.b(locale);
                        } else {
                            // A specific language requires a non-null country; null fails here.
                            ye.j.b(country);
                            locale = new Locale(lang, country);
                        }
                        m8.g2_2 localeHelper = settingsActivity.localeHelper;
                        localeHelper.getClass();
                        boolean initialized = ge.a_2.a;
                        SharedPreferences sharedPreferences = settingsActivity.getSharedPreferences(ge.a_2.class.getName(), 0);
                        ye.j.d("context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)", sharedPreferences);
                        // Language and country are saved so the choice can be restored on a later
                        // start.
                        sharedPreferences.edit().putString("Locale.Helper.Selected.Language", locale.getLanguage())
                                .putString("Locale.Helper.Selected.Country", locale.getCountry()).apply();
                        // The JVM default and the activity resources are both set before recreate,
                        // so the rebuilt screen uses the new locale.
                        Locale.setDefault(locale);
                        ge.a_2.b(settingsActivity, locale);
                        localeHelper.x = locale;
                        // Recreating the activity reloads all text in the new language; the other
                        // cases only relabel one button.
                        settingsActivity.recreate();
                    }
                    return unit;
                }
            case 2:
                {
                    ye.j.e("lang", lang);
                    i.g_2 dialog = languageFragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    languageFragment.getViewModel().set(LocaleKeys.PRIMARY_AUDIO_LANGUAGE, lang);
                    ((LanguageBinding) languageFragment.getBinding()).primaryAudioLanguage.setText(languageFragment.j(R.string.primary_audio_language, languageFragment.getDisplayName(lang)));
                    return unit;
                }
            case 3:
                {
                    ye.j.e("lang", lang);
                    i.g_2 dialog = languageFragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    languageFragment.getViewModel().set(LocaleKeys.SECONDARY_AUDIO_LANGUAGE, lang);
                    ((LanguageBinding) languageFragment.getBinding()).secondaryAudioLanguage.setText(languageFragment.j(R.string.secondary_audio_language, languageFragment.getDisplayName(lang)));
                    return unit;
                }
            default:
                {
                    ye.j.e("lang", lang);
                    i.g_2 dialog = languageFragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    languageFragment.getViewModel().set(LocaleKeys.PRIMARY_SUBTITLES_LANGUAGE, lang);
                    ((LanguageBinding) languageFragment.getBinding()).primarySubtitlesLanguage.setText(languageFragment.j(R.string.primary_subtitles_language, languageFragment.getDisplayName(lang)));
                    return unit;
                }
        }
    }
}
