/*
 * Holds the language settings buttons for the page that runs them. Seven views fill eleven fields:
 * the four audio and subtitle buttons each get a second, numbered name, while the root, container
 * and display language button keep one.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_settings_language: display, audio and subtitle languages.
 * Fields follow the constructor order the inflater passes; the second names are the ones other
 * classes read the same views by.
 */
public final class LanguageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final AppCompatButton displayLanguage;
    public final AppCompatButton primaryAudioLanguage;
    public final AppCompatButton primaryLanguage;
    public final AppCompatButton primarySubtitlesLanguage;
    public final AppCompatButton tertiaryLanguage;
    public final AppCompatButton secondaryAudioLanguage;
    public final AppCompatButton secondaryLanguage;
    public final AppCompatButton secondarySubtitlesLanguage;
    public final AppCompatButton quaternaryLanguage;

    /**
     * Second names map as follows: primaryLanguage is the primary audio button, tertiaryLanguage
     * the primary subtitles button, secondaryLanguage the secondary audio button and
     * quaternaryLanguage the secondary subtitles button; code using the numbered names must go by
     * this mapping, not by the number.
     */
    public LanguageBinding(ConstraintLayout root, ConstraintLayout container, AppCompatButton displayLanguage, AppCompatButton primaryAudioLanguage, AppCompatButton primarySubtitlesLanguage, AppCompatButton secondaryAudioLanguage, AppCompatButton secondarySubtitlesLanguage) {
        this.root = root;
        this.container = container;
        this.displayLanguage = displayLanguage;
        this.primaryAudioLanguage = primaryAudioLanguage;
        this.primaryLanguage = primaryAudioLanguage;
        this.primarySubtitlesLanguage = primarySubtitlesLanguage;
        this.tertiaryLanguage = primarySubtitlesLanguage;
        this.secondaryAudioLanguage = secondaryAudioLanguage;
        this.secondaryLanguage = secondaryAudioLanguage;
        this.secondarySubtitlesLanguage = secondarySubtitlesLanguage;
        this.quaternaryLanguage = secondarySubtitlesLanguage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
