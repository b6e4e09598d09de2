/*
 * Handles the playback screen's sliders by kind. Kinds 0 and 1 are the live start and stop
 * buffering thresholds in seconds, 2 and 3 are the VOD/series start and stop thresholds in
 * minutes, 4 to 7 are single values with a label, and any other kind is the fast forward/rewind
 * step. Each case acts only on user changes, truncates the float to an int, stores it in the view
 * model and refreshes the matching label. The two start sliders also raise their stop slider's
 * minimum and, when needed, its value.
 */
package app.settings;

import com.obletix.R;

import app.binding.PlaybackPrefsBinding;
import settings.PlayerKeys;

import androidx.datastore.preferences.core.Preferences;
import com.google.android.material.slider.Slider;

public final class PlaybackSliderListener implements Slider.OnChangeListener {
    public final int kind;
    public final PlaybackPrefsFragment fragment;

    public PlaybackSliderListener(PlaybackPrefsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        int kind = this.kind;
        PlaybackPrefsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                if (fromUser) {
                    // Truncation toward zero means 12.7 is stored and shown as 12.
                    int intValue = (int) value;
                    // The stop threshold can never be lower than the start threshold
                    // Kept one step below the maximum: a slider whose minimum equals its maximum throws.
                    ((PlaybackPrefsBinding) fragment.getBinding()).stopBufferSecondsSlider.setValueFrom(Math.min(value, ((PlaybackPrefsBinding) fragment.getBinding()).stopBufferSecondsSlider.getValueTo() - 1));
                    // Example: start moved to 12 while stop shows 8. Stop's minimum becomes 12,
                    // stop is raised to 12, its label is refreshed, and both keys are saved as 12.
                    // If stop already showed 15, only the start key would be written.
                    if (((PlaybackPrefsBinding) fragment.getBinding()).stopBufferSecondsSlider.getValue() < value) {
                        ((PlaybackPrefsBinding) fragment.getBinding()).stopBufferSecondsSlider.setValue(value);
                        fragment.showStopBufferingSeconds(intValue);
                        // putAll writes the start and stop keys together in one call instead of
                        // two separate puts.
                        fragment.getViewModel().putAll(new Preferences.Pair(PlayerKeys.liveStartBuffering, intValue), new Preferences.Pair(PlayerKeys.liveStopBuffering, intValue));
                    } else {
                        fragment.getViewModel().put(PlayerKeys.liveStartBuffering, intValue);
                    }
                    ((PlaybackPrefsBinding) fragment.getBinding()).startBufferSecondsText.setText(fragment.getString(R.string.start_buffering_prompt_seconds, Integer.valueOf(intValue)));
                    return;
                }
                return;
            case 1:
                if (fromUser) {
                    int intValue = (int) value;
                    // No check against the start value is made here. The lower bound comes from
                    // the minimum that kind 0 sets on the stop slider.
                    fragment.getViewModel().put(PlayerKeys.liveStopBuffering, intValue);
                    fragment.showStopBufferingSeconds(intValue);
                    return;
                }
                return;
            case 2:
                if (fromUser) {
                    int intValue = (int) value;
                    ((PlaybackPrefsBinding) fragment.getBinding()).stopBufferMinutesSlider.setValueFrom(value);
                    // Same pattern as kind 0. Stop is raised to match start, and both VOD/series
                    // keys are saved together only when stop was lower.
                    if (((PlaybackPrefsBinding) fragment.getBinding()).stopBufferMinutesSlider.getValue() < value) {
                        ((PlaybackPrefsBinding) fragment.getBinding()).stopBufferMinutesSlider.setValue(value);
                        fragment.showStopBufferingMinutes(intValue);
                        fragment.getViewModel().putAll(new Preferences.Pair(PlayerKeys.vodSeriesStartBuffering, intValue), new Preferences.Pair(PlayerKeys.vodSeriesStopBuffering, intValue));
                    } else {
                        fragment.getViewModel().put(PlayerKeys.vodSeriesStartBuffering, intValue);
                    }
                    ((PlaybackPrefsBinding) fragment.getBinding()).startBufferMinutesText.setText(fragment.getString(R.string.start_buffering_prompt_minutes, Integer.valueOf(intValue)));
                    return;
                }
                return;
            case 3:
                if (fromUser) {
                    int intValue = (int) value;
                    // Stores the stop threshold and refreshes its label through the fragment
                    // helper, as kind 2 does when it raises stop.
                    fragment.getViewModel().put(PlayerKeys.vodSeriesStopBuffering, intValue);
                    fragment.showStopBufferingMinutes(intValue);
                    return;
                }
                return;
            case 4:
                if (fromUser) {
                    int intValue = (int) value;
                    // Kinds 4 to 7 each store one key and format their label from a string
                    // resource with the integer.
                    fragment.getViewModel().put(PlayerKeys.rememberWatchingPosition, intValue);
                    ((PlaybackPrefsBinding) fragment.getBinding()).minTimeToRememberPositionText.setText(fragment.getString(R.string.min_time_to_remember_position, Integer.valueOf(intValue)));
                    return;
                }
                return;
            case 5:
                if (fromUser) {
                    int intValue = (int) value;
                    fragment.getViewModel().put(PlayerKeys.setWatchedWhenMinutesLeft, intValue);
                    ((PlaybackPrefsBinding) fragment.getBinding()).timeLeftToMarkWatchedText.setText(fragment.getString(R.string.time_left_to_mark_stream_as_watched, Integer.valueOf(intValue)));
                    return;
                }
                return;
            case 6:
                if (fromUser) {
                    int intValue = (int) value;
                    fragment.getViewModel().put(PlayerKeys.liveMaxPlaybackRetriesWhenError, intValue);
                    ((PlaybackPrefsBinding) fragment.getBinding()).maxPlaybackRetriesText.setText(fragment.getString(R.string.max_playback_retries, Integer.valueOf(intValue)));
                    return;
                }
                return;
            case 7:
                if (fromUser) {
                    int intValue = (int) value;
                    // Kinds 6 and 7 share the max_playback_retries string but write to different
                    // keys and labels.
                    fragment.getViewModel().put(PlayerKeys.vodSeriesMaxPlaybackRetriesWhenError, intValue);
                    ((PlaybackPrefsBinding) fragment.getBinding()).secondaryPlaybackRetriesText.setText(fragment.getString(R.string.max_playback_retries, Integer.valueOf(intValue)));
                    return;
                }
                return;
            // Any kind above 7, or below 0, lands here as the fast forward/rewind step.
            default:
                if (fromUser) {
                    int intValue = (int) value;
                    fragment.getViewModel().put(PlayerKeys.fastForwardRewindSpeed, intValue);
                    ((PlaybackPrefsBinding) fragment.getBinding()).fastForwardRewindStepText.setText(fragment.getString(R.string.video_fast_forward_rewind_prompt, Integer.valueOf(intValue)));
                    return;
                }
                return;
        }
    }
}
