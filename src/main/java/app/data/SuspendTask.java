/*
 * Runs several short main-side jobs (showing an update-check result, refreshing a stream grid or
 * live channel list, choosing where playback starts, opening a playlist, filling VOD details,
 * recording playlist availability, deleting a stream's media cache) as coroutine bodies inside one
 * Function2 class. invoke casts its receiver, calls create to get a fresh instance that carries
 * the same captured values, runs invokeSuspend on that instance with Unit, and returns Unit.
 * invokeSuspend branches on bodyId, and each shown body completes without suspending and returns
 * Unit. An unknown bodyId throws IllegalArgumentException in create, invoke and invokeSuspend
 * alike.
 */
package app.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.SimpleCache;

import app.binding.AppInfoSettingsBinding;
import app.binding.GridBinding;
import app.binding.VodBinding;

import app.playlist.AvailabilityState;
import app.playlist.ResumeDialogBackAction;
import app.playlist.DialogUtils;
import app.playlist.PlaybackAction;

import app.settings.ClickHandlerScreens;

import screens.PlayerLazyValues;
import screens.GridStreamsFocusState;
import app.ui.VodFocusRunnable;
import app.ui.adapters.StreamGridAdapter;

import app.loading.BasePlayerActivity;
import app.loading.BasePlaylistActivity;
import app.loading.ViewMode;

import app.cache.CacheStore;
import lists.RecyclerViewsKt;
import views.ViewUtils;

import com.obletix.R;
import com.obletix.activities.GridStreamsActivity;
import com.obletix.activities.LiveStreamActivity;
import com.obletix.activities.LoadingActivity;
import com.obletix.activities.PlayerActivity;
import com.obletix.activities.PlaylistsActivity;
import com.obletix.activities.SettingsActivity;
import com.obletix.activities.VodActivity;
import com.obletix.data.models.Account;
import com.obletix.data.models.AppUpdate;
import com.obletix.data.models.Playlist;
import com.obletix.data.models.UserAuth;
import com.obletix.data.models.stream.Stream;
import com.obletix.data.models.stream.StreamInfo;
import com.obletix.data.models.stream.series.SeriesEpisode;
import com.obletix.data.models.stream.series.SeriesStream;
import com.obletix.data.models.stream.vod.VodData;
import com.obletix.data.models.stream.vod.VodStream;
import com.obletix.fragments.settings.AppInfoFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One suspend lambda class that serves many bodies; bodyId picks the body, capturedValue holds
 * the captured value and receiverValue the receiver or a second captured value.
 */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared switch key for create, invoke and invokeSuspend; the bodies handled are 3, 7, 8, 9,
     * 10, 11, 12 and 14.
     */
    public final int bodyId;
    /**
     * Not final because body 12's create fills it after construction with the invoke argument; for
     * other bodies it is set by the two-value constructor and holds a Ref, activity or Stream.
     */
    public Object receiverValue;
    /**
     * Passed unchanged into each instance that create builds, so every run of a body sees the same
     * captured object.
     */
    public final Object capturedValue;

    /**
     * Used by bodies that capture two values, so receiverValue is filled here rather than from the
     * invoke argument.
     */
    public SuspendTask(Object receiver, Object captured, Continuation continuation, int classId) {
        // Arity 2 matches Function2: the receiver plus the continuation.
        super(2, continuation);
        this.bodyId = classId;
        this.receiverValue = receiver;
        this.capturedValue = captured;
    }

    /**
     * Used by bodies whose receiverValue is the receiver passed at invoke time, set later in create.
     */
    public SuspendTask(Object captured, Continuation continuation, int classId) {
        super(2, continuation);
        this.bodyId = classId;
        // receiverValue stays null here until create assigns it.
        this.capturedValue = captured;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance is built for each invocation, so no run reuses this object's state; the
        // casts also make a wrongly typed value fail with ClassCastException here rather than
        // inside the body.
        int i = this.bodyId;
        Object captured = this.capturedValue;
        switch (i) {
            case 3:
                // Two-value bodies copy receiverValue from this instance and ignore the invoke
                // argument.
                return new SuspendTask((Ref.ObjectRef) this.receiverValue, (AppInfoFragment) captured, continuation, 3);
            case 7:
                return new SuspendTask((GridStreamsActivity) this.receiverValue, (List) captured, continuation, 7);
            case 8:
                return new SuspendTask((LiveStreamActivity) this.receiverValue, (List) captured, continuation, 8);
            case 9:
                return new SuspendTask((PlayerActivity) this.receiverValue, (Stream) captured, continuation, 9);
            case 10:
                return new SuspendTask((PlaylistsActivity) this.receiverValue, (Playlist) captured, continuation, 10);
            case 11:
                return new SuspendTask((VodActivity) this.receiverValue, (VodData) captured, continuation, 11);
            // Body 12 takes its data from the invoke argument, an AvailabilityState, and stores it
            // as receiverValue on the new task.
            case 12: {
                SuspendTask task = new SuspendTask((BasePlaylistActivity) captured, continuation, 12);
                task.receiverValue = value;
                return task;
            }
            case 14:
                return new SuspendTask((Stream) this.receiverValue, (Context) captured, continuation, 14);
            default:
                throw new IllegalArgumentException("SuspendTask: unknown body " + i);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Every case discards invokeSuspend's return value and reports Unit, so callers only see
        // completion.
        switch (this.bodyId) {
            case 3:
                ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            // Unlike the other cases, the receiver is cast to AvailabilityState, because for body
            // 12 that value is the data the body reads.
            case 12:
                ((SuspendTask) create((AvailabilityState) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("SuspendTask: unknown body " + this.bodyId);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.bodyId;
        Unit unit = Unit.INSTANCE;
        Object captured = this.capturedValue;
        int messageRes = R.string.network_error;
        String episodeUri = null;

        switch (i) {
            // A null lastUpdate on the Account in the Ref means there is nothing newer: the user
            // gets a toast, the button text returns to its idle string and the newUpdate label is
            // hidden. Otherwise the update is shown.
            case 3:
                AppInfoFragment appInfoFragment = (AppInfoFragment) captured;
                Ref.ObjectRef updateRef = (Ref.ObjectRef) this.receiverValue;
                if (((Account) updateRef.element).getLastUpdate() == null) {
                    Toast.makeText((SettingsActivity) appInfoFragment.activity, R.string.app_up_to_date, Toast.LENGTH_SHORT).show();
                    ((AppInfoSettingsBinding) appInfoFragment.getBinding()).checkForUpdate.setText(appInfoFragment.getString(R.string.check_for_update));
                    AppCompatTextView newUpdate = ((AppInfoSettingsBinding) appInfoFragment.getBinding()).newUpdate;
                    ViewUtils.hide(newUpdate);
                } else {
                    AppUpdate lastUpdate = ((Account) updateRef.element).getLastUpdate();
                    // The getter is read a second time, and this check throws if that read now
                    // gives null.
                    Intrinsics.checkNotNull(lastUpdate);
                    appInfoFragment.showUpdate(lastUpdate);
                }
                return unit;
            // Replaces the adapter's list in place and resets the selection to 0 before the size
            // check, so the check and the focus call both see the new list.
            case 7:
                GridStreamsActivity gridStreamsActivity = (GridStreamsActivity) this.receiverValue;
                StreamGridAdapter adapter = gridStreamsActivity.getStreamsAdapter();
                List streams = (List) captured;
                ArrayList items = adapter.items;
                items.clear();
                items.addAll(streams);
                adapter.selectedPosition = 0;
                adapter.notifyDataSetChanged();
                // With an empty list the empty view replaces the grid; otherwise focus moves to
                // the streams and lands on position 0, the selection just set.
                if (gridStreamsActivity.getStreamsAdapter().items.size() == 0) {
                    ViewUtils.show(((GridBinding) gridStreamsActivity.getBinding()).emptyView);
                    ViewUtils.hide(((GridBinding) gridStreamsActivity.getBinding()).streamsList);
                } else {
                    ViewUtils.hide(((GridBinding) gridStreamsActivity.getBinding()).emptyView);
                    ViewUtils.show(((GridBinding) gridStreamsActivity.getBinding()).streamsList);
                    gridStreamsActivity.focusState = GridStreamsFocusState.STREAMS;
                    RecyclerViewsKt.focusItem(((GridBinding) gridStreamsActivity.getBinding()).streamsList, gridStreamsActivity.getStreamsAdapter().selectedPosition);
                }
                return unit;
            case 8:
                // Pushes the captured streams into the channel list, then applies the info-bar
                // defaults for LIVE mode.
                LiveStreamActivity liveStreamActivity = (LiveStreamActivity) this.receiverValue;
                liveStreamActivity.getChannelList().updateStreams(0, (List) captured);
                BasePlayerActivity.applyInfoBarStateDefaults(liveStreamActivity, ViewMode.LIVE, 0, false, 6);
                return unit;
            // When the playlist has no UserAuth nothing happens: no URI is set and playback is not
            // prepared.
            case 9:
                Stream stream = (Stream) captured;
                PlayerActivity playerActivity = (PlayerActivity) this.receiverValue;
                UserAuth userAuth = playerActivity.getPlaylist().getUserAuth();
                if (userAuth != null) {
                    // A VodStream builds its URI with the user's default output format; any other
                    // stream is played through the current series episode's URI.
                    if (stream instanceof VodStream) {
                        Uri uri = Uri.parse(((VodStream) stream).getStreamUri(userAuth, playerActivity.getPrefs().getDefaultOutputFormat()));
                        Intrinsics.checkNotNull(uri);
                        playerActivity.uri = uri;
                    } else {
                        SeriesEpisode episode = playerActivity.getEpisode();
                        if (episode != null) {
                            episodeUri = episode.getStreamUri(userAuth);
                        }
                        Uri uri = Uri.parse(episodeUri);
                        Intrinsics.checkNotNull(uri);
                        playerActivity.uri = uri;
                    }
                    // A saved position of 0 starts from the beginning; a series resumes only when
                    // its stored episode number and season both match the current episode.
                    if (stream.getLastStopPosition() == 0 || !(stream instanceof VodStream)) {
                        if (stream.getLastStopPosition() != 0 && !(stream instanceof VodStream)) {
                            SeriesEpisode episode2 = playerActivity.getEpisode();
                            if (episode2 == null) {
                                playerActivity.preparePlayback(true);
                                return unit;
                            }
                            // Any non-VOD stream with a nonzero position is cast to SeriesStream,
                            // so only that stream type may reach this point.
                            SeriesStream seriesStream = (SeriesStream) stream;
                            if (seriesStream.getLastStopEpisode() != episode2.getEpisodeNum()) {
                                playerActivity.preparePlayback(true);
                                return unit;
                            }
                            SeriesEpisode episode3 = playerActivity.getEpisode();
                            if (episode3 == null || seriesStream.getLastStopSeason() != episode3.getSeason()) {
                                playerActivity.preparePlayback(true);
                                return unit;
                            }
                        } else {
                            playerActivity.preparePlayback(true);
                            return unit;
                        }
                    }
                    // With auto-resume on, playback is prepared and then seeks straight to the
                    // saved position without asking.
                    if (playerActivity.getPrefs().getAutoResumePlayback()) {
                        playerActivity.preparePlayback(true);
                        playerActivity.getAttachedPlayer().seekTo(stream.getLastStopPosition());
                    } else {
                        // Without auto-resume, playback is prepared with false and a dialog offers
                        // continue-watching (PlaybackAction with the stream) or
                        // start-from-beginning (PlayerLazyValues); ResumeDialogBackAction is
                        // passed as the dialog's further action.
                        playerActivity.preparePlayback(false);
                        PlaybackAction playbackAction = new PlaybackAction(playerActivity, 2, stream);
                        PlayerLazyValues adapterInitializer = new PlayerLazyValues(playerActivity, 3);
                        ResumeDialogBackAction dependencyProvider = new ResumeDialogBackAction(playerActivity, 1);
                        DialogUtils dialogUtils = DialogUtils.INSTANCE;
                        DialogUtils.showDialog$default(dialogUtils, playerActivity, R.string.resume_playing_title, R.string.resume_playing_message, new Pair(R.string.continue_watching, playbackAction), new Pair(R.string.start_from_beginning, adapterInitializer), dependencyProvider, 32);
                    }
                }
                return unit;
            // Starts LoadingActivity, passing the captured playlist's id through
            // startWithPlaylistId.
            case 10:
                PlaylistsActivity playlistsActivity = (PlaylistsActivity) this.receiverValue;
                playlistsActivity.startWithPlaylistId(new Intent(playlistsActivity, LoadingActivity.class), ((Playlist) captured).getId());
                return unit;
            case 11:
                VodData vodData = (VodData) captured;
                VodActivity vodActivity = (VodActivity) this.receiverValue;
                // The loading indicator is hidden first, so it disappears in all three outcomes
                // below.
                ViewUtils.hide(((VodBinding) vodActivity.getBinding()).loading);
                // Null data means the fetch failed: the error view and a network-error toast are
                // shown, and VodFocusRunnable is posted to contentView, so it runs on a later pass
                // of the main loop, not inside this call.
                if (vodData == null) {
                    ViewUtils.show(((VodBinding) vodActivity.getBinding()).errorView);
                    Toast.makeText(vodActivity, R.string.network_error, Toast.LENGTH_SHORT).show();
                    ((VodBinding) vodActivity.getBinding()).contentView.post(new VodFocusRunnable(vodActivity, 1));
                } else if (vodData.getInfo() == null) {
                    Toast.makeText(vodActivity, R.string.playlist_update_request, Toast.LENGTH_SHORT).show();
                    vodActivity.finish();
                } else {
                    StreamInfo info = vodData.getInfo();
                    Number rating5Based;
                    // The five-based rating is preferred; the plain rating string is the fallback
                    // when it is a number.
                    if (info != null && (rating5Based = info.getRating5Based()) != null) {
                        float floatValue = rating5Based.floatValue();
                        ViewUtils.show(((VodBinding) vodActivity.getBinding()).ratingBar);
                        ((VodBinding) vodActivity.getBinding()).ratingBar.setRating(floatValue);
                    } else {
                        StreamInfo ratingInfo = vodData.getInfo();
                        String rating = ratingInfo != null ? ratingInfo.getRating() : null;
                        Float ratingValue = rating != null ? StringsKt.toFloatOrNull(rating) : null;
                        if (ratingValue != null) {
                            float parseFloat = ratingValue;
                            ViewUtils.show(((VodBinding) vodActivity.getBinding()).ratingBar);
                            ((VodBinding) vodActivity.getBinding()).ratingBar.setRating(parseFloat);
                        }
                    }
                    // Each text field below is read again from getInfo and shown only when it is
                    // non-null and not blank, where whitespace alone counts as blank; an empty
                    // field leaves its view untouched.
                    StreamInfo genreInfo = vodData.getInfo();
                    String genre = genreInfo != null ? genreInfo.getGenre() : null;
                    if (genre != null && !StringsKt.isBlank(genre)) {
                        ViewUtils.show(((VodBinding) vodActivity.getBinding()).genre);
                        ((VodBinding) vodActivity.getBinding()).genre.setText(genre);
                    }
                    StreamInfo releaseInfo = vodData.getInfo();
                    String releaseDate = releaseInfo != null ? releaseInfo.getReleaseDate() : null;
                    if (releaseDate != null && !StringsKt.isBlank(releaseDate)) {
                        ViewUtils.show(((VodBinding) vodActivity.getBinding()).releaseDate);
                        ((VodBinding) vodActivity.getBinding()).releaseDate.setText(releaseDate);
                    }
                    StreamInfo plotInfo = vodData.getInfo();
                    String plot = plotInfo != null ? plotInfo.getPlot() : null;
                    if (plot != null && !StringsKt.isBlank(plot)) {
                        ViewUtils.show(((VodBinding) vodActivity.getBinding()).plot);
                        ((VodBinding) vodActivity.getBinding()).plot.setText(plot);
                    }
                    StreamInfo durationInfo = vodData.getInfo();
                    String duration = durationInfo != null ? durationInfo.getDuration() : null;
                    if (duration != null && !StringsKt.isBlank(duration)) {
                        ViewUtils.show(((VodBinding) vodActivity.getBinding()).duration);
                        ((VodBinding) vodActivity.getBinding()).duration.setText(duration);
                    }
                    StreamInfo trailerInfo = vodData.getInfo();
                    String youtubeTrailer = trailerInfo != null ? trailerInfo.getYoutubeTrailer() : null;
                    // The trailer button appears only when a trailer string is present, and its
                    // click is handled by ClickHandlerScreens, which receives that string.
                    if (youtubeTrailer != null && !StringsKt.isBlank(youtubeTrailer)) {
                        ViewUtils.show(((VodBinding) vodActivity.getBinding()).trailerButton);
                        ((VodBinding) vodActivity.getBinding()).trailerButton.setOnClickListener(new ClickHandlerScreens(vodActivity, 2, youtubeTrailer));
                    }
                }
                return unit;
            // initialized becomes true only for AVAILABLE; any other state, null included, sets it
            // to false.
            case 12:
                AvailabilityState availabilityState = (AvailabilityState) this.receiverValue;
                BasePlaylistActivity basePlaylistActivity3 = (BasePlaylistActivity) captured;
                basePlaylistActivity3.initialized = availabilityState == AvailabilityState.AVAILABLE;
                return unit;
            // The open cache for the stream's id is released before its folder is deleted, so the
            // folder is no longer held by a live SimpleCache instance; the map entry is removed
            // last.
            case 14:
                Context context = (Context) captured;
                HashMap hashMap = CacheStore.entries;
                Stream stream2 = (Stream) this.receiverValue;
                SimpleCache cache = (SimpleCache) hashMap.get(stream2.getCacheId());
                if (cache != null) {
                    cache.release();
                }
                // The folder is cacheDir/media/<cacheId>, for example cacheDir/media/42 for id 42;
                // deletion runs even when no open cache was found.
                SimpleCache.delete(new File(context.getCacheDir(), "media/" + stream2.getCacheId()), new StandaloneDatabaseProvider(context));
                hashMap.remove(stream2.getCacheId());
                return unit;
            default:
                throw new IllegalArgumentException("SuspendTask: unknown body " + i);
        }
    }
}
