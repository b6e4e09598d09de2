/*
 * Row of OptionsAdapter that reports clicks. A click moves the adapter's highlight to this row
 * unless the adapter was built with mode -1, then passes the AspectRatio at this row's position to
 * the adapter's listener.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.SubMenuItemBinding;
import app.loading.BaseViewHolder;

public final class OptionViewHolder extends BaseViewHolder implements View.OnClickListener {

    public final OptionsAdapter adapter;

    public OptionViewHolder(OptionsAdapter adapter, ViewGroup parent) {
        super(SubMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));

        this.adapter = adapter;

        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // mode is the gravity given to OptionsAdapter; with -1 rows are not drawn selected, so the
        // index is left alone.
        if (adapter.mode != -1) {
            int prevIdx = adapter.selectedIndex;

            adapter.selectedIndex = getAbsoluteAdapterPosition();

            // The previous row is redrawn unselected and this row selected, both by reading
            // selectedIndex in onBindViewHolder.
            adapter.notifyItemChanged(prevIdx);
            adapter.notifyItemChanged(adapter.selectedIndex);
        }

        // Positions map straight onto AspectRatio.values() order, the same order the adapter binds
        // titles in.
        AspectRatio currentOption = AspectRatio.values()[getAbsoluteAdapterPosition()];

        adapter.listener.onOptionSelected(currentOption);
    }
}
