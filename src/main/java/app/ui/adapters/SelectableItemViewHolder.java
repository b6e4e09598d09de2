/*
 * Row for TrackSelectionAdapter's mode-1 list. Clicking its text view passes the list entry at
 * this row's position to the adapter's listener as an AdvancedSettingsAction; the first entry is
 * null, the others are format strings.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.binding.SimpleTextBinding;
import app.loading.BaseViewHolder;
import app.settings.AdvancedSettingsAction;

public final class SelectableItemViewHolder extends BaseViewHolder implements View.OnClickListener {

    public final TrackSelectionAdapter adapter;

    public SelectableItemViewHolder(TrackSelectionAdapter adapter, ViewGroup parent) {
        super(SimpleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent));

        this.adapter = adapter;

        ((SimpleTextBinding) binding).text.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // listener is held as Object; the cast holds only for adapters built with the
        // AdvancedSettingsAction constructor.
        AdvancedSettingsAction listener = (AdvancedSettingsAction) adapter.listener;
        listener.invoke(((List<?>) adapter.items).get(getAbsoluteAdapterPosition()));
    }
}
