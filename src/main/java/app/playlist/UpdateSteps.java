/*
 * Provides two static steps for UpdateInstaller: one copies a progress value into the loading
 * screen's progress bar, the other streams the downloaded APK into a PackageInstaller session and
 * commits it. The commit hands the installer a PendingIntent for LoadingActivity with the action
 * update_action, and that intent is how the install result reaches that screen.
 */
package app.playlist;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;

import app.binding.ProgressSwitcherBinding;
import app.loading.BasePlaylistActivity;

import com.obletix.activities.LoadingActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Two steps of UpdateInstaller: the download progress on the loading screen (main thread) and the
 * APK written into the installer session, whose result comes back to LoadingActivity.
 */
final class UpdateSteps {
    private UpdateSteps() {
    }

    /**
     * The progress comes in an IntRef and is read when this step runs; the activity's binding must
     * be a ProgressSwitcherBinding.
     */
    static Object showProgress(UpdateInstaller appUpdater, Ref.IntRef progressHolder) {
        Unit unit = Unit.INSTANCE;
        BasePlaylistActivity basePlaylistActivity = appUpdater.activity;
        int progress = progressHolder.element;
        ((ProgressSwitcherBinding) basePlaylistActivity.getBinding()).progressBar.setProgress(progress);
        return unit;
    }

    static Object commitSession(UpdateInstaller updateInstaller, PackageInstaller.Session session) {
        Unit unit = Unit.INSTANCE;
        try {
            BasePlaylistActivity installerActivity = updateInstaller.activity;
            File file = updateInstaller.apkFile;
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                // The whole file length is declared up front, from offset 0, as a single entry of
                // the session.
                OutputStream output = session.openWrite("mostly-unused", 0L, file.length());
                try {
                    Intrinsics.checkNotNull(output);
                    // Copies in 8192-byte chunks; fsync then makes the session flush the written
                    // bytes before the commit.
                    ByteStreamsKt.copyTo(fileInputStream, output, 8192);
                    session.fsync(output);
                } catch (Throwable error) {
                    // On a failure the output is closed with the error as the main exception, any
                    // close error being added as suppressed, and the error is rethrown; the input
                    // stream gets the same treatment below.
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        CloseableKt.closeFinally(output, error);
                        throw rethrown;
                    }
                }
                output.close();
            } catch (Throwable failure) {
                CloseableKt.closeFinally(fileInputStream, failure);
                throw failure;
            }
            fileInputStream.close();
            Context applicationContext = installerActivity.getApplicationContext();
            Intent intent = new Intent(installerActivity, LoadingActivity.class);
            intent.setAction("update_action");
            // From Android 12 on, a PendingIntent must state whether it is mutable; it is mutable
            // here so the installer can add its result extras, and FLAG_UPDATE_CURRENT reuses the
            // intent under request code 3439.
            session.commit(PendingIntent.getActivity(applicationContext, 3439, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
            session.close();
            return unit;
        } catch (Throwable e) {
            // Every failure, checked or not, leaves the method unchanged through sneakyThrow, so
            // callers see the original IOException.
            throw sneakyThrow(e);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is; the declared
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
