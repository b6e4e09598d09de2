/*
 * Backs a category list in which up to two synthetic header rows (favorites, then watching) are
 * placed before the real categories. It keeps the highlighted row in selectedIndex as an absolute
 * row, and headerCount says how many header rows come first. setCategories maps a caller's
 * relative selection to a row, and getRelativeSelection maps a row back: -1 means favorites, -2
 * means watching, and otherwise the value is an index into the real categories. Favorites counts
 * are changed in place on the header row.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.ListItemBinding;
import app.loading.BasePlaylistActivity;
import app.settings.ClickHandlerScreens;

import com.obletix.data.models.stream.Category;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<Category> categories;
    public final BasePlaylistActivity categoryListener;
    public int headerCount;
    public int selectedIndex;

    /**
     * The listener must be a BasePlaylistActivity, or the cast throws a ClassCastException.
     */
    public CategoryAdapter(CategoryListener listener) {
        this.categoryListener = (BasePlaylistActivity) listener;
        this.categories = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        ViewBinding binding = viewHolder.binding;
        View view = viewHolder.itemView;
        // The position is stored on the row view as its tag so that code handling the row view can
        // read it back.
        view.setTag(Integer.valueOf(position));
        view.setSelected(this.selectedIndex == position);

        Category category = (Category) this.categories.get(position);

        ListItemBinding listItemBinding = (ListItemBinding) binding;
        listItemBinding.countText.setText(String.valueOf(category.getStreamsCount()));
        listItemBinding.nameText.setText(category.getName());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
        ViewBinding binding = ListItemBinding.inflate(LayoutInflater.from(parentView.getContext()), parentView);
        CategoryViewHolder holder = new CategoryViewHolder(binding);
        ((ListItemBinding) binding).content.setOnClickListener(new ClickHandlerScreens(this, 3, holder));
        return holder;
    }

    /**
     * Does nothing unless row 0 is the favorites header; it then lowers that header's count by one
     * and rebinds only that row.
     */
    public final void decrementFavorites() {
        ArrayList categories = this.categories;
        if (categories.isEmpty() || !((Category) categories.get(0)).isFavorite()) {
            return;
        }
        int index = 0;
        Category category = (Category) categories.get(index);
        category.setStreamsCount(category.getStreamsCount() - 1);
        notifyItemChanged(index);
    }

    /**
     * Reverses the mapping in setCategories. For example, with both headers present (headerCount
     * 2), selected row 5 returns 3.
     */
    public final int getRelativeSelection() {
        Category category = getSelectedCategory();
        if (category != null && category.isFavorite()) {
            return -1;
        } else if (category != null && category.isWatching()) {
            return -2;
        }
        return selectedIndex - headerCount;
    }

    /**
     * Returns null only when the list is empty; otherwise selectedIndex must be a valid row.
     */
    public final Category getSelectedCategory() {
        ArrayList categories = this.categories;
        if (categories.size() == 0) return null;
        return (Category) categories.get(selectedIndex);
    }

    /**
     * The watching header is at row 0 when there is no favorites header, and at row 1 when one
     * comes before it, so only those two rows are checked.
     */
    public final int getWatchingIndex() {
        ArrayList categories = this.categories;
        if (categories.isEmpty()) {
            return -1;
        } else if (((Category) categories.get(0)).isWatching()) {
            return 0;
        } else if (categories.size() > 1 && ((Category) categories.get(1)).isWatching()) {
            return 1;
        }
        return -1;
    }

    public final void incrementFavorites() {
        ArrayList categories = this.categories;
        if (categories.isEmpty() || !((Category) categories.get(0)).isFavorite()) {
            return;
        }
        int index = 0;
        Category category = (Category) categories.get(index);
        category.setStreamsCount(category.getStreamsCount() + 1);
        notifyItemChanged(index);
    }

    /**
     * A negative favsCount or watchingCount leaves out that header. The stored selection starts at
     * 0 before the mapping below.
     */
    public final void setCategories(Context context, List categories, int selectedIndex, int favsCount, int watchingCount) {
        ArrayList currentCategories = this.categories;
        currentCategories.clear();
        this.headerCount = 0;
        if (favsCount >= 0) {
            currentCategories.add(Category.Companion.favorites(context, favsCount));
            this.headerCount++;
        }
        if (watchingCount >= 0) {
            currentCategories.add(Category.Companion.watching(context, watchingCount));
            this.headerCount++;
        }
        // -1 selects the first entry, -2 the watching header
        int index = 0;
        if (selectedIndex != -1) {
            // With no favorites header, -2 stays at row 0, which is the watching header if one was
            // added.
            if (selectedIndex == -2 && favsCount >= 0) {
                index = 1;
            } else if (selectedIndex != -2) {
                // Example: with both headers, selectedIndex 3 becomes row 5.
                index = selectedIndex + this.headerCount;
            }
        }
        this.selectedIndex = index;
        currentCategories.addAll(categories);
        notifyDataSetChanged();
    }

    /** The row shown as selected (selectedIndex), under the name the live screen reads it by. */
    public final int getSelectedPosition() {
        return selectedIndex;
    }

    /**
     * Same result as getSelectedCategory, including null for an empty list.
     */
    public final Category selectedCategory() {
        return getSelectedCategory();
    }
}
