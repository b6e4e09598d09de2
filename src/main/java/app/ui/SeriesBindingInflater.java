/*
 * Builds the view binding for the series screen. Implemented as a Kotlin function object that
 * takes a LayoutInflater. invoke inflates the series layout with no parent, then looks up each
 * required child by id in a fixed order, nesting one check inside the next. When every lookup
 * succeeds it returns a SeriesBinding that holds the root and the found views. Otherwise it throws
 * a NullPointerException naming the first id that was missing.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SeriesBinding;

import com.obletix.R;
import com.obletix.custom.ui.AutoScrollingTextView;

public final class SeriesBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    /**
     * Shared stateless instance, so callers pass one object wherever a one-argument function from
     * LayoutInflater to a binding is expected. The arguments give arity 1, no flags, and the owner
     * class, name and signature strings that Kotlin reflection reports for this function
     * reference.
     */
    public static final SeriesBindingInflater INSTANCE = new SeriesBindingInflater(1, 0, SeriesBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/obletix/databinding/ActivitySeriesBinding;");

    /**
     * Takes flags before owner but passes them to the superclass in the order that
     * FunctionReferenceImpl declares.
     */
    public SeriesBindingInflater(int arity, int flags, Class owner, String name, String signature) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        LayoutInflater p0 = (LayoutInflater) o;
        // A null inflater fails here with Kotlin's parameter-null exception, before any inflation
        // work is done.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
        // Passing no parent with attachToRoot false returns a detached root view, which the caller
        // is expected to place itself.
        View viewInflate = p0.inflate(R.layout.activity_series, null, false);
        // i holds the id of the view being looked up, reported when it is missing
        int i = R.id.barrier1;
        // The barrier must exist for the binding to be built, but it is only checked and is not
        // passed to SeriesBinding.
        if ((Barrier) com.bumptech.glide.ViewHelpers.findChild(viewInflate, R.id.barrier1) != null) {
            // Each id is stored in i before its lookup. If a lookup fails, control drops out of
            // the nested ifs with i still naming that view. To add a view, keep this
            // assign-then-look-up order.
            i = R.id.left_list;
            RecyclerView leftList = (RecyclerView) com.bumptech.glide.ViewHelpers.findChild(viewInflate, R.id.left_list);
            if (leftList != null) {
                i = R.id.left_list_container;
                BrowseFrameLayout leftListContainer = (BrowseFrameLayout) com.bumptech.glide.ViewHelpers.findChild(viewInflate, R.id.left_list_container);
                if (leftListContainer != null) {
                    i = R.id.loading_info;
                    ProgressBar loadingInfo = (ProgressBar) com.bumptech.glide.ViewHelpers.findChild(viewInflate, R.id.loading_info);
                    if (loadingInfo != null) {
                        i = R.id.no_episodes;
                        AppCompatTextView noEpisodes = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(viewInflate, R.id.no_episodes);
                        if (noEpisodes != null) {
                            i = R.id.no_seasons;
                            AppCompatTextView noSeasons = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(viewInflate, R.id.no_seasons);
                            if (noSeasons != null) {
                                i = R.id.right_list;
                                RecyclerView rightList = (RecyclerView) com.bumptech.glide.ViewHelpers.findChild(viewInflate, R.id.right_list);
                                if (rightList != null) {
                                    i = R.id.right_list_container;
                                    BrowseFrameLayout rightListContainer = (BrowseFrameLayout) com.bumptech.glide.ViewHelpers.findChild(viewInflate, R.id.right_list_container);
                                    if (rightListContainer != null) {
                                        i = R.id.series_genre;
                                        AppCompatTextView seriesGenre = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(viewInflate, R.id.series_genre);
                                        if (seriesGenre != null) {
                                            i = R.id.series_logo;
                                            AppCompatImageView seriesLogo = (AppCompatImageView) com.bumptech.glide.ViewHelpers.findChild(viewInflate, R.id.series_logo);
                                            if (seriesLogo != null) {
                                                i = R.id.series_name;
                                                AutoScrollingTextView seriesName = (AutoScrollingTextView) com.bumptech.glide.ViewHelpers.findChild(viewInflate, R.id.series_name);
                                                if (seriesName != null) {
                                                    i = R.id.series_plot;
                                                    AppCompatTextView seriesPlot = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(viewInflate, R.id.series_plot);
                                                    if (seriesPlot != null) {
                                                        i = R.id.series_rating;
                                                        AppCompatRatingBar seriesRating = (AppCompatRatingBar) com.bumptech.glide.ViewHelpers.findChild(viewInflate, R.id.series_rating);
                                                        if (seriesRating != null) {
                                                            i = R.id.series_release_date;
                                                            AppCompatTextView seriesReleaseDate = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(viewInflate, R.id.series_release_date);
                                                            if (seriesReleaseDate != null) {
                                                                // The root is cast to ConstraintLayout, so a layout
                                                                // with a different root type throws
                                                                // ClassCastException instead of the missing-view
                                                                // error.
                                                                return new SeriesBinding((ConstraintLayout) viewInflate, leftList, leftListContainer, loadingInfo, noEpisodes, noSeasons, rightList, rightListContainer, seriesGenre, seriesLogo, seriesName, seriesPlot, seriesRating, seriesReleaseDate);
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
        // Reached only when a lookup returned null. For example, if series_logo is absent, every
        // check through series_genre passes, i holds R.id.series_logo, and the message ends with
        // that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
