/*
 * Row holder for EpisodeAdapter that passes its binding to BaseViewHolder.
 */
package app.ui.adapters;

import androidx.viewbinding.ViewBinding;

import app.loading.BaseViewHolder;

public final class EpisodeViewHolder extends BaseViewHolder {
    public EpisodeViewHolder(ViewBinding binding) {
        super(binding);
    }
}
