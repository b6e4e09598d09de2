/*
 * Lists one row per SettingsOption in declaration order, titled from the option's titleRes. Each
 * row's view is tagged with its option's value and drawn selected when its position equals
 * selectedIndex.
 */
package app.ui.adapters;

import android.view.ViewGroup;


import androidx.recyclerview.widget.RecyclerView;

import com.obletix.activities.SettingsActivity;

public final class SettingsMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final SettingsActivity activity;

    /**
     * Starts at 0 because the constructor leaves it unset, so the first row is drawn selected
     * until the field is changed.
     */
    public int selectedIndex;

    public SettingsMenuAdapter(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return SettingsOption.values().length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingsViewHolder(this, parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SettingsViewHolder holder = (SettingsViewHolder) viewHolder;
        SettingsOption selection = SettingsOption.values()[position];

        holder.binding.title.setText(holder.getStringArg(selection.titleRes));

        // The tag carries the option's value rather than the row position.
        holder.itemView.setTag(selection.value);
        holder.itemView.setSelected(selectedIndex == position);
    }
}
