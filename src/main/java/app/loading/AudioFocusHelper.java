/*
 * Static helpers that start an AudioFocusRequest builder for a given focus gain, and set an
 * existing builder not to pause when ducked.
 */
package app.loading;

import android.media.AudioFocusRequest;

public abstract class AudioFocusHelper {
    public static AudioFocusRequest.Builder createFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static AudioFocusRequest.Builder disablePauseWhenDucked(AudioFocusRequest.Builder preset) {
        return preset.setWillPauseWhenDucked(false);
    }
}
