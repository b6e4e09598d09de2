/*
 * Opens the language picker for one of five language buttons, choosing the adapter by the kind
 * fixed at construction. Every branch calls the same showLanguagePicker on the fragment, so only
 * the adapter differs.
 */
package app.settings;

import android.view.View;

public final class LanguageButtonListener implements View.OnClickListener {

    /**
     * 0 display, 1 primary audio, 2 secondary audio, 3 primary subtitles, any other value
     * secondary subtitles. This order is not the one LanguageSelectionAction uses, so kind numbers
     * cannot be shared between the two classes.
     */
    public final int kind;
    public final LanguageFragment fragment;

    public LanguageButtonListener(LanguageFragment languageFragment, int i) {
        this.kind = i;
        this.fragment = languageFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    LanguageFragment languageFragment = this.fragment;
                    languageFragment.showLanguagePicker(languageFragment.displayLanguageAdapter);
                    return;
                }
            case 1:
                {
                    LanguageFragment languageFragment = this.fragment;
                    languageFragment.showLanguagePicker(languageFragment.primaryAudioAdapter);
                    return;
                }
            case 2:
                {
                    LanguageFragment languageFragment = this.fragment;
                    languageFragment.showLanguagePicker(languageFragment.secondaryAudioAdapter);
                    return;
                }
            case 3:
                {
                    LanguageFragment languageFragment = this.fragment;
                    languageFragment.showLanguagePicker(languageFragment.primarySubtitlesAdapter);
                    return;
                }
            // Any kind outside 0 to 3 falls back to the secondary-subtitles adapter.
            default:
                {
                    LanguageFragment languageFragment = this.fragment;
                    languageFragment.showLanguagePicker(languageFragment.secondarySubtitlesAdapter);
                    return;
                }
        }
    }
}
