/*
 * Callback that is given the category the user picked.
 */
package app.ui.adapters;

import com.obletix.data.models.stream.Category;

public interface CategoryListener {

    void onCategorySelected(Category category);
}
