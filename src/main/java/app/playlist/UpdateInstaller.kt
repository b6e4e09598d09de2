/*
 * Offers an app update, secures permission to install unknown apps, downloads the APK into the
 * cache directory and opens a package-installer session for it. Control runs from shouldUpdate to
 * checkInstallPermission to downloadApk, and failures loop back through user prompts. Each prompt
 * suspends inside suspendCoroutine and hands its continuation to a UiAction launched on the main
 * thread, so the caller waits until that continuation is resumed. All methods share the update set
 * by shouldUpdate, which must run first, along with the downloading flag and the single apkFile
 * path.
 */
@file:Suppress("UNCHECKED_CAST")

package app.playlist

import android.accounts.NetworkErrorException
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import settings.PromptKeys
import app.api.ApiClient
import timber.log.Timber
import com.obletix.activities.LoadingActivity
import com.obletix.data.models.AppUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

class UpdateInstaller(@JvmField val activity: LoadingActivity) {
    // Lateinit variables
    lateinit var update: AppUpdate

    // Variables
    var downloading = false

    // File
    @JvmField val apkFile = File(activity.cacheDir, "update.apk")

    /**
     * The order of checks matters: forced and mandatory updates skip the version comparison. For
     * example, update.code 42 with versionCode 42 returns false unless forced or mandatory.
     */
    suspend fun shouldUpdate(update: AppUpdate?, force: Boolean, versionCode: Int): Boolean {
        if(update == null) {
            Timber.d("No app update")
            return false
        }

        // This is stored before any branch, because downloadApk and promptUpdate read the lateinit
        // update and would throw if it were never set.
        this.update = update
        // Force update
        if(force) {
            Timber.d("Forced app update to %s", update.name)
            checkInstallPermission()
            return true
        }

        // Mandatory update
        if(update.isMandatory()) {
            Timber.d("Mandatory app update to %s", update.name)
            checkInstallPermission()
            return true
        }

        if(update.code <= versionCode) {
            Timber.d("App update %d was ignored before", update.code)
            return false
        }

        Timber.d("Offering app update %s", update.name)
        // A result of 0 installs and 1 declines without recording anything. Any other value saves
        // update.code under lastIgnoreAppUpdate.
        when(suspendCoroutine<Int> { activity.lifecycleScope.launch(Dispatchers.Main, block = UiAction(activity, it, null, 3) as suspend CoroutineScope.() -> Unit) }) {
            // Install
            0 -> {
                checkInstallPermission()
                return true
            }
            1 -> return false
            // Store the version code of the declined update
            else -> activity.settings.setInt(PromptKeys.lastIgnoreAppUpdate, update.code)
        }
        return false
    }
    suspend fun checkInstallPermission() {
        // Before Android O there is no per-app unknown-sources grant to check, so the download
        // starts at once.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.packageManager.canRequestPackageInstalls()) {
            downloadApk()
            return
        }

        // A true result opens this package's unknown-sources settings page. A false result falls
        // back to promptUpdate.
        if(suspendCoroutine<Boolean> { activity.lifecycleScope.launch(Dispatchers.Main, block = UiAction(activity, it, null, 5) as suspend CoroutineScope.() -> Unit) }) {
            activity.installLegacyPermission.launch(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${activity.packageName}")))
        } else {
            if(promptUpdate()) {
                activity.loadDefaultPlaylist()
            } else {
                withContext(Dispatchers.Main, InstallerTask(this, null, 0))
            }
        }
    }

    /**
     * Also reached again from its own catch block on retry, so each retry starts over from byte
     * zero.
     */
    suspend fun downloadApk() {
        downloading = true
        Timber.d("Downloading app update %s", update.name)
        withContext(Dispatchers.Main, InstallerTask(this, null, 1))

        try {
            // This message text is matched in the catch block below, so the two must stay
            // identical.
            if(!activity.initialized)
                throw NetworkErrorException("No Internet")

            val api = ApiClient.api(activity.prefs)
            val body = api.download(update.name)
            val total = body.contentLength()
            val holder = Ref.IntRef()

            body.byteStream().use { input ->
                FileOutputStream(apkFile).use { output ->
                    val buffer = ByteArray(8192)
                    var bytesCopied = 0L
                    var bytesRead: Int = input.read(buffer)

                    while(bytesRead >= 0) {
                        output.write(buffer, 0, bytesRead)
                        bytesCopied += bytesRead
                        // The read comes after the write, so the loop ends when read returns -1.
                        bytesRead = input.read(buffer)

                        // Integer percent, so the UI is updated only when it changes. For example,
                        // 507,904 of 1,000,000 bytes gives 50. With an unknown length the value
                        // stays 0, which equals the holder's start value, so no progress is shown.
                        val progress = if (total > 0) (bytesCopied * 100 / total).toInt() else 0
                        if(progress != holder.element) {
                            holder.element = progress
                            Timber.d("App update download %d %%", progress)
                            withContext(Dispatchers.Main) { UpdateSteps.showProgress(this@UpdateInstaller, holder) }
                        }
                    }
                }
            }

            withContext(Dispatchers.Main, InstallerTask(this, null, 2))
        } catch (ex: Exception) {
            // The flag is cleared only on failure. A successful download leaves it true.
            downloading = false
            Timber.e(ex, "App update download failed")
            ex.message
            // A missing connection, a mandatory update and an optional update each get their own
            // retry prompt. Otherwise the default playlist loads.
            if(ex is NetworkErrorException && ex.message == "No Internet") {
                if(suspendCoroutine<Boolean> { activity.lifecycleScope.launch(Dispatchers.Main, block = UiAction(activity, it, null, 2) as suspend CoroutineScope.() -> Unit) }) {
                    downloadApk()
                } else {
                    withContext(Dispatchers.Main, InstallerTask(this, null, 3))
                }
            } else if(update.isMandatory()) {
                if(suspendCoroutine<Boolean> { activity.lifecycleScope.launch(Dispatchers.Main, block = UiAction(activity, it, null, 1) as suspend CoroutineScope.() -> Unit) }) {
                    downloadApk()
                } else {
                    withContext(Dispatchers.Main, InstallerTask(this, null, 4))
                }
            } else if(update.isOptional() && suspendCoroutine<Boolean> { activity.lifecycleScope.launch(Dispatchers.Main, block = UiAction(activity, it, null, 4) as suspend CoroutineScope.() -> Unit) }) {
                downloadApk()
            } else {
                activity.loadDefaultPlaylist()
            }
        }
    }

    /**
     * Creates a full-install session and passes the opened session to UpdateSteps.commitSession on
     * the IO dispatcher.
     */
    fun installApk() {
        val packageInstaller = activity.packageManager.packageInstaller
        val sessionId = packageInstaller.createSession(PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL))
        val session = packageInstaller.openSession(sessionId)

        activity.lifecycleScope.launch(Dispatchers.IO) { UpdateSteps.commitSession(this@UpdateInstaller, session) }
    }

    /**
     * For a non-mandatory update, the InstallerTask result is returned. For a mandatory one,
     * agreeing re-enters checkInstallPermission and refusing finishes every activity in the task;
     * either path returns false.
     */
    suspend fun promptUpdate(): Boolean = if(!update.isMandatory()) {
        withContext(Dispatchers.Main, InstallerTask(this, null, 5))
    } else {
        if(suspendCoroutine<Boolean> { activity.lifecycleScope.launch(Dispatchers.Main, block = UiAction(activity, it, null, 0) as suspend CoroutineScope.() -> Unit) }) {
            checkInstallPermission()
        } else {
            activity.finishAffinity()
        }
        false
    }
}
