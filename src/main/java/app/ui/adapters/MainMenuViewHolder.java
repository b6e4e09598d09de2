/*
 * Wraps a main menu item binding in BaseViewHolder, adding no behaviour of its own.
 */
package app.ui.adapters;

import androidx.viewbinding.ViewBinding;

import app.loading.BaseViewHolder;

public final class MainMenuViewHolder extends BaseViewHolder {

    public MainMenuViewHolder(ViewBinding binding) {
        super(binding);
    }
}
