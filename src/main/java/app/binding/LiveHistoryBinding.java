/*
 * Groups the views of the stream preferences page: switches for adult, watched and
 * remembered-stream behaviour, plus a slider with its prompt text. The constructor fills 18 public
 * final fields from 14 views, giving four of them a second name. The class is left open so
 * FragmentSettingsStreamPrefsBinding can reuse it under another name, and both classes share this
 * single constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ScrollView;
import com.google.android.material.slider.Slider;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_settings_stream_prefs: the stream switches and the live history size.
 * Fields follow the constructor order the inflater passes; the second names are the ones other
 * classes read the same views by.
 */
public class LiveHistoryBinding implements ViewBinding {
    public final ScrollView root;
    public final SwitchCompat autoLockAdultVods;
    public final ConstraintLayout container;
    public final SwitchCompat directVodPlay;
    public final SwitchCompat hideAdultVods;
    /**
     * hideWatched and hideWatchedStreams are stored from the same argument and are one switch.
     */
    public final SwitchCompat hideWatched;
    public final SwitchCompat hideWatchedStreams;
    /**
     * The slider and its prompt each have two names, liveHistoryMax/maxLiveStreamsHistory and
     * liveHistoryMaxPrompt/maxLiveStreamsHistoryPrompt; prompt text updated through one name is
     * seen through the other.
     */
    public final Slider liveHistoryMax;
    public final Slider maxLiveStreamsHistory;
    public final AppCompatTextView liveHistoryMaxPrompt;
    public final AppCompatTextView maxLiveStreamsHistoryPrompt;
    public final SwitchCompat rememberLastCategory;
    /**
     * rememberLastLiveStream and rememberLastWatchedLiveStream are one switch;
     * rememberLastCategory is a separate one.
     */
    public final SwitchCompat rememberLastLiveStream;
    public final SwitchCompat rememberLastWatchedLiveStream;
    public final SwitchCompat reverseUpDownButtons;
    public final SwitchCompat showFavoritesCategory;
    public final SwitchCompat showLiveFavoritesCategory;
    public final SwitchCompat showWatchingCategory;

    /**
     * Any change to this parameter list must be copied into FragmentSettingsStreamPrefsBinding,
     * which forwards its arguments in the same order.
     */
    public LiveHistoryBinding(ScrollView root, SwitchCompat autoLockAdultVods, ConstraintLayout container,
            SwitchCompat directVodPlay, SwitchCompat hideAdultVods, SwitchCompat hideWatched,
            Slider liveHistoryMax, AppCompatTextView liveHistoryMaxPrompt, SwitchCompat rememberLastCategory,
            SwitchCompat rememberLastLiveStream, SwitchCompat reverseUpDownButtons,
            SwitchCompat showFavoritesCategory, SwitchCompat showLiveFavoritesCategory,
            SwitchCompat showWatchingCategory) {
        this.root = root;
        this.autoLockAdultVods = autoLockAdultVods;
        this.container = container;
        this.directVodPlay = directVodPlay;
        this.hideAdultVods = hideAdultVods;
        this.hideWatched = hideWatched;
        this.hideWatchedStreams = hideWatched;
        this.liveHistoryMax = liveHistoryMax;
        this.maxLiveStreamsHistory = liveHistoryMax;
        this.liveHistoryMaxPrompt = liveHistoryMaxPrompt;
        this.maxLiveStreamsHistoryPrompt = liveHistoryMaxPrompt;
        this.rememberLastCategory = rememberLastCategory;
        this.rememberLastLiveStream = rememberLastLiveStream;
        this.rememberLastWatchedLiveStream = rememberLastLiveStream;
        this.reverseUpDownButtons = reverseUpDownButtons;
        this.showFavoritesCategory = showFavoritesCategory;
        this.showLiveFavoritesCategory = showLiveFavoritesCategory;
        this.showWatchingCategory = showWatchingCategory;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
