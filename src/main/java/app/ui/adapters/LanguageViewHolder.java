/*
 * Binds a one-text row of a language list. A click reads the row's kotlin Pair from the adapter's
 * items and calls the adapter's listener as a two-argument function with the pair's first and
 * second values.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.binding.SimpleTextBinding;
import app.loading.BaseViewHolder;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/**
 * Row of a mode-0 TrackSelectionAdapter (the display languages): a click hands the row's language
 * and country to the listener.
 */
public final class LanguageViewHolder extends BaseViewHolder implements View.OnClickListener {

    public final TrackSelectionAdapter adapter;

    public LanguageViewHolder(TrackSelectionAdapter adapter, ViewGroup parent) {
        super(SimpleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        this.adapter = adapter;
        ((SimpleTextBinding) binding).text.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // items must hold Pair elements and listener must be a Function2; otherwise these casts
        // throw ClassCastException.
        Pair language = (Pair) ((List<?>) adapter.items).get(getAbsoluteAdapterPosition());
        ((Function2) adapter.listener).invoke(language.getFirst(), language.getSecond());
    }
}
