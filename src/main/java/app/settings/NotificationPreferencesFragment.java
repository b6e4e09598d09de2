package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

import app.binding.NotificationSettingsBinding;
import listeners.CheckedChangeListener;
import app.loading.BaseSettingsFragment;
import kotlin.jvm.internal.Intrinsics;
import settings.NotificationKeys;
import views.ViewUtils;

/**
 * Settings screen for the notification preferences and the playlist expiry slider.
 */
public final class NotificationPreferencesFragment extends BaseSettingsFragment {

    /**
     * Launcher for an activity result; it is created in the constructor because registration is
     * refused once the fragment is past its created state.
     */
    public final ActivityResultLauncher<String> resultLauncher;
    public final String tag = "NotificationPreferencesFragment";

    public NotificationPreferencesFragment() {
        super(NotificationPrefsInflater.INSTANCE);
        // Registers the activity result launcher; this must happen before the fragment is created.
        CheckedChangeListener callback = new CheckedChangeListener(20, this);
        resultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), callback);
    }

    /**
     * Binds the playlist expiry slider to its preference, observes the stored
     * preferences and attaches the slider and switch listeners.
     */
    @Override
    public final void setUpViews(View v, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(v, "view");
        super.setUpViews(v, savedInstanceState);
        // The slider is bound to its stored preference before the observer and listener are
        // attached, so the initial value is not passed to the change listener.
        ViewUtils.bindSlider(((NotificationSettingsBinding) getBinding()).playlistExpiry, NotificationKeys.PLAYLIST_EXPIRY);
        getViewModel().observe(new PrefsBindingAction(3, this));
        ((NotificationSettingsBinding) getBinding()).playlistExpiry.addOnChangeListener(new SettingsSliderListener(this, 0));
        ((NotificationSettingsBinding) getBinding()).enableNotifications.setOnCheckedChangeListener(new CheckedChangeListener(2, this));
    }

    /**
     * property used to provide access to the content view of this
     * base settings fragment.
     * */
    @Override
    public final View getContentView() {
        Slider slider = ((NotificationSettingsBinding) getBinding()).playlistExpiry;
        Intrinsics.checkNotNullExpressionValue(slider, "playlistExpiry");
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
        Intrinsics.checkNotNullExpressionValue(cl, "container");
        return cl;
    }
}
