/*
 * Mirrors player state onto the live preview overlay, which has a loading spinner and an error
 * label. Buffering shows the spinner, ready hides it, and an error shows the label. The player
 * calls these methods; each one reads the views through the activity's binding at call time.
 */
package app.ui;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import views.ViewUtils;

import com.obletix.activities.LiveStreamActivity;

import java.util.List;

public final class LiveStreamPlayerListener implements Player.Listener {
    public final LiveStreamActivity activity;

    public LiveStreamPlayerListener(LiveStreamActivity liveStreamActivity) {
        this.activity = liveStreamActivity;
    }

    // Buffering shows the preview spinner, ready hides it
    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Idle and ended states fall through both checks and leave the overlay as it is.
        if (playbackState != Player.STATE_BUFFERING) {
            if (playbackState == Player.STATE_READY) {
                LiveStreamActivity liveStreamActivity = this.activity;
                ProgressBar previewLoading = liveStreamActivity.getBinding().previewLoading;
                ViewUtils.hide(previewLoading);
                AppCompatTextView previewError = liveStreamActivity.getBinding().previewError;
                // Ready hides the error label too, so a stream that recovers after an error clears
                // the message.
                ViewUtils.hide(previewError);
                return;
            }
            return;
        }
        LiveStreamActivity liveStreamActivity = this.activity;
        ProgressBar previewLoading = liveStreamActivity.getBinding().previewLoading;
        ViewUtils.show(previewLoading);
        AppCompatTextView previewError = liveStreamActivity.getBinding().previewError;
        // A new buffering phase also hides any old error, so the spinner and the error label are
        // never shown together by this path.
        ViewUtils.hide(previewError);
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        // On an error the spinner is hidden as well, since buffering will not end on its own.
        LiveStreamActivity liveStreamActivity = this.activity;
        ProgressBar previewLoading = liveStreamActivity.getBinding().previewLoading;
        ViewUtils.hide(previewLoading);
        AppCompatTextView previewError = liveStreamActivity.getBinding().previewError;
        ViewUtils.show(previewError);
    }
}
