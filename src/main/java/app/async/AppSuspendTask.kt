/*
 * Bundles several unrelated suspend jobs behind one function type: the kind number fixed at
 * construction picks the job that invoke runs, and the three captured values are cast to the types
 * that job expects. Preference writes wait for the job returned by the store. The search and
 * series jobs read from the activity's database or the network, then hand their results to a UI
 * task run on the main dispatcher. The live-category job touches views directly without switching
 * dispatcher.
 */
package app.async

import android.net.Network
import android.os.Build
import android.widget.TextView
import android.widget.Toast
import androidx.datastore.preferences.core.Preferences
import app.api.ApiClient
import app.loading.ViewMode
import app.data.AppTask
import app.binding.LivePlayerBinding
import app.tasks.ActivityUiTask
import app.ui.DeferredAction
import com.google.android.gms.internal.measurement.j4
import com.obletix.R
import com.obletix.activities.GridStreamsActivity
import com.obletix.activities.LiveStreamActivity
import com.obletix.activities.SeriesActivity
import com.obletix.data.models.SearchItem
import com.obletix.data.models.stream.series.SeriesData
import com.obletix.services.Messaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import messages.MessageTask
import viewmodel.PreferenceStore

/**
 * Runs one of several unrelated suspend blocks, chosen by [taskKind], over the
 * values captured at construction. The argument passed to [invoke] is the scope
 * (or collector) the block runs in.
 */
class AppSuspendTask(
    var receiver: Any?,
    var firstArg: Any?,
    val secondArg: Any?,
    val taskKind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Only kind 9 sets this: it holds the favourites count from the LiveStreamActivity
     * constructor. Every other kind leaves it at 0.
     */
    var favoriteCount = 0

    /**
     * The primary constructor has no slot for the favourites count, so it is kept in
     * favoriteCount and handed to showLiveCategories.
     */
    constructor(activity: LiveStreamActivity, categories: List<*>, favoriteCount: Int, streams: List<*>) :
        this(activity, categories, streams, 9) {
        this.favoriteCount = favoriteCount
    }

    /**
     * Leaves receiver null, so kinds 0, 1, 3, 8 and 9 would fail at invoke when they cast receiver
     * to a non-null type.
     */
    constructor(firstArg: Any?, secondArg: Any?, taskKind: Int) : this(null, firstArg, secondArg, taskKind)

    /**
     * Keeps only secondArg, which is all kind 10 reads, since it takes the SeriesActivity from
     * secondArg.
     */
    constructor(secondArg: Any?, taskKind: Int) : this(null, null, secondArg, taskKind)

    /**
     * Each cast relies on the argument order of the constructor used for that kind. A mismatch
     * shows up as a ClassCastException only when invoke runs, and any kind not listed throws
     * IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? =
        when (taskKind) {
            0 -> saveLongPreference(receiver as PreferenceStore, firstArg as Preferences.Key<Long>, secondArg as Long?)
            // Kind 1 builds a new MessageTask from the two strings and passes it the invoke
            // argument.
            1 -> MessageTask(receiver as Messaging, firstArg as String, secondArg as String).invoke(scope)
            3 -> savePreference(receiver as PreferenceStore, firstArg as Preferences.Key<*>, secondArg)
            8 -> searchStreams(receiver as GridStreamsActivity, firstArg as String, secondArg as TextView)
            9 -> showLiveCategories(receiver as LiveStreamActivity, firstArg as List<*>, favoriteCount, secondArg as List<*>)
            10 -> loadSeriesInfo(secondArg as SeriesActivity)
            else -> throw IllegalArgumentException("Unknown task kind $taskKind")
        }

    /**
     * join suspends until the job returned by set completes, so the caller resumes only after that
     * job finishes.
     */
    private suspend fun saveLongPreference(store: PreferenceStore, key: Preferences.Key<Long>, value: Long?): Any? =
        store.set(key, value).join()

    private suspend fun savePreference(updater: PreferenceStore, key: Preferences.Key<*>, value: Any?) {
        updater.set(key, value).join()
    }

    private suspend fun searchStreams(activity: GridStreamsActivity, query: String, resultView: TextView) {
        // The query is recorded in memory and as a SearchItem before searching, so it is kept even
        // when the search finds nothing.
        activity.suggestions.add(query)
        activity.database.searchItemDao().insert(SearchItem(query))
        // Any stream type other than series searches VOD streams, and both searches are limited to
        // the current playlist id.
        val results = if (activity.getStreamType() != "series") {
            activity.database.vodStreamDao().search(activity.playlist.id, query)
        } else {
            activity.database.seriesStreamDao().search(activity.playlist.id, query)
        }
        // AppTask gets the results and resultView and runs on the main dispatcher, apart from the
        // database calls above.
        withContext(Dispatchers.Main, AppTask(activity, results, resultView))
    }

    private fun showLiveCategories(
        activity: LiveStreamActivity,
        categories: List<*>,
        favoriteCount: Int,
        streams: List<*>,
    ) {
        val title = (activity.binding as LivePlayerBinding).categoryTitle
        // A favourite selection sets the favourite-live title, while no selection or a normal
        // category uses the plain live title.
        val category = activity.categoryList.selectedCategory()
        title.text = activity.getString(
            if (category != null && category.isFavorite) R.string.favorite_live else R.string.live
        )
        // Categories are set before the empty check, so the category list is refreshed even when
        // streams is empty.
        activity.categoryList.setCategories(activity, categories, activity.playlist.savedLiveCategoryIndex, favoriteCount, -1)
        // With no streams, the user gets a short toast and is sent back to the category screen
        // instead of seeing an empty list.
        if (streams.isEmpty()) {
            Toast.makeText(activity, R.string.empty_list, Toast.LENGTH_SHORT).show()
            activity.showScreen(ViewMode.CATEGORIES)
        } else {
            // The stream list starts at the saved live index. The DeferredAction then runs at once
            // on API 28 and above, and after 500 ms on older versions.
            activity.streamList.setStreams(activity.playlist.savedLiveStreamIndex, streams)
            (activity.binding as LivePlayerBinding).root.postDelayed(
                DeferredAction(activity, 29, streams),
                if (Build.VERSION.SDK_INT >= 28) 0L else 500L,
            )
        }
    }

    private suspend fun loadSeriesInfo(activity: SeriesActivity) {
        // The playlist must be loaded first, because the lookups below read activity.playlist.id.
        activity.loadPlaylist()
        val streamId = activity.intent.getLongExtra("stream_id", -1L)
        // A missing stream_id extra gives -1. If no stream matches, the method returns without
        // running the UI task.
        val stream = activity.database.seriesStreamDao().getStream(streamId, activity.playlist.id) ?: return
        activity.stream = stream
        // Any exception leaves seriesData null instead of propagating, so the UI task below still
        // runs.
        activity.seriesData = try {
            val response = ApiClient.create(activity.prefs, activity.playlist.userAuth)
                .getSeriesInfo(activity.stream.id, "get_series_info")
            // A non-successful response or a null body also gives null.
            val data = response.body() as SeriesData?
            if (response.isSuccessful && data != null) data else null
        } catch (e: Exception) {
            // The exception is passed to reportNonFatal with the playlist and stream ids before
            // falling back to null.
            j4.reportNonFatal(
                e,
                "Error loading series info",
                mapOf("PlaylistId" to activity.playlist.id, "StreamId" to activity.stream.id),
            )
            null
        }
        // ActivityUiTask kind 5 runs on the main dispatcher once seriesData is assigned, whether
        // it is null or not.
        withContext(Dispatchers.Main, ActivityUiTask(activity, null, 5))
    }
}
