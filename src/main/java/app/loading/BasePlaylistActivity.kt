/*
 * Gives playlist screens a shared base: a lazily inflated view binding, app-chosen locale and
 * layout direction, one back handler and network tracking. The database, preferences, settings and
 * tablet flag are created on first use. Network events come from two paths: a flow in onCreate
 * that reports only the first available network, and the listener callbacks that forward every
 * change and loss to overridable hooks. Once playlist is set, its id rides along on every activity
 * started from here.
 */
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
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.obletix.R
import com.obletix.data.db.AppDB
import com.obletix.data.models.Playlist
import com.obletix.data.models.UserPrefs
import app.playlist.NetworkListener
import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import monitor.ConnectivityMonitor as NetworkMonitor
import viewmodel.PreferenceStore
import java.util.Locale

/**
 * Subclasses pass their binding's inflate function; onCreate forces the lazy binding through
 * setContentView.
 */
abstract class BasePlaylistActivity<B : ViewBinding>(
    private val inflate: (LayoutInflater) -> B
) : AppCompatActivity(), NetworkListener {

    /**
     * Reading this before loadPlaylist or a subclass assigns it throws
     * UninitializedPropertyAccessException, which is why startActivity checks isInitialized first.
     */
    lateinit var playlist: Playlist

    val binding by lazy { inflate(layoutInflater) }

    /**
     * Kept as Lazy objects behind getters so the database, resources and preferences are touched
     * only once the activity has a context, not at construction.
     */
    private val dbLazy = lazy { AppDB.getInstance(this) }
    private val tabletLazy = lazy { resources.getBoolean(R.bool.isTablet) }
    private val prefsLazy = lazy { UserPrefs.get(this) }

    val connectivityLazy = lazy {
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private val settingsLazy = lazy { PreferenceStore(this) }
    private val localeHelper = LocaleHelperActivityDelegateImpl()

    /** Set on the first available network (SuspendTask case 12 and the updater read it). */
    @JvmField
    var initialized = false

    val connectivityManager get() = connectivityLazy.value

    /** The first available network of this activity instance. */
    open fun onNetworkAvailable(network: Network) = Unit

    open fun onNetworkLost() = Unit

    /** Every network the monitor reports available (not only the first). */
    open fun handleNetworkChange(network: Network) = Unit

    /**
     * The network was lost: MainMenuActivity shows it. The loading screen uses the same name for
     * going on with a playlist chosen by id (see PlaylistLoadingActivity).
     */
    open fun onStartupHook() = Unit

    /** Back, by default finishing this activity; screens with their own back rules override it. */
    open fun handleBackPressed() = finish()

    /**
     * Unlike the flow in onCreate, every network reported here reaches the hook, not just the
     * first.
     */
    override fun onNetworkChanged(network: Network) = handleNetworkChange(network)

    /**
     * Both hooks run, in this order: onNetworkLost, then onStartupHook.
     */
    override fun onDisconnected() {
        onNetworkLost()
        onStartupHook()
    }

    /** The activity result API with the callback first: registerForActivityResult(contract, callback). */
    fun <I, O> registerForResult(callback: ActivityResultCallback<O>, contract: ActivityResultContract<I, O>): ActivityResultLauncher<I> =
        registerForActivityResult(contract, callback)

    val settings get() = settingsLazy.value

    /**
     * The delegate, base context and configuration contexts all pass through the locale helper;
     * marking them final keeps subclasses from bypassing it.
     */
    final override fun getDelegate(): AppCompatDelegate =
        localeHelper.getAppCompatDelegate(super.getDelegate())

    final override fun attachBaseContext(newBase: Context) =
        super.attachBaseContext(localeHelper.attachBaseContext(newBase))

    final override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val ctx = super.createConfigurationContext(overrideConfiguration)
        return LocaleHelper.onAttach(ctx)
    }

    final override fun getApplicationContext(): Context = super.getApplicationContext()

    val prefs get() = prefsLazy.value

    val db get() = dbLazy.value

    /**
     * Looks the playlist up by the intent's playlist_id extra, -1 when absent; with no match,
     * playlist keeps its previous value and may stay uninitialized.
     */
    suspend fun loadPlaylist() {
        db.playlistSource()
            .findPlaylist(intent.getIntExtra("playlist_id", -1))
            ?.let { playlist = it }
    }

    /**
     * Below Android 13 notifications need no runtime grant, so the check is true there.
     */
    val hasNotificationPermission: Boolean get() =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    val isTablet
        get() = tabletLazy.value

    fun startWithPlaylistId(intent: Intent, playlistId: Int) {
        intent.putExtra("playlist_id", playlistId)
        // Calling super skips this class's startActivity override, so the given id is kept instead
        // of being replaced by the current playlist's id.
        super.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Follows the default locale, which the locale helper may have changed, so right-to-left
        // languages mirror the whole window.
        window.decorView.layoutDirection = if (LocaleHelper.isRTL(Locale.getDefault()))
            View.LAYOUT_DIRECTION_RTL
        else
            View.LAYOUT_DIRECTION_LTR

        // Back always goes to handleBackPressed (finish unless a screen overrides it) regardless
        // of fragments or other back handlers registered earlier.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(enabled = true) {
                override fun handleOnBackPressed() {
                    handleBackPressed()
                }
            }
        )

        // Collecting the flow registers the monitor, and awaitClose unregisters it when
        // lifecycleScope is cancelled at destroy. distinctUntilChanged drops repeats of the same
        // network, and the initialized flag lets only the first non-null value reach
        // onNetworkAvailable, once per activity instance.
        val networkMonitor = NetworkMonitor(connectivityManager, this)
        callbackFlow<Network?> {
            networkMonitor.register(this)
            awaitClose { networkMonitor.unregister() }
        }
            .distinctUntilChanged()
            .onEach {
                if (!initialized && it != null) {
                    initialized = true
                    onNetworkAvailable(it)
                }
            }
            .launchIn(lifecycleScope)
    }

    override fun onPause() {
        super.onPause()
        localeHelper.onPaused()
    }

    override fun onResume() {
        super.onResume()

        localeHelper.onResumed(this)
    }

    final override fun startActivity(intent: Intent?) {
        // Once playlist is set, any playlist_id already in the intent is overwritten; a null
        // intent goes to super unchanged.
        if (::playlist.isInitialized) {
            intent?.putExtra("playlist_id", playlist.id)
        }
        super.startActivity(intent)
    }
}
