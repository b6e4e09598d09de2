/*
 * Runs one of several small app tasks on demand. The constructor fixes a task number and its
 * target, and invoke() casts the target to the type that number expects. It returns the task's
 * result, or Unit for tasks that only have side effects. An unknown id, or a target of the wrong
 * type, ends in an exception thrown straight out of invoke().
 */
package androidx.lifecycle;

import android.content.Context;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

import com.google.android.gms.internal.measurement.j4;
import com.obletix.R;
import com.obletix.activities.MainMenuActivity;
import com.obletix.activities.SettingsActivity;
import com.obletix.data.db.AppDB;
import com.obletix.services.UpdatePlaylistsWorker;

import app.loading.BasePlaylistActivity;
import app.loading.PlaylistLoadingActivity;
import app.playlist.UpdateInstaller;
import app.ui.adapters.StreamGridAdapter;

// Several small tasks sharing one class; taskId selects the task, taskTarget is the object it works on.
public final class AppCallback implements kotlin.jvm.functions.Function0 {
    public final int taskId;
    /**
     * Cast in invoke() to the type the chosen task needs, so id and target must be paired
     * correctly or a ClassCastException follows.
     */
    public final Object taskTarget;

    public AppCallback(int taskId, Object taskTarget) {
        this.taskId = taskId;
        this.taskTarget = taskTarget;
    }

    @Override
    public final Object invoke() {
        try {
            int id = this.taskId;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            Object task = this.taskTarget;
            // The app's ids are handled here; the library's ids were moved to AppCallbackLibrary, and any
            // other id is an error.
            switch(id) {
                case 4:
                    Context applicationContext = ((UpdatePlaylistsWorker) task).getApplicationContext();
                    // Throws with this message if the worker has no application context, before
                    // the database is requested.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    return AppDB.Companion.getInstance(applicationContext);
                case 5:
                    ((UpdateInstaller) task).installApk();
                    return unit;
                case 10:
                    MainMenuActivity mainMenuActivity = (MainMenuActivity) task;
                    int initialValue = MainMenuActivity.firstPosition;

                    // The acknowledgement is stored before the permission request launches, so it
                    // is recorded whatever the user answers.
                    mainMenuActivity.getSettings().put(settings.PromptKeys.notificationsPermissionAcknowledged, Boolean.TRUE);
                    mainMenuActivity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");

                    return unit;
                case 11:
                    // SettingsActivity is used through its BasePlaylistActivity type; the result
                    // is a one-entry map keyed playlist_id holding the Integer from getId().
                    BasePlaylistActivity playlistActivity = (SettingsActivity) task;
                    Integer playlistId = playlistActivity.getPlaylist().getId();
                    return kotlin.collections.MapsKt.mapOf(new kotlin.Pair("playlist_id", playlistId));
                case 13:
                    StreamGridAdapter adapter = (StreamGridAdapter) task;
                    Context adapterContext = adapter.context;
                    IconicsDrawable warnIcon = new IconicsDrawable(adapterContext, CommunityMaterial.Icon3.cmd_restart);
                    // Invalidation stays off while size and colour are set, then is switched back
                    // on, so the drawable refreshes after its final setup rather than on each
                    // change.
                    warnIcon.setInvalidationEnabled(false);
                    warnIcon.invalidateSelf();
                    IconicsDrawableExtensionsKt.setSize(warnIcon, IconicsSize.Companion.dp(24));
                    warnIcon.setColorList(adapterContext.getResources().getColorStateList(R.color.warning, adapterContext.getTheme()));
                    warnIcon.setInvalidationEnabled(true);
                    warnIcon.invalidateSelf();
                    warnIcon.invalidateSelf();
                    return warnIcon;
                case 14:
                    PlaylistLoadingActivity activity = (PlaylistLoadingActivity) task;
                    return j4.g(activity);
                default:
                    throw new IllegalArgumentException("d_2: unknown task " + id);
            }

        } catch(Throwable throwable){
            // Every throwable, including the IllegalArgumentException for an unknown id, passes
            // through rethrow unchanged, so callers see the original exception type.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
