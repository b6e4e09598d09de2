/*
 * Holds the series screen's views: two lists with their BrowseFrameLayout containers, a loading
 * indicator, two empty messages and the series details (name, logo, plot, genre, rating, release
 * date). The constructor takes fourteen views and fills twenty one fields; the second names tie
 * the left list to seasons and the right list to episodes, with leftList, seasonsList and seasons
 * being one RecyclerView and rightList, episodesList and episodes another.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obletix.custom.ui.AutoScrollingTextView;

/**
 * View binding of activity_series (built by SeriesBindingInflater). The second names are the ones
 * the series screen reads the same views by.
 */
public final class SeriesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView leftList;
    public final RecyclerView seasonsList;
    public final RecyclerView seasons;
    public final BrowseFrameLayout leftListContainer;
    public final BrowseFrameLayout seasonsLayout;
    public final ProgressBar loadingInfo;
    public final AppCompatTextView noEpisodes;
    public final AppCompatTextView emptyView;
    public final AppCompatTextView noSeasons;
    public final RecyclerView rightList;
    public final RecyclerView episodesList;
    public final RecyclerView episodes;
    public final BrowseFrameLayout rightListContainer;
    public final BrowseFrameLayout episodesLayout;
    public final AppCompatTextView seriesGenre;
    public final AppCompatImageView seriesLogo;
    public final AutoScrollingTextView seriesName;
    public final AppCompatTextView seriesPlot;
    public final AppCompatRatingBar seriesRating;
    public final AppCompatTextView seriesReleaseDate;

    public SeriesBinding(ConstraintLayout root, RecyclerView leftList, BrowseFrameLayout leftListContainer,
            ProgressBar loadingInfo, AppCompatTextView noEpisodes, AppCompatTextView noSeasons, RecyclerView rightList,
            BrowseFrameLayout rightListContainer, AppCompatTextView seriesGenre, AppCompatImageView seriesLogo,
            AutoScrollingTextView seriesName, AppCompatTextView seriesPlot, AppCompatRatingBar seriesRating,
            AppCompatTextView seriesReleaseDate) {
        this.root = root;
        this.leftList = leftList;
        this.seasonsList = leftList;
        this.seasons = leftList;
        this.leftListContainer = leftListContainer;
        // seasonsLayout is the left container and episodesLayout further down is the right one, so
        // a listener set on a container under either name applies to the same frame.
        this.seasonsLayout = leftListContainer;
        this.loadingInfo = loadingInfo;
        this.noEpisodes = noEpisodes;
        // emptyView names the no episodes message only; noSeasons keeps its single name, so code
        // that shows emptyView never touches the seasons message.
        this.emptyView = noEpisodes;
        this.noSeasons = noSeasons;
        this.rightList = rightList;
        this.episodesList = rightList;
        this.episodes = rightList;
        this.rightListContainer = rightListContainer;
        this.episodesLayout = rightListContainer;
        this.seriesGenre = seriesGenre;
        this.seriesLogo = seriesLogo;
        // seriesName is an AutoScrollingTextView from the app's custom widgets, not an
        // AppCompatTextView like the other detail texts.
        this.seriesName = seriesName;
        this.seriesPlot = seriesPlot;
        this.seriesRating = seriesRating;
        this.seriesReleaseDate = seriesReleaseDate;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
