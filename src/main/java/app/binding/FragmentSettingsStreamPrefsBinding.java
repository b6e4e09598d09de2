/*
 * Gives the stream preferences binding a second class name and adds nothing of its own: every
 * field, second name and getRoot come from LiveHistoryBinding.
 */
package app.binding;

import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

/**
 * The name StreamPrefsBindingInflater builds fragment_settings_stream_prefs under; the pages read it
 * as LiveHistoryBinding.
 */
public final class FragmentSettingsStreamPrefsBinding extends LiveHistoryBinding {
    /**
     * Takes the same 14 views in the same order as LiveHistoryBinding, so a change to that
     * constructor must be mirrored here.
     */
    public FragmentSettingsStreamPrefsBinding(ScrollView root, SwitchCompat autoLockAdultVods, ConstraintLayout container,
            SwitchCompat directVodPlay, SwitchCompat hideAdultVods, SwitchCompat hideWatched, Slider liveHistoryMax,
            AppCompatTextView liveHistoryMaxPrompt, SwitchCompat rememberLastCategory, SwitchCompat rememberLastLiveStream,
            SwitchCompat reverseUpDownButtons, SwitchCompat showFavoritesCategory, SwitchCompat showLiveFavoritesCategory,
            SwitchCompat showWatchingCategory) {
        // Passing the arguments straight through means the parent also fills the second names for
        // this class.
        super(root, autoLockAdultVods, container, directVodPlay, hideAdultVods, hideWatched, liveHistoryMax,
                liveHistoryMaxPrompt, rememberLastCategory, rememberLastLiveStream, reverseUpDownButtons,
                showFavoritesCategory, showLiveFavoritesCategory, showWatchingCategory);
    }
}
