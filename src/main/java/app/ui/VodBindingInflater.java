/*
 * Turns a LayoutInflater into a VodBinding for the VOD details screen, exposed as a one-argument
 * Kotlin function reference through INSTANCE. invoke inflates activity_vod standalone, then looks
 * up twenty-three child IDs in a fixed order, each nested inside the previous non-null check.
 * Before every lookup missingId is set to the ID being sought. If any view is absent, control
 * falls out of the nesting and throws a NullPointerException naming that resource. The buttons and
 * local_info views must exist but are not kept.
 */
package app.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.obletix.R;
import com.obletix.custom.ui.AutoScrollingTextView;

import app.binding.VodBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates the VOD screen binding.
 */
public final class VodBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance with arity 1; the name and signature strings describe the referenced inflate
     * method.
     */
    public static final VodBindingInflater INSTANCE = new VodBindingInflater(1, 0, VodBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/obletix/databinding/ActivityVodBinding;");

    public VodBindingInflater(int arity, int flags, Class owner, String name, String signature) {
        // Flags moves from second to last position because the super constructor takes it last.
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(final Object o) {
        final LayoutInflater inflater = (LayoutInflater) o;
        // Rejects a null inflater before any inflation work, naming the parameter p0.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // A null parent with attachToRoot false returns the layout's own root view, unattached;
        // the later ConstraintLayout cast relies on that.
        final View view = inflater.inflate(R.layout.activity_vod, null, false);
        // These assignments set the order in which views are checked, and the first null lookup
        // wins. With add_favs present and add_watched absent, the message names add_watched even
        // if later views are missing too.
        int missingId = R.id.add_favs;
        final AppCompatButton addFavs = com.bumptech.glide.ViewHelpers.findChild(view, R.id.add_favs);
        if (addFavs != null) {
            missingId = R.id.add_watched;
            final AppCompatButton addWatched = com.bumptech.glide.ViewHelpers.findChild(view, R.id.add_watched);
            if (addWatched != null) {
                missingId = R.id.buttons;
                // buttons is only checked for existence; no reference to it is kept.
                if (com.bumptech.glide.ViewHelpers.findChild(view, R.id.buttons) != null) {
                    // The cast happens partway through the lookups. A root that is not a
                    // ConstraintLayout throws ClassCastException, not the missing-view exception,
                    // once add_favs, add_watched and buttons are found.
                    final ConstraintLayout root = (ConstraintLayout) view;
                    missingId = R.id.hide;
                    final AppCompatButton hide = com.bumptech.glide.ViewHelpers.findChild(view, R.id.hide);
                    if (hide != null) {
                        missingId = R.id.is_adult;
                        final AppCompatTextView isAdult = com.bumptech.glide.ViewHelpers.findChild(view, R.id.is_adult);
                        if (isAdult != null) {
                            missingId = R.id.is_favorite;
                            final AppCompatImageView isFavorite = com.bumptech.glide.ViewHelpers.findChild(view, R.id.is_favorite);
                            if (isFavorite != null) {
                                missingId = R.id.is_locked;
                                final AppCompatImageView isLocked = com.bumptech.glide.ViewHelpers.findChild(view, R.id.is_locked);
                                if (isLocked != null) {
                                    missingId = R.id.is_watched;
                                    final AppCompatImageView isWatched = com.bumptech.glide.ViewHelpers.findChild(view, R.id.is_watched);
                                    if (isWatched != null) {
                                        missingId = R.id.is_watching;
                                        final AppCompatImageView isWatching = com.bumptech.glide.ViewHelpers.findChild(view, R.id.is_watching);
                                        if (isWatching != null) {
                                            missingId = R.id.loading_info;
                                            // The result is typed by the receiving variable, so a
                                            // view of another class at this ID fails with
                                            // ClassCastException rather than returning null.
                                            final ProgressBar loadingInfo = com.bumptech.glide.ViewHelpers.findChild(view, R.id.loading_info);
                                            if (loadingInfo != null) {
                                                missingId = R.id.local_info;
                                                // Like buttons, local_info must exist but is not
                                                // passed to the binding.
                                                if (com.bumptech.glide.ViewHelpers.findChild(view, R.id.local_info) != null) {
                                                    missingId = R.id.lock;
                                                    final AppCompatButton lock = com.bumptech.glide.ViewHelpers.findChild(view, R.id.lock);
                                                    if (lock != null) {
                                                        missingId = R.id.play;
                                                        final AppCompatButton play = com.bumptech.glide.ViewHelpers.findChild(view, R.id.play);
                                                        if (play != null) {
                                                            missingId = R.id.retry;
                                                            final AppCompatButton retry = com.bumptech.glide.ViewHelpers.findChild(view, R.id.retry);
                                                            if (retry != null) {
                                                                missingId = R.id.trailer;
                                                                final AppCompatButton trailer = com.bumptech.glide.ViewHelpers.findChild(view, R.id.trailer);
                                                                if (trailer != null) {
                                                                    missingId = R.id.vod_duration;
                                                                    final AppCompatTextView vodDuration = com.bumptech.glide.ViewHelpers.findChild(view, R.id.vod_duration);
                                                                    if (vodDuration != null) {
                                                                        missingId = R.id.vod_genre;
                                                                        final AppCompatTextView vodGenre = com.bumptech.glide.ViewHelpers.findChild(view, R.id.vod_genre);
                                                                        if (vodGenre != null) {
                                                                            missingId = R.id.vod_logo;
                                                                            final AppCompatImageView vodLogo = com.bumptech.glide.ViewHelpers.findChild(view, R.id.vod_logo);
                                                                            if (vodLogo != null) {
                                                                                missingId = R.id.vod_name;
                                                                                // vod_name must be declared as the app's
                                                                                // AutoScrollingTextView, or a subclass of it, for
                                                                                // this assignment to succeed.
                                                                                final AutoScrollingTextView vodName = com.bumptech.glide.ViewHelpers.findChild(view, R.id.vod_name);
                                                                                if (vodName != null) {
                                                                                    missingId = R.id.vod_plot;
                                                                                    final AppCompatTextView vodPlot = com.bumptech.glide.ViewHelpers.findChild(view, R.id.vod_plot);
                                                                                    if (vodPlot != null) {
                                                                                        missingId = R.id.vod_rating;
                                                                                        // A rating bar here; the same class rule applies as
                                                                                        // for every other lookup.
                                                                                        final AppCompatRatingBar vodRating = com.bumptech.glide.ViewHelpers.findChild(view, R.id.vod_rating);
                                                                                        if (vodRating != null) {
                                                                                            missingId = R.id.vod_release_date;
                                                                                            final AppCompatTextView vodReleaseDate = com.bumptech.glide.ViewHelpers.findChild(view, R.id.vod_release_date);
                                                                                            if (vodReleaseDate != null) {
                                                                                                missingId = R.id.youtube_player_view;
                                                                                                // This is the last required view. Only when it is
                                                                                                // also found does the method return instead of
                                                                                                // throwing.
                                                                                                final YouTubePlayerView youTubePlayerView = com.bumptech.glide.ViewHelpers.findChild(view, R.id.youtube_player_view);
                                                                                                if (youTubePlayerView != null) {
                                                                                                    // Argument order must match VodBinding's
                                                                                                    // constructor: the root is first and again fourth,
                                                                                                    // and the other views follow in lookup order without
                                                                                                    // buttons and local_info.
                                                                                                    return new VodBinding(root, addFavs, addWatched, root, hide, isAdult, isFavorite, isLocked, isWatched, isWatching, loadingInfo, lock, play, retry, trailer, vodDuration, vodGenre, vodLogo, vodName, vodPlot, vodRating, vodReleaseDate, youTubePlayerView);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of whichever nested check failed. If vod_plot is missing,
        // missingId is vod_plot and the message ends with its full resource name.
        final Resources resources = view.getResources();
        final StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resources.getResourceName(missingId));
        // A NullPointerException is thrown although nothing null was dereferenced, so callers see
        // a missing layout view as an NPE carrying this message.
        throw new NullPointerException(sb.toString());
    }
}
