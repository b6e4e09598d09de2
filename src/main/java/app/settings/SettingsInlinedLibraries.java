/*
 * Holds two routines: one registers an activity-result callback and the other switches the app
 * locale. The first builds a listener around an atomic reference, either runs it at once or queues
 * it depending on w, and wraps the same reference in the stored launcher. The second resolves a
 * locale, saves its language and country to private preferences, and then applies it process-wide.
 */
package app.settings;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Library code that the shrinker had inlined into the settings classes, moved here unchanged; the
 * classes now call the served library (AndroidX Fragment and Activity) instead. Not built.
 */
final class SettingsInlinedLibraries {

    /** Fragment.registerForActivityResult, from NotificationPreferencesFragment's constructor. */
    void registerForActivityResult() {
        g.a_2 contract = new g.a_2(1);
        c2.s_2 registryProvider = new c2.s_2(7, this);
        // A w above 1 rejects the call. A w of 0 or 1 runs the listener at once, and a negative w
        // queues it in o0 instead.
        if (w > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // The same reference is passed to both the listener and the launcher, so the two share one
        // slot.
        AtomicReference reference = new AtomicReference<>();
        j1.r_2 listener = new j1.r_2(this, callback, reference, contract, registryProvider);
        if (w >= 0) {
            listener.a();
        } else {
            o0.add(listener);
        }
        resultLauncher = new j1.o_2(reference);
    }

    /**
     * LocaleHelper.systemLocale and LocaleAwareCompatActivity.updateLocale, from
     * LanguageSelectionAction (kind 1).
     */
    void updateLocale() {
                        Locale locale;
                        // "default" follows the system's first preferred locale (the LocaleList on
                        // API 24 and up, the single configuration locale before that) and ignores
                        // country. Any other value builds Locale(lang, country), so country must
                        // be non-null there.
                        if (lang.equals("default")) {
                            Configuration configuration = Resources.getSystem().getConfiguration();
                            m0.f_2 localeList;
                            if (Build.VERSION.SDK_INT >= 24) {
                                LocaleList systemLocales = m0.c_2.c(configuration);
                                localeList = new m0.f_2(new m0.i_2(systemLocales));
                            } else {
                                localeList = m0.f_2.a(configuration.locale);
                            }
                            locale = localeList.a.get(0);
                            Intrinsics.checkNotNull(locale);
                        } else {
                            Intrinsics.checkNotNull(country);
                            locale = new Locale(lang, country);
                        }
                        m8.g2_2 localeHelper = settingsActivity.localeHelper;
                        localeHelper.getClass();
                        boolean initialized = ge.a_2.a;
                        SharedPreferences sharedPreferences = settingsActivity.getSharedPreferences(ge.a_2.class.getName(), 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                        // Language and country are saved under fixed keys in a private preferences
                        // file named after ge.a_2's class; apply() writes them in the background.
                        sharedPreferences.edit().putString("Locale.Helper.Selected.Language", locale.getLanguage())
                                .putString("Locale.Helper.Selected.Country", locale.getCountry()).apply();
                        // The locale becomes the JVM default before ge.a_2.b applies it to the
                        // activity, and localeHelper.x records it last.
                        Locale.setDefault(locale);
                        ge.a_2.b(settingsActivity, locale);
                        localeHelper.x = locale;
    }
}
