/*
 * Holds the playback settings page's views: three video size mode buttons, switches, and slider
 * and prompt text pairs for live and for movie and series playback. The constructor takes twenty
 * seven views and fills fifty one fields; the twenty four extra fields are further names for views
 * already stored, so some views carry two or three names. Any state changed through one name, such
 * as a slider value, listener or text, is seen through every other name of that view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.widget.ScrollView;
import com.google.android.material.slider.Slider;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_settings_playback_prefs: video size, buffering, retries and watching.
 * Fields follow the constructor order the inflater passes; the second names are the ones other
 * classes read the same views by.
 */
public final class PlaybackPrefsBinding implements ViewBinding {
    public final ScrollView root;
    public final SwitchCompat autoResumePlayback;
    public final SwitchCompat rememberPositionOptionSwitch;
    public final ConstraintLayout container;
    public final AppCompatButton defaultLiveVideoSizeMode;
    public final AppCompatButton defaultSeriesVideoSizeMode;
    public final AppCompatButton defaultVodVideoSizeMode;
    public final Slider liveMaxPlaybackRetries;
    public final AppCompatTextView liveMaxPlaybackRetriesPrompt;
    public final AppCompatTextView maxPlaybackRetriesText;
    public final Slider liveStartBufferingDuration;
    public final Slider liveStartBuffering;
    public final AppCompatTextView liveStartBufferingPrompt;
    public final AppCompatTextView startBufferSecondsText;
    public final Slider liveStopBufferingDuration;
    public final Slider liveStopBuffering;
    public final Slider stopBufferSecondsSlider;
    public final AppCompatTextView liveStopBufferingPrompt;
    public final Slider minTimeToRememberPosition;
    public final Slider minTimeToRememberPositionSlider;
    public final Slider rememberWatchingPosition;
    public final LinearLayoutCompat minTimeToRememberPositionLayout;
    public final LinearLayoutCompat rememberWatchingPositionContainer;
    public final AppCompatTextView minTimeToRememberPositionPrompt;
    public final AppCompatTextView minTimeToRememberPositionText;
    public final AppCompatTextView rememberWatchingPositionPrompt;
    public final SwitchCompat rememberLiveVideoSizeMode;
    public final SwitchCompat rememberLiveStreamVideoSizeMode;
    public final SwitchCompat rememberWatching;
    public final Slider timeLeftToMarkStreamAsWatched;
    public final Slider timeLeftToMarkWatchedSlider;
    public final Slider setWatchedWhenLeft;
    public final AppCompatTextView timeLeftToMarkStreamAsWatchedPrompt;
    public final AppCompatTextView timeLeftToMarkWatchedText;
    public final AppCompatTextView setWatchedWhenLeftPrompt;
    public final AppCompatTextView videoFastForwardRewindPrompt;
    public final AppCompatTextView fastForwardRewindStepText;
    public final AppCompatTextView fastForwardRewindSpeedPrompt;
    public final Slider videoFastForwardRewindSpeed;
    public final Slider fastForwardRewindSpeed;
    public final Slider vodSeriesMaxPlaybackRetries;
    public final AppCompatTextView vodSeriesMaxPlaybackRetriesPrompt;
    public final AppCompatTextView secondaryPlaybackRetriesText;
    public final Slider vodSeriesStartBufferingDuration;
    public final Slider vodSeriesStartBuffering;
    public final AppCompatTextView vodSeriesStartBufferingPrompt;
    public final AppCompatTextView startBufferMinutesText;
    public final Slider vodSeriesStopBufferingDuration;
    public final Slider vodSeriesStopBuffering;
    public final Slider stopBufferMinutesSlider;
    public final AppCompatTextView vodSeriesStopBufferingPrompt;

    /**
     * Arguments come in alphabetical order of their names after root; because many share a type, a
     * caller that swaps two sliders or two prompts still compiles but binds each name to the wrong
     * view.
     */
    public PlaybackPrefsBinding(ScrollView root, SwitchCompat autoResumePlayback, ConstraintLayout container, AppCompatButton defaultLiveVideoSizeMode, AppCompatButton defaultSeriesVideoSizeMode, AppCompatButton defaultVodVideoSizeMode, Slider liveMaxPlaybackRetries, AppCompatTextView liveMaxPlaybackRetriesPrompt, Slider liveStartBufferingDuration, AppCompatTextView liveStartBufferingPrompt, Slider liveStopBufferingDuration, AppCompatTextView liveStopBufferingPrompt, Slider minTimeToRememberPosition, LinearLayoutCompat minTimeToRememberPositionLayout, AppCompatTextView minTimeToRememberPositionPrompt, SwitchCompat rememberLiveVideoSizeMode, SwitchCompat rememberWatching, Slider timeLeftToMarkStreamAsWatched, AppCompatTextView timeLeftToMarkStreamAsWatchedPrompt, AppCompatTextView videoFastForwardRewindPrompt, Slider videoFastForwardRewindSpeed, Slider vodSeriesMaxPlaybackRetries, AppCompatTextView vodSeriesMaxPlaybackRetriesPrompt, Slider vodSeriesStartBufferingDuration, AppCompatTextView vodSeriesStartBufferingPrompt, Slider vodSeriesStopBufferingDuration, AppCompatTextView vodSeriesStopBufferingPrompt) {
        this.root = root;
        this.autoResumePlayback = autoResumePlayback;
        // rememberPositionOptionSwitch is the auto resume switch, not rememberWatching, which is a
        // separate switch with no second name.
        this.rememberPositionOptionSwitch = autoResumePlayback;
        this.container = container;
        this.defaultLiveVideoSizeMode = defaultLiveVideoSizeMode;
        this.defaultSeriesVideoSizeMode = defaultSeriesVideoSizeMode;
        this.defaultVodVideoSizeMode = defaultVodVideoSizeMode;
        this.liveMaxPlaybackRetries = liveMaxPlaybackRetries;
        this.liveMaxPlaybackRetriesPrompt = liveMaxPlaybackRetriesPrompt;
        // maxPlaybackRetriesText names the live retries prompt; the movie and series prompt is
        // named secondaryPlaybackRetriesText further down.
        this.maxPlaybackRetriesText = liveMaxPlaybackRetriesPrompt;
        this.liveStartBufferingDuration = liveStartBufferingDuration;
        this.liveStartBuffering = liveStartBufferingDuration;
        this.liveStartBufferingPrompt = liveStartBufferingPrompt;
        // The fields with Seconds in their names, startBufferSecondsText and
        // stopBufferSecondsSlider, point at live views, while those with Minutes point at the
        // movie and series views.
        this.startBufferSecondsText = liveStartBufferingPrompt;
        this.liveStopBufferingDuration = liveStopBufferingDuration;
        this.liveStopBuffering = liveStopBufferingDuration;
        // The live stop buffering slider has three names but its prompt has only
        // liveStopBufferingPrompt, unlike the start buffering pair where both views have two.
        this.stopBufferSecondsSlider = liveStopBufferingDuration;
        this.liveStopBufferingPrompt = liveStopBufferingPrompt;
        this.minTimeToRememberPosition = minTimeToRememberPosition;
        this.minTimeToRememberPositionSlider = minTimeToRememberPosition;
        // rememberWatchingPosition is not a switch: it is the minimum time slider, a Slider like
        // minTimeToRememberPositionSlider and the field it copies.
        this.rememberWatchingPosition = minTimeToRememberPosition;
        this.minTimeToRememberPositionLayout = minTimeToRememberPositionLayout;
        // The layout holding the minimum time controls is also reachable as
        // rememberWatchingPositionContainer, so hiding it under either name hides the same group.
        this.rememberWatchingPositionContainer = minTimeToRememberPositionLayout;
        this.minTimeToRememberPositionPrompt = minTimeToRememberPositionPrompt;
        this.minTimeToRememberPositionText = minTimeToRememberPositionPrompt;
        this.rememberWatchingPositionPrompt = minTimeToRememberPositionPrompt;
        this.rememberLiveVideoSizeMode = rememberLiveVideoSizeMode;
        // rememberLiveStreamVideoSizeMode and rememberLiveVideoSizeMode are one switch; the
        // checked state read through either is the same.
        this.rememberLiveStreamVideoSizeMode = rememberLiveVideoSizeMode;
        this.rememberWatching = rememberWatching;
        this.timeLeftToMarkStreamAsWatched = timeLeftToMarkStreamAsWatched;
        this.timeLeftToMarkWatchedSlider = timeLeftToMarkStreamAsWatched;
        // timeLeftToMarkStreamAsWatched, timeLeftToMarkWatchedSlider and setWatchedWhenLeft are
        // one slider, and the next three fields are one prompt, so code updating the prompt after
        // a slider change may use any of those names.
        this.setWatchedWhenLeft = timeLeftToMarkStreamAsWatched;
        this.timeLeftToMarkStreamAsWatchedPrompt = timeLeftToMarkStreamAsWatchedPrompt;
        this.timeLeftToMarkWatchedText = timeLeftToMarkStreamAsWatchedPrompt;
        this.setWatchedWhenLeftPrompt = timeLeftToMarkStreamAsWatchedPrompt;
        this.videoFastForwardRewindPrompt = videoFastForwardRewindPrompt;
        this.fastForwardRewindStepText = videoFastForwardRewindPrompt;
        // fastForwardRewindSpeedPrompt and fastForwardRewindStepText are the same prompt view even
        // though one name says speed and the other step; the slider it describes is stored just
        // below under two names.
        this.fastForwardRewindSpeedPrompt = videoFastForwardRewindPrompt;
        this.videoFastForwardRewindSpeed = videoFastForwardRewindSpeed;
        this.fastForwardRewindSpeed = videoFastForwardRewindSpeed;
        // vodSeriesMaxPlaybackRetries has no second name, matching liveMaxPlaybackRetries.
        this.vodSeriesMaxPlaybackRetries = vodSeriesMaxPlaybackRetries;
        this.vodSeriesMaxPlaybackRetriesPrompt = vodSeriesMaxPlaybackRetriesPrompt;
        this.secondaryPlaybackRetriesText = vodSeriesMaxPlaybackRetriesPrompt;
        this.vodSeriesStartBufferingDuration = vodSeriesStartBufferingDuration;
        this.vodSeriesStartBuffering = vodSeriesStartBufferingDuration;
        this.vodSeriesStartBufferingPrompt = vodSeriesStartBufferingPrompt;
        this.startBufferMinutesText = vodSeriesStartBufferingPrompt;
        this.vodSeriesStopBufferingDuration = vodSeriesStopBufferingDuration;
        this.vodSeriesStopBuffering = vodSeriesStopBufferingDuration;
        // stopBufferMinutesSlider is the movie and series stop buffering slider; its prompt on the
        // next line keeps a single name.
        this.stopBufferMinutesSlider = vodSeriesStopBufferingDuration;
        this.vodSeriesStopBufferingPrompt = vodSeriesStopBufferingPrompt;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
