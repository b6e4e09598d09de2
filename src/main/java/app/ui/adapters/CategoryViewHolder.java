package app.ui.adapters;

import app.loading.BaseViewHolder;
import viewbinding.LayoutBinding;

/**
 * Holder for a category row; the click is wired by the adapter.
 */
public final class CategoryViewHolder extends BaseViewHolder {

    public CategoryViewHolder(LayoutBinding binding) {
        super(binding);
    }
}
