/*
 * Callback that receives the language row holder whose selection changed.
 */
package app.callbacks;

import languages.LanguageViewHolder;

public interface SelectionListener {

    void onSelectionChanged(LanguageViewHolder holder);
}
