/*
 * Binds the playback controls overlay. bind walks a fixed sequence of child lookups on an already
 * inflated view and builds the binding only when every one succeeds; otherwise it throws a
 * NullPointerException naming the first id that was absent. The constructor stores each found view
 * in a field named after its layout id, then copies those references into a second set of alias
 * fields, so several names share one view object. root and container are the very view passed to
 * bind, and getRoot hands back that same view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextClock;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;

import com.obletix.R;
import com.obletix.custom.ui.AutoScrollingTextView;

import androidx.viewbinding.ViewBinding;

public final class PlaybackControlsBinding implements ViewBinding {
    /**
     * Text view found under adult_only; adultBadge refers to this same object.
     */
    public final AppCompatTextView adultOnlyText;
    /**
     * Found under audio_tracks; audioTrackInfo is an alias of it.
     */
    public final AppCompatTextView audioTracksText;
    /**
     * Same object as root: bind passes the one ConstraintLayout for both parameters, and infoBar
     * aliases it as well.
     */
    public final ConstraintLayout container;
    /**
     * Found under current_duration; positionText is this view, not the total duration text.
     */
    public final AppCompatTextView currentDurationText;
    public final AppCompatTextView endTimeText;
    /**
     * A plain ProgressBar from epg0_progress. Do not confuse it with the field named progressBar,
     * which holds the DefaultTimeBar found under progress.
     */
    public final ProgressBar epg0Progress;
    /**
     * Scrolling text bound from epg0; epg1Text below comes from epg1, and neither has an alias.
     */
    public final AutoScrollingTextView epg0Text;
    public final AutoScrollingTextView epg1Text;
    /**
     * Layout found under epg_info; liveLabel refers to the same object.
     */
    public final ConstraintLayout epgInfo;
    public final AppCompatImageView favoriteIcon;
    /**
     * Bound from the index id; no alias points at it.
     */
    public final AppCompatTextView indexText;
    public final AppCompatImageView lockedIcon;
    public final ImageView logo;
    /**
     * From middle_time; together with startTimeText and endTimeText it is one of three time texts
     * bind requires, and none of them has an alias.
     */
    public final AppCompatTextView middleTimeText;
    public final AppCompatTextView nameText;
    public final AppCompatImageButton playPauseButton;
    /**
     * Named progressBar but typed DefaultTimeBar and bound from the progress id; timeBar aliases
     * it.
     */
    public final DefaultTimeBar progressBar;
    /**
     * Found under progress_info; seekGroup is the same object.
     */
    public final LinearLayoutCompat progressInfo;
    /**
     * Both separators are held as plain View, so the layout may use any view class for them
     * without a cast failing in bind.
     */
    public final View separatorFirst;
    public final View separatorSecond;
    /**
     * Bound from settings; clickArea aliases this same button, so a listener set through either
     * name lands on one view.
     */
    public final AppCompatImageButton settingsButton;
    public final AppCompatTextView speedometerText;
    public final AppCompatTextView startTimeText;
    /**
     * Bound from status. Three aliases, playbackStatus, anchorView and icon, all point at this one
     * view, so a change made through any of them shows through the others.
     */
    public final AppCompatTextView statusText;
    public final AppCompatTextView subtitleTracksText;
    /**
     * From total_duration; durationText below refers to this view.
     */
    public final AppCompatTextView totalDurationText;
    public final ConstraintLayout root;
    public final AppCompatTextView videoTracksText;
    // The same views under the names the player screens read them by
    public final ConstraintLayout infoBar;
    /**
     * The same button as settingsButton, not a separate click target.
     */
    public final AppCompatImageButton clickArea;
    public final ImageView streamIcon;
    public final AppCompatTextView videoTrackInfo;
    public final AppCompatTextView audioTrackInfo;
    public final AppCompatTextView subtitleTrackInfo;
    public final AppCompatTextView streamName;
    public final AppCompatImageView lockIcon;
    public final AppCompatTextView adultBadge;
    public final AppCompatTextView playbackStatus;
    public final AppCompatTextView durationText;
    public final DefaultTimeBar timeBar;
    /**
     * Another name for statusText, not a separate view.
     */
    public final AppCompatTextView anchorView;
    public final AppCompatImageButton playPause;
    public final LinearLayoutCompat seekGroup;
    public final ConstraintLayout liveLabel;
    public final AppCompatTextView positionText;
    public final AppCompatTextView icon;

    /**
     * Takes root and container as separate parameters although bind passes the same view for both.
     * The views are assigned to their fields first and the aliases afterwards.
     */
    public PlaybackControlsBinding(ConstraintLayout root, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ConstraintLayout container, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AutoScrollingTextView autoScrollingTextView, ProgressBar progressBar, AutoScrollingTextView autoScrollingTextView2, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView5, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ImageView imageView, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatImageButton appCompatImageButton, DefaultTimeBar defaultTimeBar, LinearLayoutCompat linearLayoutCompat, View view, View view2, AppCompatImageButton appCompatImageButton2, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13) {
        this.root = root;
        this.adultOnlyText = appCompatTextView;
        this.audioTracksText = appCompatTextView2;
        this.container = container;
        this.currentDurationText = appCompatTextView3;
        this.endTimeText = appCompatTextView4;
        this.epg0Text = autoScrollingTextView;
        this.epg0Progress = progressBar;
        this.epg1Text = autoScrollingTextView2;
        this.epgInfo = constraintLayout2;
        this.indexText = appCompatTextView5;
        this.favoriteIcon = appCompatImageView;
        this.lockedIcon = appCompatImageView2;
        this.logo = imageView;
        this.middleTimeText = appCompatTextView6;
        this.nameText = appCompatTextView7;
        this.playPauseButton = appCompatImageButton;
        this.progressBar = defaultTimeBar;
        this.progressInfo = linearLayoutCompat;
        this.separatorFirst = view;
        this.separatorSecond = view2;
        this.settingsButton = appCompatImageButton2;
        this.speedometerText = appCompatTextView8;
        this.startTimeText = appCompatTextView9;
        this.statusText = appCompatTextView10;
        this.subtitleTracksText = appCompatTextView11;
        this.totalDurationText = appCompatTextView12;
        this.videoTracksText = appCompatTextView13;
        // The aliases come after the fields they read. Java rejects reading a blank final field
        // through this before it is assigned, so moving these lines up breaks compilation.
        this.infoBar = this.container;
        this.clickArea = this.settingsButton;
        this.streamIcon = this.logo;
        this.videoTrackInfo = this.videoTracksText;
        this.audioTrackInfo = this.audioTracksText;
        this.subtitleTrackInfo = this.subtitleTracksText;
        this.streamName = this.nameText;
        this.lockIcon = this.lockedIcon;
        this.adultBadge = this.adultOnlyText;
        this.playbackStatus = this.statusText;
        this.durationText = this.totalDurationText;
        // timeBar takes the DefaultTimeBar field, not epg0Progress.
        this.timeBar = this.progressBar;
        // anchorView, like playbackStatus above and icon below, resolves to statusText.
        this.anchorView = this.statusText;
        this.playPause = this.playPauseButton;
        this.seekGroup = this.progressInfo;
        this.liveLabel = this.epgInfo;
        // positionText shows the current_duration view, while durationText above shows
        // total_duration.
        this.positionText = this.currentDurationText;
        // The status text carries the network type icon
        this.icon = this.statusText;
    }

    /**
     * Expects view to be the already inflated controls root; it inflates nothing itself and only
     * searches view's children.
     */
    public static PlaybackControlsBinding bind(View view) {
        // missingId is reassigned just before each lookup. Whichever lookup first returns null
        // leaves its own id here when control drops out of the nested ifs to the throw.
        int missingId = R.id.adult_only;
        AppCompatTextView appCompatTextView = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.adult_only);
        if (appCompatTextView != null) {
            missingId = R.id.audio_tracks;
            // Example: if adult_only is found but audio_tracks is not, missingId is
            // R.id.audio_tracks at the throw and the message names that resource.
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.audio_tracks);
            if (appCompatTextView2 != null) {
                missingId = R.id.barrier;
                // The barrier must exist, but no field keeps a reference to it.
                if (((Barrier) com.bumptech.glide.ViewHelpers.findChild(view, R.id.barrier)) != null) {
                    // The root is cast only after three children were found. A root that is not a
                    // ConstraintLayout throws ClassCastException here instead of the missing-view
                    // exception.
                    ConstraintLayout container = (ConstraintLayout) view;
                    missingId = R.id.current_duration;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.current_duration);
                    if (appCompatTextView3 != null) {
                        missingId = R.id.details;
                        // The details layout must exist, but the binding does not store it.
                        if (((LinearLayoutCompat) com.bumptech.glide.ViewHelpers.findChild(view, R.id.details)) != null) {
                            missingId = R.id.end_time;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.end_time);
                            if (appCompatTextView4 != null) {
                                missingId = R.id.epg0;
                                AutoScrollingTextView autoScrollingTextView = (AutoScrollingTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.epg0);
                                if (autoScrollingTextView != null) {
                                    missingId = R.id.epg0_progress;
                                    // Looked up as a plain ProgressBar; it is distinct from the
                                    // DefaultTimeBar fetched later under progress.
                                    ProgressBar progressBar = (ProgressBar) com.bumptech.glide.ViewHelpers.findChild(view, R.id.epg0_progress);
                                    if (progressBar != null) {
                                        missingId = R.id.epg1;
                                        AutoScrollingTextView autoScrollingTextView2 = (AutoScrollingTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.epg1);
                                        if (autoScrollingTextView2 != null) {
                                            missingId = R.id.epg_info;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.ViewHelpers.findChild(view, R.id.epg_info);
                                            if (constraintLayout != null) {
                                                missingId = R.id.index;
                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.index);
                                                if (appCompatTextView5 != null) {
                                                    missingId = R.id.is_favorite;
                                                    AppCompatImageView appCompatImageView = (AppCompatImageView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.is_favorite);
                                                    if (appCompatImageView != null) {
                                                        missingId = R.id.is_locked;
                                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.is_locked);
                                                        if (appCompatImageView2 != null) {
                                                            missingId = R.id.logo;
                                                            // Cast to the plain ImageView type, so an AppCompat
                                                            // or other ImageView subclass in the layout still
                                                            // passes.
                                                            ImageView imageView = (ImageView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.logo);
                                                            if (imageView != null) {
                                                                missingId = R.id.middle_time;
                                                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.middle_time);
                                                                if (appCompatTextView6 != null) {
                                                                    missingId = R.id.name;
                                                                    AppCompatTextView appCompatTextView7 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.name);
                                                                    if (appCompatTextView7 != null) {
                                                                        missingId = R.id.play_pause;
                                                                        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) com.bumptech.glide.ViewHelpers.findChild(view, R.id.play_pause);
                                                                        if (appCompatImageButton != null) {
                                                                            missingId = R.id.progress;
                                                                            // Must be a media3 DefaultTimeBar; a different view
                                                                            // class under this id throws ClassCastException
                                                                            // rather than the missing-view exception.
                                                                            DefaultTimeBar defaultTimeBar = (DefaultTimeBar) com.bumptech.glide.ViewHelpers.findChild(view, R.id.progress);
                                                                            if (defaultTimeBar != null) {
                                                                                missingId = R.id.progress_info;
                                                                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) com.bumptech.glide.ViewHelpers.findChild(view, R.id.progress_info);
                                                                                if (linearLayoutCompat != null) {
                                                                                    missingId = R.id.separator0;
                                                                                    // Separators are fetched without a cast, so only
                                                                                    // their absence can make this step fail.
                                                                                    View separatorView = com.bumptech.glide.ViewHelpers.findChild(view, R.id.separator0);
                                                                                    if (separatorView != null) {
                                                                                        missingId = R.id.separator1;
                                                                                        View separatorView2 = com.bumptech.glide.ViewHelpers.findChild(view, R.id.separator1);
                                                                                        if (separatorView2 != null) {
                                                                                            missingId = R.id.settings;
                                                                                            AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) com.bumptech.glide.ViewHelpers.findChild(view, R.id.settings);
                                                                                            if (appCompatImageButton2 != null) {
                                                                                                missingId = R.id.speedometer;
                                                                                                AppCompatTextView appCompatTextView8 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.speedometer);
                                                                                                if (appCompatTextView8 != null) {
                                                                                                    missingId = R.id.start_time;
                                                                                                    AppCompatTextView appCompatTextView9 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.start_time);
                                                                                                    if (appCompatTextView9 != null) {
                                                                                                        missingId = R.id.status;
                                                                                                        // The status view found here later fills four
                                                                                                        // fields: statusText and its three aliases.
                                                                                                        AppCompatTextView appCompatTextView10 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.status);
                                                                                                        if (appCompatTextView10 != null) {
                                                                                                            missingId = R.id.subtitle_tracks;
                                                                                                            AppCompatTextView appCompatTextView11 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.subtitle_tracks);
                                                                                                            if (appCompatTextView11 != null) {
                                                                                                                missingId = R.id.time_now;
                                                                                                                // The clock under time_now must exist, though the
                                                                                                                // binding holds no reference to it.
                                                                                                                if (((TextClock) com.bumptech.glide.ViewHelpers.findChild(view, R.id.time_now)) != null) {
                                                                                                                    missingId = R.id.total_duration;
                                                                                                                    AppCompatTextView appCompatTextView12 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.total_duration);
                                                                                                                    if (appCompatTextView12 != null) {
                                                                                                                        missingId = R.id.video_tracks;
                                                                                                                        AppCompatTextView appCompatTextView13 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.video_tracks);
                                                                                                                        if (appCompatTextView13 != null) {
                                                                                                                            // Passes container twice, once as root and once as
                                                                                                                            // container, so both fields name the view given to
                                                                                                                            // bind.
                                                                                                                            return new PlaybackControlsBinding(container, appCompatTextView, appCompatTextView2, container, appCompatTextView3, appCompatTextView4, autoScrollingTextView, progressBar, autoScrollingTextView2, constraintLayout, appCompatTextView5, appCompatImageView, appCompatImageView2, imageView, appCompatTextView6, appCompatTextView7, appCompatImageButton, defaultTimeBar, linearLayoutCompat, separatorView, separatorView2, appCompatImageButton2, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12, appCompatTextView13);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. Because missingId always holds the id checked
        // last, the message names exactly the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override 
    public View getRoot() {
        // Returns the same object that was passed to bind.
        return this.root;
    }
}
