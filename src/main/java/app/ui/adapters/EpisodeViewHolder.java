package app.ui.adapters;

import app.loading.BaseViewHolder;

/**
 * Holder that keeps the binding passed in; EpisodeAdapter wires up its click listener.
 */
public final class EpisodeViewHolder extends BaseViewHolder {
    public EpisodeViewHolder(n5.a_2 binding) {
        super(binding);
    }
}
