package app.loading

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.obletix.R
import com.obletix.data.db.AppDB
import com.obletix.data.models.Playlist
import com.obletix.data.models.UserPrefs
import helpers.NetworkListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import locale.LocaleWrapper
import network.NetworkMonitor
import store.PreferenceStore
import util.LocaleHelper
import java.util.Locale

abstract class BasePlaylistActivity(
    private val inflate: (LayoutInflater) -> ViewBinding
) : AppCompatActivity(), NetworkListener {

    lateinit var playlist: Playlist

    val binding by lazy { inflate(layoutInflater) }

    private val dbLazy = lazy { AppDB.getInstance(this) }
    private val tabletLazy = lazy { resources.getBoolean(R.bool.isTablet) }
    private val prefsLazy = lazy { UserPrefs.get(this) }

    private val connectivityManagerLazy = lazy {
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private val settingsLazy = lazy { PreferenceStore(this) }
    private val localeHelper = LocaleHelper()

    private var initialized = false

    override fun onNetworkAvailable(network: Network) = Unit

    override fun onNetworkLost() = Unit

    val settings get() = settingsLazy.value

    /**
     * Delegate and contexts are wrapped so every resource lookup sees the helper's locale.
     */
    final override fun getDelegate(): AppCompatDelegate =
        localeHelper.getDelegate(super.getDelegate())

    final override fun attachBaseContext(newBase: Context) =
        super.attachBaseContext(localeHelper.wrap(newBase))

    final override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val ctx = super.createConfigurationContext(overrideConfiguration)
        return localeHelper.wrap(ctx)
    }

    final override fun getApplicationContext(): Context = super.getApplicationContext()

    val prefs get() = prefsLazy.value

    val db get() = dbLazy.value

    /**
     * With a missing extra the id is -1; if no row matches, playlist stays uninitialised and
     * reading it throws.
     */
    suspend fun loadPlaylist() {
        db.playlistSource()
            .queryKind(intent.getIntExtra("playlist_id", -1))
            ?.let { playlist = it }
    }

    /**
     * Below API 33 notifications need no runtime permission, so this is always true there.
     */
    fun hasNotificationPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    val isTablet
        get() = tabletLazy.value

    fun startWithPlaylistId(intent: Intent, playlistId: Int) {
        intent.putExtra("playlist_id", playlistId)
        super.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Layout direction follows the default locale's language, not the layout resources, so RTL
        // languages in that list flip the whole window.
        window.decorView.layoutDirection = if (Locale.getDefault().language in LocaleWrapper.rtlLanguages)
            View.LAYOUT_DIRECTION_RTL
        else
            View.LAYOUT_DIRECTION_LTR

        // Back always finishes this activity regardless of fragments or other back handlers
        // registered earlier.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(enabled = true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )

        val networkMonitor = NetworkMonitor(connectivityManagerLazy.value, this)
        // Unregistering happens in awaitClose, so the monitor is released when lifecycleScope is
        // cancelled on destroy.
        callbackFlow<Network?> {
            networkMonitor.register { trySend(it) }
            awaitClose { networkMonitor.unregister() }
        }
            .distinctUntilChanged()
            .onEach {
                // The flag makes onNetworkAvailable fire once per activity instance, on the first
                // non-null network; later changes and losses are ignored here.
                if (!initialized && it != null) {
                    initialized = true
                    onNetworkAvailable(it)
                }
            }
            .launchIn(lifecycleScope)
    }

    override fun onPause() {
        super.onPause()
        // Remembers the locale in force when leaving, for the comparison in onResume.
        localeHelper.setLocale(Locale.getDefault())
    }

    override fun onResume() {
        super.onResume()

        // A locale change made while paused is detected here and the activity is rebuilt so
        // resources and layout direction match it.
        if (localeHelper.getLocale() != Locale.getDefault()) {
            recreate()
        }

        com.bumptech.glide.c_2.a(this)
    }

    /**
     * Any activity started from here inherits the current playlist id once playlist is set; before
     * that the intent goes out unchanged.
     */
    final override fun startActivity(intent: Intent?) {
        if (::playlist.isInitialized) {
            intent?.putExtra("playlist_id", playlist.id)
        }
        super.startActivity(intent)
    }
}
