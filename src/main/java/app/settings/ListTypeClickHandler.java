/*
 * Click handler for the three list type buttons of the hidden-streams screen. The selector fixed
 * at construction picks live (0), vod (1) or series (any other value). Each click marks exactly
 * that button selected and the other two unselected, then asks the fragment to load that type,
 * always with true as the second argument.
 */
package app.settings;

import android.view.View;

import app.binding.HiddenStreamsBinding;

public final class ListTypeClickHandler implements View.OnClickListener {
    public final int selector;
    public final HiddenStreamsFragment owner;

    public ListTypeClickHandler(HiddenStreamsFragment hiddenStreamsFragment, int i) {
        this.selector = i;
        this.owner = hiddenStreamsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        HiddenStreamsFragment hiddenStreamsFragment = this.owner;
        switch (i) {
            case 0:
                ((HiddenStreamsBinding) hiddenStreamsFragment.getBinding()).liveButton.setSelected(true);
                ((HiddenStreamsBinding) hiddenStreamsFragment.getBinding()).vodButton.setSelected(false);
                ((HiddenStreamsBinding) hiddenStreamsFragment.getBinding()).seriesButton.setSelected(false);
                hiddenStreamsFragment.loadStreams("live", true);
                // The selection state is set before loadStreams runs, so the buttons already show
                // the chosen type while it loads.
                break;
            case 1:
                ((HiddenStreamsBinding) hiddenStreamsFragment.getBinding()).liveButton.setSelected(false);
                ((HiddenStreamsBinding) hiddenStreamsFragment.getBinding()).vodButton.setSelected(true);
                ((HiddenStreamsBinding) hiddenStreamsFragment.getBinding()).seriesButton.setSelected(false);
                hiddenStreamsFragment.loadStreams("vod", true);
                break;
            // Any selector other than 0 or 1, negatives included, lands here and loads series.
            default:
                ((HiddenStreamsBinding) hiddenStreamsFragment.getBinding()).liveButton.setSelected(false);
                ((HiddenStreamsBinding) hiddenStreamsFragment.getBinding()).vodButton.setSelected(false);
                ((HiddenStreamsBinding) hiddenStreamsFragment.getBinding()).seriesButton.setSelected(true);
                hiddenStreamsFragment.loadStreams("series", true);
                break;
        }
    }
}
