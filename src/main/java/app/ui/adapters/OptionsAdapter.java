/*
 * Rows follow AspectRatio.values() in declaration order, so a position indexes an enum constant
 * directly both here and in OptionViewHolder. selectedIndex is set once by the constructor and
 * later moved by row clicks; mode keeps the gravity given and decides whether rows show selection
 * at all.
 */
package app.ui.adapters;

import android.view.ViewGroup;

import app.binding.SubMenuItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lists every AspectRatio. The row whose value equals the gravity passed in starts selected, else
 * the index is -1.
 */
public class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final OptionSelectionListener listener;

    public int selectedIndex;

    public final int mode;

    public OptionsAdapter(int gravity, OptionSelectionListener listener) {
        this.mode = gravity;
        this.listener = listener;

        int index = -1;

        AspectRatio[] values = AspectRatio.values();
        int length = values.length;

        // Linear search that keeps the first match: if the third constant's value equals gravity,
        // selectedIndex becomes 2; with no match it stays -1.
        for (int i = 0; i < length; i++) {
            if (values[i].value == gravity) {
                index = i;
                break;
            }
        }

        this.selectedIndex = index;
    }

    @Override
    public final int getItemCount() {
        return AspectRatio.values().length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(this, parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OptionViewHolder holder = (OptionViewHolder) viewHolder;
        AspectRatio option = AspectRatio.values()[position];

        SubMenuItemBinding binding = ((SubMenuItemBinding) holder.binding);

        // Selection is only drawn when a gravity other than -1 was given.
        if (mode != -1)
            binding.content.setSelected(selectedIndex == position);

        binding.nameText.setText(holder.getResourceString(option.titleRes));
    }
}
