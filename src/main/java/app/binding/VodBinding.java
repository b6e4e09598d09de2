/*
 * Holds the movie details screen's views: action buttons for play, trailer, favorites, watched,
 * hide and lock, state icons, a loading bar, a retry button, the detail texts and a YouTube player
 * view. The constructor stores the twenty three views it is given, adds seventeen second or third
 * names for some of them, and looks up two more views by id inside root. inflate passes the
 * inflater to a shared inflater object and casts its result.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obletix.R;
import com.obletix.custom.ui.AutoScrollingTextView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * View binding of activity_vod (built by VodBindingInflater, = ActivityVodBinding). The second names
 * are the ones the movie screen and its helpers read the same views by. The inflater checks the
 * buttons row and the local info block without passing them, so they are looked up here.
 */
public final class VodBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentView;
    public final AppCompatButton addFavs;
    public final AppCompatButton favoriteButton;
    public final AppCompatButton addWatched;
    public final AppCompatButton watchedButton;
    public final AppCompatButton hide;
    public final AppCompatButton hideButton;
    public final AppCompatTextView isAdult;
    public final AppCompatTextView adultBadge;
    public final AppCompatImageView isFavorite;
    public final AppCompatImageView isLocked;
    public final AppCompatImageView isWatched;
    public final AppCompatImageView isWatching;
    public final ProgressBar loadingInfo;
    public final ProgressBar loading;
    public final AppCompatButton lock;
    public final AppCompatButton lockButton;
    public final AppCompatButton play;
    public final AppCompatButton playButton;
    public final AppCompatButton retry;
    public final AppCompatButton errorView;
    public final AppCompatButton trailer;
    public final AppCompatButton trailerButton;
    public final AppCompatButton trailerTitle;
    public final AppCompatTextView vodDuration;
    public final AppCompatTextView duration;
    public final AppCompatTextView vodGenre;
    public final AppCompatTextView genre;
    public final AppCompatImageView vodLogo;
    public final AutoScrollingTextView vodName;
    public final AppCompatTextView vodPlot;
    public final AppCompatTextView plot;
    public final AppCompatRatingBar vodRating;
    public final AppCompatRatingBar ratingBar;
    public final AppCompatTextView vodReleaseDate;
    public final AppCompatTextView releaseDate;
    public final YouTubePlayerView youTubePlayerView;
    public final YouTubePlayerView youtubePlayer;
    public final YouTubePlayerView trailerLayout;
    public final View actionsRow;
    public final View detailsLayout;

    /**
     * Arguments follow alphabetical order of their names after root; many share AppCompatButton or
     * AppCompatTextView, so a swap at the call site compiles and binds names to the wrong views.
     */
    public VodBinding(ConstraintLayout root, AppCompatButton addFavs, AppCompatButton addWatched,
            ConstraintLayout contentView, AppCompatButton hide, AppCompatTextView isAdult,
            AppCompatImageView isFavorite, AppCompatImageView isLocked, AppCompatImageView isWatched,
            AppCompatImageView isWatching, ProgressBar loadingInfo, AppCompatButton lock, AppCompatButton play,
            AppCompatButton retry, AppCompatButton trailer, AppCompatTextView vodDuration, AppCompatTextView vodGenre,
            AppCompatImageView vodLogo, AutoScrollingTextView vodName, AppCompatTextView vodPlot,
            AppCompatRatingBar vodRating, AppCompatTextView vodReleaseDate, YouTubePlayerView youTubePlayerView) {
        this.root = root;
        this.contentView = contentView;
        this.addFavs = addFavs;
        this.favoriteButton = addFavs;
        this.addWatched = addWatched;
        this.watchedButton = addWatched;
        this.hide = hide;
        this.hideButton = hide;
        this.isAdult = isAdult;
        // adultBadge is the isAdult text view, typed AppCompatTextView, while the favorite,
        // locked, watched and watching icons have no second names.
        this.adultBadge = isAdult;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
        this.isWatched = isWatched;
        this.isWatching = isWatching;
        this.loadingInfo = loadingInfo;
        this.loading = loadingInfo;
        this.lock = lock;
        this.lockButton = lock;
        this.play = play;
        this.playButton = play;
        this.retry = retry;
        // errorView is the retry button, an AppCompatButton, so code that shows or hides the error
        // state through errorView is toggling that button.
        this.errorView = retry;
        this.trailer = trailer;
        this.trailerButton = trailer;
        // The trailer button carries three names; trailerTitle is that button, not a separate
        // text, so setting text through it changes the button's label.
        this.trailerTitle = trailer;
        this.vodDuration = vodDuration;
        this.duration = vodDuration;
        this.vodGenre = vodGenre;
        this.genre = vodGenre;
        this.vodLogo = vodLogo;
        this.vodName = vodName;
        this.vodPlot = vodPlot;
        this.plot = vodPlot;
        this.vodRating = vodRating;
        this.ratingBar = vodRating;
        this.vodReleaseDate = vodReleaseDate;
        this.releaseDate = vodReleaseDate;
        // youtubePlayer and trailerLayout below are the same YouTubePlayerView, so attaching,
        // showing or hiding it through any of the three names acts on one player.
        this.youTubePlayerView = youTubePlayerView;
        this.youtubePlayer = youTubePlayerView;
        this.trailerLayout = youTubePlayerView;
        // findViewById searches root and its descendants and returns null when no view has the id,
        // so actionsRow and detailsLayout can be null and callers should check them; a null root
        // throws NullPointerException here.
        this.actionsRow = root.findViewById(R.id.buttons);
        this.detailsLayout = root.findViewById(R.id.local_info);
    }

    /** Inflates activity_vod (VodBindingInflater). */
    public static VodBinding inflate(android.view.LayoutInflater inflater) {
        // The cast throws ClassCastException if invoke returns another type, and a null result is
        // returned unchanged.
        return (VodBinding) app.ui.VodBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
