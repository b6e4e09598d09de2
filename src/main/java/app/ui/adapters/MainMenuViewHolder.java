package app.ui.adapters;

import app.loading.BaseViewHolder;

/**
 * A plain holder for a main menu row; the binding is passed in unchanged.
 */
public final class MainMenuViewHolder extends BaseViewHolder {

    public MainMenuViewHolder(n5.a_2 binding) {
        super(binding);
    }
}
