/*
 * Holds the view binding for one category row in the category list.
 */
package app.ui.adapters;

import app.loading.BaseViewHolder;
import androidx.viewbinding.ViewBinding;

public final class CategoryViewHolder extends BaseViewHolder {

    public CategoryViewHolder(ViewBinding binding) {
        super(binding);
    }
}
