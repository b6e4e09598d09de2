package app.ui.adapters;

import android.view.ViewGroup;

import app.binding.TextPairBinding;

import com.obletix.activities.SettingsActivity;

import s4.x0;

/**
 * Lists one row per SettingsOption, in enum order, so row position maps straight to an enum
 * constant.
 */
public final class SettingsMenuAdapter extends s4.z_2 {

    public final SettingsActivity activity;

    public int selectedIndex;

    public SettingsMenuAdapter(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int a() {
        return SettingsOption.values().length;
    }

    @Override
    public final x0 g(ViewGroup parent) {
        return new SettingsViewHolder(this, parent);
    }

    @Override
    public final void f(x0 viewHolder, int position) {
        SettingsViewHolder holder = (SettingsViewHolder) viewHolder;
        SettingsOption selection = SettingsOption.values()[position];

        ((TextPairBinding) holder.binding).secondText.setText(holder.getStringArg(selection.titleRes));

        // The tag carries the option's value so click handling can read it from the view instead
        // of from the position.
        holder.w.setTag(selection.value);
        holder.w.setSelected(selectedIndex == position);
    }
}
