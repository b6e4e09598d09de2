/*
 * Bundles the views of the live player screen: the main player, a preview player with its layout,
 * loading and error views, a main list and a history list with their empty texts, a number prompt,
 * and two nested bindings for the playback menu and stream info. 17 views fill 26 public final
 * fields, nine of them second names. The static inflate hands the work to
 * LivePlayerBindingInflater and returns its result cast to this class.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_live_player (built by LivePlayerBindingInflater). Fields follow the
 * inflater's order; the second names are the ones the live screen reads the same views by.
 */
public final class LivePlayerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayoutCompat historyListLayout;
    public final LinearLayoutCompat bottomBar;
    public final RecyclerView historyList;
    public final AppCompatTextView label;
    /**
     * label, listTitle and categoryTitle are one text view, so a title set under any of the three
     * names replaces one set under another.
     */
    public final AppCompatTextView listTitle;
    public final AppCompatTextView categoryTitle;
    public final ConstraintLayout listLayout;
    public final ConstraintLayout rightPanel;
    public final RecyclerView mainList;
    public final RecyclerView listRecycler;
    public final AppCompatImageButton menuBack;
    public final AppCompatImageButton backArrow;
    public final TextView noHistory;
    /**
     * previewContainer is the no-history text view, not one of the preview player views.
     */
    public final TextView previewContainer;
    public final TextView noItems;
    public final TextView emptyText;
    public final AppCompatTextView numberPrompt;
    /**
     * playbackMenu and playbackMenuLayout are one nested binding, so its own fields are reached
     * the same way through either name.
     */
    public final PlaybackMenuBinding playbackMenu;
    public final PlaybackMenuBinding playbackMenuLayout;
    public final PlayerView playerPreview;
    public final ConstraintLayout playerPreviewLayout;
    public final PlayerView playerView;
    public final AppCompatTextView previewError;
    public final ProgressBar previewLoading;
    public final PlaybackControlsBinding streamInfo;

    /**
     * Arguments follow the inflater's order; playerPreview and playerView share the PlayerView
     * type, so swapping them at the call site still compiles.
     */
    public LivePlayerBinding(ConstraintLayout root, LinearLayoutCompat historyListLayout, RecyclerView historyList,
            AppCompatTextView label, ConstraintLayout listLayout, RecyclerView mainList, AppCompatImageButton menuBack,
            TextView noHistory, TextView noItems, AppCompatTextView numberPrompt, PlaybackMenuBinding playbackMenu,
            PlayerView playerPreview, ConstraintLayout playerPreviewLayout, PlayerView playerView,
            AppCompatTextView previewError, ProgressBar previewLoading, PlaybackControlsBinding streamInfo) {
        this.root = root;
        this.historyListLayout = historyListLayout;
        this.bottomBar = historyListLayout;
        this.historyList = historyList;
        this.label = label;
        this.listTitle = label;
        this.categoryTitle = label;
        this.listLayout = listLayout;
        this.rightPanel = listLayout;
        this.mainList = mainList;
        this.listRecycler = mainList;
        this.menuBack = menuBack;
        this.backArrow = menuBack;
        this.noHistory = noHistory;
        this.previewContainer = noHistory;
        this.noItems = noItems;
        this.emptyText = noItems;
        this.numberPrompt = numberPrompt;
        this.playbackMenu = playbackMenu;
        this.playbackMenuLayout = playbackMenu;
        this.playerPreview = playerPreview;
        this.playerPreviewLayout = playerPreviewLayout;
        this.playerView = playerView;
        this.previewError = previewError;
        this.previewLoading = previewLoading;
        this.streamInfo = streamInfo;
    }

    /** Inflates activity_live_player (LivePlayerBindingInflater). */
    public static LivePlayerBinding inflate(android.view.LayoutInflater inflater) {
        // The cast fails with ClassCastException if the inflater's result is not a
        // LivePlayerBinding.
        return (LivePlayerBinding) app.ui.LivePlayerBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
