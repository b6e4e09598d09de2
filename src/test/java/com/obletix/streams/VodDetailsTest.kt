package com.obletix.streams

import android.app.Activity
import android.content.Intent
import android.view.View
import com.obletix.R
import com.obletix.TestHost
import com.obletix.activities.GridStreamsActivity
import com.obletix.activities.PlayerActivity
import com.obletix.activities.VodActivity
import com.obletix.data.db.AppDB
import com.obletix.data.models.stream.vod.VodStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The movie details screen, opened from the grid's poster with the intent the grid sends. */
@RunWith(RobolectricTestRunner::class)
class VodDetailsTest {
    @After
    fun stopStub() = StubPlaylist.stop()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(intent: Intent) = Robolectric.buildActivity(VodActivity::class.java, intent).setup().get()

    @Test
    fun infoFromTheProviderFavouriteHandedBackAndPlay() {
        TestHost.startProviders()
        StubPlaylist.load()
        val gridIntent = Intent(app, GridStreamsActivity::class.java).putExtra("streams_type", "vod")
            .putExtra("playlist_id", StubPlaylist.ID)
        val grid = Robolectric.buildActivity(GridStreamsActivity::class.java, gridIntent).setup().get()
        val posters = (grid.binding as app.binding.GridBinding).streamsList
        StubPlaylist.waitFor("the grid") { posters.findViewHolderForAdapterPosition(0) != null }
        posters.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val sent = shadowOf(grid).nextStartedActivityForResult

        val vod = open(sent.intent)
        val views = vod.binding
        StubPlaylist.waitFor("the provider's info") { views.plot.text.toString() == "A courier is chased across the city." }
        assertEquals("The Long Chase", views.vodName.text.toString())
        assertEquals("Action", views.genre.text.toString())
        assertEquals("2019-05-10", views.releaseDate.text.toString())
        assertEquals("00:00:05", views.duration.text.toString())
        assertEquals(View.GONE, views.loading.visibility)

        // Favourite: saved, and handed back to the grid, whose favourites header counts it
        views.favoriteButton.performClick()
        assertEquals(app.getString(R.string.remove_fav), views.favoriteButton.text.toString())
        val movies = AppDB.getInstance(app).getVodStreamDao()
        StubPlaylist.waitFor("the stored favourite") { runBlocking { movies.countFavorites(StubPlaylist.ID) } == 1 }
        // Play opens the player on this movie
        views.playButton.performClick()
        val player = shadowOf(vod).nextStartedActivityForResult.intent
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals(201L, player.getLongExtra("stream_id", -1))
        // This movie has a trailer: its button shows the trailer view in place of the details
        // (the YouTube player never gets ready here, so the video is handed to a browser)
        assertEquals(View.VISIBLE, views.trailerButton.visibility)
        views.trailerButton.performClick()
        assertEquals(View.GONE, views.detailsLayout.visibility)
        assertEquals(View.VISIBLE, views.trailerLayout.visibility)
        assertEquals("https://www.youtube.com/watch?v=qT7mRx4Lk2w", shadowOf(vod).nextStartedActivity.dataString)
        vod.finish()
        val result = shadowOf(vod).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(vod).resultCode)
        assertEquals(1, result.getIntExtra("favorite_changes", 0))
        assertTrue((result.getSerializableExtra("stream_to_update") as VodStream).isFavorite)
        shadowOf(grid).receiveResult(sent.intent, Activity.RESULT_OK, result)
        assertEquals(1, grid.categoryAdapter.categories[0].streamsCount)
        assertTrue(grid.streamsAdapter.items[0].isFavorite)
    }

    @Test
    fun movieWithoutProviderInfoClosesAndAFailedRequestOffersRetry() {
        TestHost.startProviders()
        StubPlaylist.load()
        fun intent(id: Long) = Intent(app, VodActivity::class.java).putExtra("stream_id", id).putExtra("playlist_id", StubPlaylist.ID)
        // The provider has no info for this movie: the screen asks for a playlist update and closes
        val unknown = open(intent(204))
        StubPlaylist.waitFor("the screen closed") { unknown.isFinishing }
        assertEquals(app.getString(R.string.playlist_update_request), ShadowToast.getTextOfLatestToast())

        // A movie without a trailer shows no trailer button
        val plain = open(intent(203)).binding
        StubPlaylist.waitFor("the provider's info") { plain.plot.text.toString() == "A comedian loses her script." }
        // Its provider sends an empty rating: no stars
        assertEquals(0f, plain.ratingBar.rating, 0f)
        assertEquals(View.GONE, plain.trailerButton.visibility)

        // The provider does not answer: network error and a retry button, which asks again
        StubPlaylist.stop()
        val vod = open(intent(202))
        val views = vod.binding
        StubPlaylist.waitFor("the retry button") { views.retry.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
        assertEquals("Rooftop Run", views.vodName.text.toString())
        views.retry.performClick()
        assertEquals(View.GONE, views.retry.visibility)
        StubPlaylist.waitFor("the retry button again") { views.retry.visibility == View.VISIBLE }
        assertEquals(3, ShadowToast.shownToastCount())
    }
}
