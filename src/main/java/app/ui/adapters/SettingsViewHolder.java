/*
 * Inflates one settings menu row and wraps it in a SettingsMenuItemBinding. A click asks the
 * adapter's activity to show the page at the row's position. getStringArg resolves a string
 * resource through the row view's resources.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obletix.R;

import app.binding.SettingsMenuItemBinding;

/**
 * One row of the settings page menu; choosing it shows its page and moves the focus into it.
 */
public final class SettingsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SettingsMenuItemBinding binding;
    public final SettingsMenuAdapter adapter;

    public SettingsViewHolder(SettingsMenuAdapter adapter, ViewGroup parent) {
        // The cast needs list_item_settings_menu's root to be an AppCompatTextView; otherwise it
        // throws.
        this(adapter, (AppCompatTextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_settings_menu, parent, false));
    }

    private SettingsViewHolder(SettingsMenuAdapter adapter, AppCompatTextView row) {
        super(row);
        this.adapter = adapter;
        // The same view is passed twice, as the binding's root and as its second view.
        this.binding = new SettingsMenuItemBinding(row, row);
        row.setOnClickListener(this);
    }

    public String getStringArg(int resId) {
        return itemView.getResources().getString(resId);
    }

    @Override
    public void onClick(View view) {
        int position = getBindingAdapterPosition();
        // NO_POSITION, which comes during a removal or before layout, is skipped, so showPage only
        // ever gets a real row index.
        if (position != RecyclerView.NO_POSITION) {
            adapter.activity.showPage(position);
        }
    }
}
