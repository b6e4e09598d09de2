/*
 * Handles clicks for the VOD detail screen. The action code chosen at construction selects what
 * the click does. Action 0 starts playback, 1 retries loading, 2 toggles favorite, 3 toggles the
 * parental lock, and 4 runs the lock-guarded action. Any other code toggles watched. Most branches
 * change the activity's current stream and its binding views, then call updateStream.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.playlist.DialogUtils;
import views.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;

import com.obletix.R;
import com.obletix.activities.PlayerActivity;
import com.obletix.activities.VodActivity;
import com.obletix.data.models.Playlist;
import com.obletix.data.models.stream.Stream;
import com.obletix.data.models.stream.vod.VodStream;

public final class VodClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 play, 1 retry, 2 favorite, 3 lock, 4 guarded action, any other value
     * watched.
     */
    public final int action;
    public final VodActivity activity;

    public VodClickListener(VodActivity vodActivity, int i) {
        this.action = i;
        this.activity = vodActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        VodActivity vodActivity = this.activity;
        switch (i) {
            case 0:
                // Only the stream id is passed, so PlayerActivity has to load the rest of the
                // stream itself. Its result comes back through the activity's result launcher.
                Intent intent = new Intent(vodActivity, (Class<?>) PlayerActivity.class);
                VodStream vodStream = vodActivity.stream;
                if (vodStream == null) {
                    // Kotlin's error for reading the lateinit stream before it has been set.
                    Intrinsics.throwUninitializedPropertyAccessException("stream");
                    throw null;
                }
                intent.putExtra("stream_id", vodStream.getId());
                vodActivity.getResultLauncher().launch(intent);
                break;
            case 1:
                ViewUtils.hide(vodActivity.getBinding().retry);
                ViewUtils.show(vodActivity.getBinding().loadingInfo);
                // Starts VodPlaybackLoader in the activity's lifecycle scope on the default
                // dispatcher, so the coroutine is cancelled when the activity's lifecycle ends.
                // The retry button is hidden and the spinner shown first, so the button cannot be
                // pressed again while loading runs.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(vodActivity), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new VodPlaybackLoader(vodActivity, null, 0));
                break;
            case 2:
                Stream stream = vodActivity.stream;
                if (stream == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stream");
                    throw null;
                }
                if (stream.isFavorite()) {
                    Playlist playlist = vodActivity.getPlaylist();
                    // The playlist's favorite count and the activity's favoritesDelta move
                    // together. Removing a favorite lowers both by 1, for example from 5 to 4 and
                    // from 0 to -1.
                    playlist.setFavsCount(playlist.getFavsCount() - 1);
                    vodActivity.favoritesDelta--;
                    Stream stream2 = vodActivity.stream;
                    if (stream2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stream");
                        throw null;
                    }
                    stream2.setFavorite(false);
                    // The button label always names the opposite action to the current state, so
                    // after removal it offers adding.
                    vodActivity.getBinding().favoriteButton.setText(vodActivity.getString(R.string.add_to_favorites));
                    AppCompatImageView favoriteMark = vodActivity.getBinding().isFavorite;
                    Intrinsics.checkNotNullExpressionValue(favoriteMark, "isFavorite");
                    ViewUtils.hide(favoriteMark);
                } else {
                    Playlist playlist = vodActivity.getPlaylist();
                    // Adding mirrors removal: both counters go up by 1 and the favorite mark is
                    // shown.
                    playlist.setFavsCount(playlist.getFavsCount() + 1);
                    vodActivity.favoritesDelta++;
                    Stream stream3 = vodActivity.stream;
                    if (stream3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stream");
                        throw null;
                    }
                    stream3.setFavorite(true);
                    vodActivity.getBinding().favoriteButton.setText(vodActivity.getString(R.string.remove_fav));
                    AppCompatImageView favoriteMark = vodActivity.getBinding().isFavorite;
                    Intrinsics.checkNotNullExpressionValue(favoriteMark, "isFavorite");
                    ViewUtils.show(favoriteMark);
                }
                // Both favorite branches end here, so the changed favorite flag is passed to
                // updateStream.
                vodActivity.updateStream();
                break;
            case 3:
                Stream stream4 = vodActivity.stream;
                if (stream4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stream");
                    throw null;
                }
                if (stream4.isLocked()) {
                    // Unlocking a locked stream goes through the parental lock dialog, which is
                    // given VodLockAction with action 0. That action clears the lock when the
                    // dialog calls it.
                    DialogUtils.showParentalLockDialog(vodActivity, new VodLockAction(vodActivity, 0));
                } else {
                    Stream stream5 = vodActivity.stream;
                    if (stream5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stream");
                        throw null;
                    }
                    // Locking needs no dialog, so it takes effect and is passed to updateStream
                    // right away.
                    stream5.setLocked(true);
                    vodActivity.getBinding().lockButton.setText(vodActivity.getString(R.string.unlock));
                    ViewUtils.show(vodActivity.getBinding().isLocked);
                    vodActivity.updateStream();
                }
                break;
            case 4:
                Stream stream6 = vodActivity.stream;
                if (stream6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stream");
                    throw null;
                }
                if (stream6.isLocked()) {
                    // A locked stream runs performLockedAction only through the dialog's callback,
                    // VodLockAction action 1. An unlocked stream runs it directly.
                    DialogUtils.showParentalLockDialog(vodActivity, new VodLockAction(vodActivity, 1));
                } else {
                    vodActivity.performLockedAction();
                }
                // Runs right after either branch, so in the locked case it happens while the
                // dialog is still open.
                vodActivity.updateStream();
                break;
            default:
                VodStream vodStream2 = vodActivity.stream;
                if (vodStream2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stream");
                    throw null;
                }
                if (vodStream2.isWatched()) {
                    VodStream vodStream3 = vodActivity.stream;
                    if (vodStream3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stream");
                        throw null;
                    }
                    vodStream3.setWatched(false);
                    vodActivity.getBinding().watchedButton.setText(vodActivity.getString(R.string.add_to_watched));
                    AppCompatImageView watchedMark = vodActivity.getBinding().isWatched;
                    Intrinsics.checkNotNullExpressionValue(watchedMark, "isWatched");
                    ViewUtils.hide(watchedMark);
                } else {
                    VodStream vodStream4 = vodActivity.stream;
                    if (vodStream4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stream");
                        throw null;
                    }
                    vodStream4.setWatched(true);
                    Stream stream7 = vodActivity.stream;
                    if (stream7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stream");
                        throw null;
                    }
                    // Marking a title as watched resets its stored stop position to 0, so the
                    // saved resume point is cleared. Unmarking leaves the position unchanged.
                    stream7.setLastStopPosition(0L);
                    AppCompatImageView watchedMark = vodActivity.getBinding().isWatched;
                    Intrinsics.checkNotNullExpressionValue(watchedMark, "isWatched");
                    ViewUtils.show(watchedMark);
                    vodActivity.getBinding().watchedButton.setText(vodActivity.getString(R.string.remove_from_watched));
                }
                vodActivity.updateStream();
                break;
        }
    }
}
