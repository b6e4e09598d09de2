package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

import java.util.concurrent.atomic.AtomicReference;

import app.binding.NotificationSettingsBinding;
import callbacks.ResultCallback;
import listeners.CheckedChangeListener;
import app.loading.BaseSettingsFragment;
import prefs.MiscKeys;
import utils.ViewUtils;

/**
 * Settings screen for the notification preferences and the playlist expiry slider.
 */
public final class NotificationPreferencesFragment extends BaseSettingsFragment {

    /**
     * Launcher for an activity result; it is created in the constructor because registration is
     * refused once the fragment is past its created state.
     */
    public final j1.o_2 resultLauncher;
    public final String tag = "NotificationPreferencesFragment";

    public NotificationPreferencesFragment() {
        super(NotificationPrefsInflater.INSTANCE);
        // Registers the activity result launcher; this must happen before the fragment is created.
        g.a_2 contract = new g.a_2(1);
        c2.s_2 registryProvider = new c2.s_2(7, this);
        ResultCallback callback = new ResultCallback(20, this);
        // The result launcher may only be registered before the fragment is created; any later
        // call throws here.
        if (w > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference reference = new AtomicReference<>();
        j1.r_2 listener = new j1.r_2(this, callback, reference, contract, registryProvider);
        // If the lifecycle state is not negative, the registration runs at once; otherwise it is
        // queued and runs later.
        if (w >= 0) {
            listener.a();
        } else {
            o0.add(listener);
        }
        // The launcher reads the shared reference, which the registration step fills in.
        resultLauncher = new j1.o_2(reference);
    }

    /**
     * Binds the playlist expiry slider to its preference, observes the stored
     * preferences and attaches the slider and switch listeners.
     */
    @Override
    public final void C(View v, Bundle savedInstanceState) {
        ye.j.e("view", v);
        super.C(v, savedInstanceState);
        // The slider is bound to its stored preference before the observer and listener are
        // attached, so the initial value is not passed to the change listener.
        ViewUtils.bindSlider(((NotificationSettingsBinding) getBinding()).playlistExpiry, MiscKeys.PLAYLIST_EXPIRY);
        getViewModel().observe(new PrefsBindingAction(3, this));
        ((NotificationSettingsBinding) getBinding()).playlistExpiry.a(new SettingsSliderListener(this, 0));
        ((NotificationSettingsBinding) getBinding()).enableNotifications.setOnCheckedChangeListener(new CheckedChangeListener(2, this));
    }

    /**
     * property used to provide access to the content view of this
     * base settings fragment.
     * */
    @Override
    public final View getContentView() {
        Slider slider = ((NotificationSettingsBinding) getBinding()).playlistExpiry;
        ye.j.d("playlistExpiry", slider);
        return slider;
    }

    /**
     * property used to provide the tag of this fragment.
     * */
    @Override
    public final String getTitle() {
        return tag;
    }

    /**
     * property used to provide access to the container of all the
     * fragment's layout views.
     * */
    @Override
    public final ConstraintLayout getContainer() {
        ConstraintLayout cl = ((NotificationSettingsBinding) getBinding()).container;
        ye.j.d("container", cl);
        return cl;
    }
}
