package app.data;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.SimpleCache;

import app.binding.AppInfoSettingsBinding;
import app.binding.GridBinding;
import app.binding.ProgressSwitcherBinding;
import app.binding.VodBinding;

import app.playlist.AvailabilityState;
import app.playlist.DependencyProvider;
import app.playlist.DialogUtils;
import app.playlist.PlaybackAction;
import app.playlist.UpdateInstaller;

import app.settings.ClickHandler;

import app.async.ProducerCoroutine;

import app.ui.AdapterInitializer;
import app.ui.StreamSection;
import app.ui.VodFocusRunnable;
import app.ui.adapters.StreamGridAdapter;

import app.loading.BasePlayerActivity;
import app.loading.BasePlaylistActivity;
import app.loading.PlaylistLoadingActivity;
import app.loading.ViewMode;

import app.cache.CacheRegistry;
import app.coroutines.CoroutineHelpers;
import app.coroutines.LaunchedCoroutine;
import app.flow.ReadOnlyFlow;
import app.io.StreamUtils;
import app.lists.ListSelector;
import app.migration.EmptySetHolder;
import app.player.SeekablePlayer;
import app.prefs.PrefPair;
import app.prefs.PreferenceKey;
import app.prefs.PrefsReader;
import app.severity.HighSeverity;
import app.severity.Severity;
import app.tasks.DeferredAwaitTask;
import app.text.StringUtils;
import app.views.ViewUtils;

import com.obletix.R;
import com.obletix.activities.GridStreamsActivity;
import com.obletix.activities.LiveStreamActivity;
import com.obletix.activities.LoadingActivity;
import com.obletix.activities.PlayerActivity;
import com.obletix.activities.PlaylistsActivity;
import com.obletix.activities.SettingsActivity;
import com.obletix.activities.VodActivity;
import com.obletix.custom.exceptions.PlaylistException;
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
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * One suspend lambda class that serves many bodies; $r8$classId picks the body, f$0 holds the
 * captured value and L$0 the receiver or a second captured value.
 */
public final class SuspendTask extends SuspendLambda implements Function2 {
    public final int $r8$classId;
    public Object L$0;
    public final Object f$0;

    /**
     * Used by bodies that capture two values, so L$0 is filled here rather than from the invoke
     * argument.
     */
    public SuspendTask(Object receiver, Object captured, Continuation continuation, int classId) {
        super(2, continuation);
        this.$r8$classId = classId;
        this.L$0 = receiver;
        this.f$0 = captured;
    }

    /**
     * Used by bodies whose L$0 is the receiver passed at invoke time, set later in create.
     */
    public SuspendTask(Object captured, Continuation continuation, int classId) {
        super(2, continuation);
        this.$r8$classId = classId;
        this.f$0 = captured;
    }

    /**
     * Always selects body 15; the block is the lambda that body will run.
     */
    public SuspendTask(Function2 block, Continuation continuation) {
        super(2, continuation);
        this.$r8$classId = 15;
        this.f$0 = (SuspendLambda) block;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int i = this.$r8$classId;
        Object captured = this.f$0;
        switch (i) {
            case 0: {
                // Bodies 0, 1, 2, 6, 12, 15 and the default take the invoke argument as L$0.
                SuspendTask task = new SuspendTask((PrefPair[]) captured, continuation, 0);
                task.L$0 = value;
                return task;
            }
            case 1: {
                SuspendTask task = new SuspendTask((LifecycleCoroutineScopeImpl) captured, continuation, 1);
                task.L$0 = value;
                return task;
            }
            case 2: {
                SuspendTask task = new SuspendTask((Set) captured, continuation, 2);
                task.L$0 = value;
                return task;
            }
            case 3:
                // Two-value bodies copy L$0 from this instance and ignore the invoke argument.
                return new SuspendTask((Ref.ObjectRef) this.L$0, (AppInfoFragment) captured, continuation, 3);
            case 4:
                return new SuspendTask((UpdateInstaller) this.L$0, (Ref.IntRef) captured, continuation, 4);
            case 5:
                return new SuspendTask((UpdateInstaller) this.L$0, (PackageInstaller.Session) captured, continuation, 5);
            case 6: {
                SuspendTask task = new SuspendTask((ReadOnlyFlow) captured, continuation, 6);
                task.L$0 = value;
                return task;
            }
            case 7:
                return new SuspendTask((GridStreamsActivity) this.L$0, (List) captured, continuation, 7);
            case 8:
                return new SuspendTask((LiveStreamActivity) this.L$0, (List) captured, continuation, 8);
            case 9:
                return new SuspendTask((PlayerActivity) this.L$0, (Stream) captured, continuation, 9);
            case 10:
                return new SuspendTask((PlaylistsActivity) this.L$0, (Playlist) captured, continuation, 10);
            case 11:
                return new SuspendTask((VodActivity) this.L$0, (VodData) captured, continuation, 11);
            case 12: {
                SuspendTask task = new SuspendTask((BasePlaylistActivity) captured, continuation, 12);
                task.L$0 = value;
                return task;
            }
            case 13:
                return new SuspendTask((Throwable) this.L$0, (PlaylistLoadingActivity) captured, continuation, 13);
            case 14:
                return new SuspendTask((Stream) this.L$0, (Context) captured, continuation, 14);
            case 15: {
                SuspendTask task = new SuspendTask((Function2) (SuspendLambda) captured, continuation);
                task.L$0 = value;
                return task;
            }
            // Every id not listed above lands here and is rebuilt as id 16.
            default: {
                SuspendTask task = new SuspendTask((Severity) captured, continuation, 16);
                task.L$0 = value;
                return task;
            }
        }
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        switch (this.$r8$classId) {
            case 0:
                ((SuspendTask) create((PrefsReader) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                return ((SuspendTask) create((PrefsReader) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                throw null;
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
            case 12:
                ((SuspendTask) create((AvailabilityState) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                return ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendTask) create((Severity) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        Object captured = this.f$0;
        int messageRes = R.string.network_error;
        String episodeUri = null;
        boolean z = false;

        switch (i) {
            case 0:
                PrefPair[] pairs = (PrefPair[]) captured;
                PrefsReader preferences = (PrefsReader) this.L$0;
                // Writes go from a copy so the caller's array is not read while the preferences
                // change.
                PrefPair[] pairsCopy = (PrefPair[]) Arrays.copyOf(pairs, pairs.length);
                // Checked once before any put, so a frozen reader rejects the whole batch rather
                // than part of it.
                preferences.checkNotFrozen();
                for (PrefPair prefPair : pairsCopy) {
                    preferences.put(prefPair.key, prefPair.value);
                }
                return unit;
            case 1:
                CoroutineScope scope = (CoroutineScope) this.L$0;
                LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) captured;
                // Lifecycle states are ordered DESTROYED before INITIALIZED, so only a destroyed
                // lifecycle fails this check.
                Lifecycle lifecycle = lifecycleScope.getLifecycle$lifecycle_common();
                if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(lifecycleScope);
                    return unit;
                }
                // A destroyed lifecycle never emits further events, so the scope is cancelled
                // instead of being registered as an observer.
                CoroutineHelpers.cancel(scope.getCoroutineContext(), null);
                return unit;
            case 2:
                Iterable keys = ((PrefsReader) this.L$0).asMap().keySet();
                // Size hint for the name list; 10 is the fallback when the key set's size is not
                // known.
                ArrayList keyNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10));
                for (PreferenceKey preferenceKey : (Iterable<PreferenceKey>) keys) {
                    keyNames.add(preferenceKey.name);
                }
                // true when every key is to be migrated or some requested key is still missing
                Set set = (Set) captured;
                if (set != EmptySetHolder.ALL_KEYS) {
                    if (!set.isEmpty()) {
                        Iterator iterator = set.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                return Boolean.valueOf(z);
                            }
                        } while (keyNames.contains((String) iterator.next()));
                        z = true;
                    }
                } else {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 3:
                AppInfoFragment appInfoFragment = (AppInfoFragment) captured;
                Ref.ObjectRef updateRef = (Ref.ObjectRef) this.L$0;
                // No pending update means the app is current: confirm with a toast, restore the
                // button label and hide the update banner.
                if (((Account) updateRef.element).getLastUpdate() == null) {
                    Toast.makeText((SettingsActivity) appInfoFragment.activity, R.string.app_up_to_date, 0).show();
                    ((AppInfoSettingsBinding) appInfoFragment.getBinding()).checkForUpdate.setText(appInfoFragment.getString(R.string.check_for_update));
                    AppCompatTextView newUpdate = ((AppInfoSettingsBinding) appInfoFragment.getBinding()).newUpdate;
                    ViewUtils.hide(newUpdate);
                } else {
                    AppUpdate lastUpdate = ((Account) updateRef.element).getLastUpdate();
                    // The second read is checked because the value is read again rather than
                    // reused from the null test.
                    Intrinsics.checkNotNull(lastUpdate);
                    appInfoFragment.showUpdate(lastUpdate);
                }
                return unit;
            case 4:
                BasePlaylistActivity basePlaylistActivity = ((UpdateInstaller) this.L$0).activity;
                int progress = ((Ref.IntRef) captured).element;
                ((ProgressSwitcherBinding) basePlaylistActivity.getBinding()).progressBar.setProgress(progress);
                return unit;
            case 5:
                PackageInstaller.Session session = (PackageInstaller.Session) captured;
                try {
                    UpdateInstaller updateInstaller = (UpdateInstaller) this.L$0;
                    BasePlaylistActivity installerActivity = updateInstaller.activity;
                    File file = updateInstaller.apkFile;
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        // Opens the session stream sized to the whole APK file, starting at offset
                        // 0.
                        OutputStream output = session.openWrite("mostly-unused", 0L, file.length());
                        try {
                            Intrinsics.checkNotNull(output);
                            StreamUtils.copyTo(fileInputStream, output);
                            // The written bytes are flushed to disk before the stream closes;
                            // commit must follow this.
                            session.fsync(output);
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                // On failure the output is closed with the original error kept,
                                // then the error is rethrown.
                                CloseableKt.closeFinally(output, error);
                                throw rethrown;
                            }
                        }
                        output.close();
                    } catch (Throwable failure) {
                        // The input file is closed on every failure path too, keeping the first
                        // error as the cause.
                        CloseableKt.closeFinally(fileInputStream, failure);
                        throw failure;
                    }
                    fileInputStream.close();
                    Context applicationContext = installerActivity.getApplicationContext();
                    Intent intent = new Intent(installerActivity, LoadingActivity.class);
                    // The action lets the loading screen tell an installer result apart from a
                    // normal start.
                    intent.setAction("update_action");
                    // Android 12 and later require an explicit mutability flag; mutable lets the
                    // installer add its status extras. UPDATE_CURRENT reuses request code 3439 so
                    // repeated installs replace the old intent.
                    session.commit(PendingIntent.getActivity(applicationContext, 3439, intent, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
                    // The session is closed only after commit has handed the install to the
                    // system.
                    session.close();
                    return unit;
                } catch (Throwable e) {
                    // Rethrows checked IO errors from inside the body without declaring them.
                    throw sneakyThrow(e);
                }
            case 6:
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                throw null;
            case 7:
                GridStreamsActivity gridStreamsActivity = (GridStreamsActivity) this.L$0;
                int gridDefault = GridStreamsActivity.defaultValue;
                StreamGridAdapter adapter = gridStreamsActivity.getStreamsAdapter();
                List streams = (List) captured;
                ArrayList items = adapter.items;
                // The list is replaced in place and the selection reset to 0 before notifying, so
                // focus never points past the new list.
                items.clear();
                items.addAll(streams);
                adapter.selectedPosition = 0;
                adapter.notifyDataSetChanged();
                // An empty result shows the empty view; otherwise the list is shown and focus
                // moved to the first item.
                if (gridStreamsActivity.getStreamsAdapter().items.size() == 0) {
                    ViewUtils.show(((GridBinding) gridStreamsActivity.getBinding()).emptyView);
                    ViewUtils.hide(((GridBinding) gridStreamsActivity.getBinding()).streamsList);
                } else {
                    ViewUtils.hide(((GridBinding) gridStreamsActivity.getBinding()).emptyView);
                    ViewUtils.show(((GridBinding) gridStreamsActivity.getBinding()).streamsList);
                    gridStreamsActivity.focusState = StreamSection.STREAMS;
                    ListSelector.focusPosition(((GridBinding) gridStreamsActivity.getBinding()).streamsList, gridStreamsActivity.getStreamsAdapter().selectedPosition);
                }
                return unit;
            case 8:
                LiveStreamActivity liveStreamActivity = (LiveStreamActivity) this.L$0;
                int liveDefault = LiveStreamActivity.defaultValue;
                // Replaces the channel list from index 0 and then resets the info bar for live
                // mode.
                liveStreamActivity.getChannelList().updateStreams(0, (List) captured);
                BasePlayerActivity.applyInfoBarStateDefaults(liveStreamActivity, ViewMode.LIVE, 0, false, 6);
                return unit;
            case 9:
                Stream stream = (Stream) captured;
                PlayerActivity playerActivity = (PlayerActivity) this.L$0;
                int playerDefault = PlayerActivity.defaultValue;
                UserAuth userAuth = playerActivity.getPlaylist().getUserAuth();
                // Without user credentials no stream URI can be built, so nothing is prepared or
                // played.
                if (userAuth != null) {
                    // Films build their URI from the preferred output format; series use the
                    // current episode's URI.
                    if (stream instanceof VodStream) {
                        Uri uri = Uri.parse(((VodStream) stream).getStreamUri(userAuth, playerActivity.getSettings().getDefaultOutputFormat()));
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
                    // A saved position of 0 starts from the beginning, except for a series whose
                    // stored episode number and season both match the current episode, which falls
                    // through to the resume step.
                    if (stream.getLastStopPosition() == 0) {
                        if (!(stream instanceof VodStream)) {
                            SeriesEpisode episode2 = playerActivity.getEpisode();
                            if (episode2 == null) {
                                playerActivity.preparePlayback(true);
                                return unit;
                            }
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
                    // With auto resume on, playback starts and jumps straight to the saved
                    // position; otherwise it is prepared paused and the user picks continue or
                    // restart.
                    if (playerActivity.getSettings().getAutoResumePlayback()) {
                        playerActivity.preparePlayback(true);
                        ((SeekablePlayer) playerActivity.getPlayer2()).seekWithCommand(5, stream.getLastStopPosition());
                    } else {
                        playerActivity.preparePlayback(false);
                        PlaybackAction playbackAction = new PlaybackAction(playerActivity, 2, stream);
                        AdapterInitializer adapterInitializer = new AdapterInitializer(playerActivity, 3);
                        DependencyProvider dependencyProvider = new DependencyProvider(playerActivity, 1);
                        DialogUtils dialogUtils = DialogUtils.INSTANCE;
                        DialogUtils.showDialog(dialogUtils, playerActivity, R.string.resume_playing_title, R.string.resume_playing_message, new Pair(R.string.continue_watching, playbackAction), new Pair(R.string.start_from_beginning, adapterInitializer), dependencyProvider, 32);
                    }
                }
                return unit;
            case 10:
                PlaylistsActivity playlistsActivity = (PlaylistsActivity) this.L$0;
                playlistsActivity.startWithPlaylistId(new Intent(playlistsActivity, LoadingActivity.class), ((Playlist) captured).getId());
                return unit;
            case 11:
                VodData vodData = (VodData) captured;
                VodActivity vodActivity = (VodActivity) this.L$0;
                int vodDefault = VodActivity.defaultValue;
                // The loading indicator is hidden on every outcome before the result is shown.
                ViewUtils.hide(((VodBinding) vodActivity.getBinding()).loading);
                // No data at all is treated as a network failure; focus is moved after layout via
                // post.
                if (vodData == null) {
                    ViewUtils.show(((VodBinding) vodActivity.getBinding()).errorView);
                    Toast.makeText(vodActivity, R.string.network_error, 0).show();
                    ((VodBinding) vodActivity.getBinding()).contentView.post(new VodFocusRunnable(vodActivity, 1));
                } else if (vodData.getInfo() == null) {
                    Toast.makeText(vodActivity, R.string.playlist_update_request, 0).show();
                    vodActivity.finish();
                } else {
                    StreamInfo info = vodData.getInfo();
                    Number rating5Based;
                    // The five-based rating is preferred; the plain rating string is the fallback.
                    // A non-numeric string makes parseFloat throw NumberFormatException.
                    if (info != null && (rating5Based = info.getRating5Based()) != null) {
                        float floatValue = rating5Based.floatValue();
                        ViewUtils.show(((VodBinding) vodActivity.getBinding()).ratingBar);
                        ((VodBinding) vodActivity.getBinding()).ratingBar.setRating(floatValue);
                    } else {
                        StreamInfo ratingInfo = vodData.getInfo();
                        String rating = ratingInfo != null ? ratingInfo.getRating() : null;
                        if (rating != null) {
                            float parseFloat = Float.parseFloat(rating);
                            ViewUtils.show(((VodBinding) vodActivity.getBinding()).ratingBar);
                            ((VodBinding) vodActivity.getBinding()).ratingBar.setRating(parseFloat);
                        }
                    }
                    StreamInfo genreInfo = vodData.getInfo();
                    String genre = genreInfo != null ? genreInfo.getGenre() : null;
                    // Each detail view stays hidden unless its text is present and not blank; the
                    // trailer button follows the same rule.
                    if (genre != null && !StringsKt.isBlank(genre)) {
                        int defaultValue = VodActivity.defaultValue;
                        ViewUtils.show(((VodBinding) vodActivity.getBinding()).genre);
                        ((VodBinding) vodActivity.getBinding()).genre.setText(genre);
                    }
                    StreamInfo releaseInfo = vodData.getInfo();
                    String releaseDate = releaseInfo != null ? releaseInfo.getReleaseDate() : null;
                    if (releaseDate != null && !StringsKt.isBlank(releaseDate)) {
                        int defaultValue = VodActivity.defaultValue;
                        ViewUtils.show(((VodBinding) vodActivity.getBinding()).releaseDate);
                        ((VodBinding) vodActivity.getBinding()).releaseDate.setText(releaseDate);
                    }
                    StreamInfo plotInfo = vodData.getInfo();
                    String plot = plotInfo != null ? plotInfo.getPlot() : null;
                    if (plot != null && !StringsKt.isBlank(plot)) {
                        int defaultValue = VodActivity.defaultValue;
                        ViewUtils.show(((VodBinding) vodActivity.getBinding()).plot);
                        ((VodBinding) vodActivity.getBinding()).plot.setText(plot);
                    }
                    StreamInfo durationInfo = vodData.getInfo();
                    String duration = durationInfo != null ? durationInfo.getDuration() : null;
                    if (duration != null && !StringsKt.isBlank(duration)) {
                        int defaultValue = VodActivity.defaultValue;
                        ViewUtils.show(((VodBinding) vodActivity.getBinding()).duration);
                        ((VodBinding) vodActivity.getBinding()).duration.setText(duration);
                    }
                    StreamInfo trailerInfo = vodData.getInfo();
                    String youtubeTrailer = trailerInfo != null ? trailerInfo.getYoutubeTrailer() : null;
                    if (youtubeTrailer != null && !StringsKt.isBlank(youtubeTrailer)) {
                        int defaultValue = VodActivity.defaultValue;
                        ViewUtils.show(((VodBinding) vodActivity.getBinding()).trailerButton);
                        ((VodBinding) vodActivity.getBinding()).trailerButton.setOnClickListener(new ClickHandler(vodActivity, 2, youtubeTrailer));
                    }
                }
                return unit;
            case 12:
                AvailabilityState availabilityState = (AvailabilityState) this.L$0;
                BasePlaylistActivity basePlaylistActivity3 = (BasePlaylistActivity) captured;
                // The activity counts as initialized only while the state is AVAILABLE; any other
                // state clears it.
                basePlaylistActivity3.initialized = availabilityState == AvailabilityState.AVAILABLE;
                return unit;
            case 13:
                PlaylistLoadingActivity playlistLoadingActivity = (PlaylistLoadingActivity) captured;
                Throwable error = (Throwable) this.L$0;
                // Only playlist errors get a specific message; an unmatched status keeps the
                // network error text. Every error path returns to the playlist screen.
                if (error instanceof PlaylistException) {
                    int loadingDefault = PlaylistLoadingActivity.ERROR_CODE_UNUSED;
                    switch (playlistLoadingActivity.getPlaylist().getLoadInfoStatus()) {
                        case INVALID_USER:
                            messageRes = R.string.invalid_user;
                            break;
                        case INVALID_LINK:
                            messageRes = R.string.invalid_link;
                            break;
                        case INACTIVE:
                            messageRes = R.string.account_inactive;
                            break;
                        case EXPIRED:
                            messageRes = R.string.account_expired;
                            break;
                        default:
                            break;
                    }
                    Toast.makeText(playlistLoadingActivity, messageRes, 0).show();
                    playlistLoadingActivity.openPlaylists(true);
                } else {
                    int loadingDefault = PlaylistLoadingActivity.ERROR_CODE_UNUSED;
                    playlistLoadingActivity.openPlaylists(true);
                }
                return unit;
            case 14:
                Context context = (Context) captured;
                HashMap hashMap = CacheRegistry.entries;
                Stream stream2 = (Stream) this.L$0;
                // The cache instance is released before its folder is deleted, since a live
                // SimpleCache still holds that folder.
                SimpleCache cache = (SimpleCache) hashMap.get(stream2.getCacheId());
                if (cache != null) {
                    cache.release();
                }
                SimpleCache.delete(new File(context.getCacheDir(), StringUtils.joinPath("media/", stream2.getCacheId())), new StandaloneDatabaseProvider(context));
                // The registry entry is dropped so a later lookup builds a new cache instead of
                // reusing the released one.
                hashMap.remove(stream2.getCacheId());
                return unit;
            case 15:
                // runs the block on the scope's dispatcher and blocks until it completes, retrying the wait when interrupted
                CoroutineContext scopeContext = ((CoroutineScope) this.L$0).getCoroutineContext();
                ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                // The scope must carry an interceptor; a scope without one fails this check.
                CoroutineContext.Element element = scopeContext.get(interceptorKey);
                Intrinsics.checkNotNull(element);
                ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
                Object blockResult = interceptor;
                CompletableDeferred deferred = CoroutineHelpers.newDeferred();
                // The producer starts undispatched, so it runs on the calling thread until its
                // first suspension.
                CoroutineStart undispatched = CoroutineStart.UNDISPATCHED;
                SuspendLambda block = (SuspendLambda) captured;
                ProducerCoroutine producer = new ProducerCoroutine(deferred, (Function2) block, null);
                CoroutineContext combinedContext = CoroutineHelpers.combineContexts(EmptyCoroutineContext.INSTANCE, interceptor, true);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // A context that is not the default dispatcher and has no interceptor gets the
                // default dispatcher added.
                CoroutineContext launchContext = combinedContext != defaultDispatcher && combinedContext.get(interceptorKey) == null ? combinedContext.plus(defaultDispatcher) : combinedContext;
                CoroutineStart defaultStart = CoroutineStart.DEFAULT;
                AbstractCoroutine coroutine = new LaunchedCoroutine(launchContext, true, 1);
                coroutine.start(undispatched, coroutine, producer);
                // Returns the first completed wait; an interrupt only restarts the wait, it does
                // not cancel the block.
                while (!deferred.isCompleted()) {
                    try {
                        // lets the checked InterruptedException be caught below
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        blockResult = CoroutineHelpers.runBlocking(interceptor, new DeferredAwaitTask(deferred, null, 16));
                    } catch (InterruptedException e) {
                        continue;
                    }
                    return blockResult;
                }
                // Reached only when the block finished before any wait began.
                blockResult = deferred.getCompleted();
                return blockResult;
            default:
                Severity severity = (Severity) this.L$0;
                Severity severity2 = (Severity) captured;
                // True only for a high severity whose level is at or below the captured level; any
                // other kind gives false.
                return Boolean.valueOf(severity instanceof HighSeverity && severity.level <= severity2.level);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception propagates unchanged and the
        // return type is never produced.
        throw (T) thrown;
    }
}
