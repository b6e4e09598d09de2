/*
 * Builds the playlists-update settings screen on the base settings fragment, using
 * PlaylistsPrefsBindingInflater to create its views. onViewCreated binds the two sliders to their
 * preference keys, starts observing the view model and attaches the slider and switch listeners,
 * each told apart by an index. getUpdateLabel turns a day count into label text and enables or
 * disables the four condition switches to match. reschedule reruns the background update
 * scheduling once a preference write finishes.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.obletix.R;
import com.obletix.data.models.UserPrefs;

import android.content.Context;

import kotlin.Unit;
import kotlinx.coroutines.Job;

import app.binding.PlaylistsPrefsBinding;
import views.ViewUtils;
import app.loading.BaseSettingsFragment;
import settings.PlaylistUpdateKeys;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistsPreferencesFragment extends BaseSettingsFragment {

    public final String logTag;

    public PlaylistsPreferencesFragment() {
        super(PlaylistsPrefsBindingInflater.INSTANCE);
        this.logTag = "PlaylistsPreferencesFragment";
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base setup runs before this method touches any of the binding's views.
        super.onViewCreated(view, savedInstanceState);

        ViewUtils.setupSlider(
                ((PlaylistsPrefsBinding) this.getBinding()).backgroundPlaylistsUpdate, PlaylistUpdateKeys.BACKGROUND_UPDATE_INTERVAL);
        ViewUtils.setupSlider(
                ((PlaylistsPrefsBinding) this.getBinding()).forcePlaylistUpdate, PlaylistUpdateKeys.BACKGROUND_UPDATE_DELAY);

        // The listener classes are shared by several views and told apart by their index argument,
        // so changing an index changes which branch of that listener runs for the view.
        this.getViewModel().observe(new PrefsBindingAction(5, this));
        ((PlaylistsPrefsBinding) this.getBinding()).backgroundPlaylistsUpdate.addOnChangeListener(new PlaylistsSliderListener(this, 0));
        ((PlaylistsPrefsBinding) this.getBinding()).onlyWhenCharging.setOnCheckedChangeListener(new PlaylistsSwitchListener(this, 0));
        ((PlaylistsPrefsBinding) this.getBinding()).onlyWhenBatteryNotLow.setOnCheckedChangeListener(new PlaylistsSwitchListener(this, 1));
        ((PlaylistsPrefsBinding) this.getBinding()).onlyWhenDeviceIdle.setOnCheckedChangeListener(new PlaylistsSwitchListener(this, 2));
        ((PlaylistsPrefsBinding) this.getBinding()).onlyOnUnmeteredNetworks.setOnCheckedChangeListener(new PlaylistsSwitchListener(this, 3));

        ((PlaylistsPrefsBinding) this.getBinding()).forcePlaylistUpdate.addOnChangeListener(new PlaylistsSliderListener(this, 1));
    }

    @Override
    public final ConstraintLayout getContainer() {
        ConstraintLayout constraintLayout = ((PlaylistsPrefsBinding) this.getBinding()).container;
        // Throws NullPointerException here if the binding holds no container view.
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "container");
        return constraintLayout;
    }

    @Override
    public final View getContentView() {
        Slider slider = ((PlaylistsPrefsBinding) this.getBinding()).forcePlaylistUpdate;
        Intrinsics.checkNotNullExpressionValue(slider, "forcePlaylistUpdate");
        return slider;
    }

    /**
     * The title is the fixed tag string set in the constructor.
     */
    @Override
    public final String getTitle() {
        return this.logTag;
    }

    // The dependent switches are only usable while background updates are enabled.
    public final String getUpdateLabel(final int updateDays) {
        // Example: updateDays 0 disables all four condition switches and returns the never-update
        // text; updateDays 3 enables them and formats the prompt with 3. A call therefore changes
        // switch state as well as producing text.
        String label;
        if (updateDays == 0) {
            ((PlaylistsPrefsBinding) this.getBinding()).onlyOnUnmeteredNetworks.setEnabled(false);
            ((PlaylistsPrefsBinding) this.getBinding()).onlyWhenBatteryNotLow.setEnabled(false);
            ((PlaylistsPrefsBinding) this.getBinding()).onlyWhenDeviceIdle.setEnabled(false);
            ((PlaylistsPrefsBinding) this.getBinding()).onlyWhenCharging.setEnabled(false);
            label = this.getString(R.string.never_update_playlists);
        } else {
            ((PlaylistsPrefsBinding) this.getBinding()).onlyOnUnmeteredNetworks.setEnabled(true);
            ((PlaylistsPrefsBinding) this.getBinding()).onlyWhenBatteryNotLow.setEnabled(true);
            ((PlaylistsPrefsBinding) this.getBinding()).onlyWhenDeviceIdle.setEnabled(true);
            ((PlaylistsPrefsBinding) this.getBinding()).onlyWhenCharging.setEnabled(true);
            label = this.getString(R.string.background_playlists_update_prompt, updateDays);
        }

        // getString is not expected to yield null; the check turns an unexpected null into an
        // immediate exception.
        Intrinsics.checkNotNull(label);
        return label;
    }

    /**
     * Reschedules the background playlists update once write has saved the change, with the
     * settings as they are then (0 days cancels it).
     */
    public final void reschedule(Job write) {
        // The application context is taken now, while the fragment is attached (requireContext
        // throws otherwise), so the later callback does not depend on the fragment.
        Context context = requireContext().getApplicationContext();
        // The handler runs however the job ends, including failure or cancellation, and it ignores
        // the cause, so scheduling happens in every case.
        write.invokeOnCompletion(cause -> {
            // Preferences are read inside the handler, so the schedule reflects the values as of
            // completion.
            com.bumptech.glide.PlaylistUpdateScheduler.scheduleUpdates(context, UserPrefs.get(context));
            return Unit.INSTANCE;
        });
    }
}
