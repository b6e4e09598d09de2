package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BootSettingsBinding;
import app.loading.BaseSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Settings screen for the start-on-boot and start-to-live switches.
 */
public final class BootSettingsFragment extends BaseSettingsFragment  {

    /**
     * Returned as this screen's title through getTitle.
     */
    public final String tag = "BootFragment";

    public BootSettingsFragment() {
        super(BootSettingsBindingInflater.INSTANCE);
    }

    /**
     * Observes the stored preferences and attaches the listeners of the
     * start-on-boot and start-to-live switches, which save each change.
     */
    @Override
    public final void setUpViews(View v, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(v, "view");
        super.setUpViews(v, savedInstanceState);
        // The preference observer is added before the listeners so that values it applies come in
        // before the listeners are set.
        getViewModel().observe(new PrefsBindingAction(1, this));
        ((BootSettingsBinding) getBinding()).startOnBoot.setOnCheckedChangeListener(new BootSwitchListener(this, 0));
        ((BootSettingsBinding) getBinding()).startToLive.setOnCheckedChangeListener(new BootSwitchListener(this, 1));
    }

    /**
     * property used to provide access to the content view of this
     * base settings fragment.
     * */
    @Override
    public final View getContentView() {
        // The start-on-boot switch is the view handed out as this screen's content view.
        SwitchCompat swc = ((BootSettingsBinding) getBinding()).startOnBoot;
        Intrinsics.checkNotNullExpressionValue(swc, "startOnBoot");
        return swc;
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
        ConstraintLayout cl = ((BootSettingsBinding) getBinding()).container;
        Intrinsics.checkNotNullExpressionValue(cl, "container");
        return cl;
    }

    /**
     * Enables the start-to-live switch while start-on-boot is checked; otherwise
     * disables and unchecks it.
     *
     * @param isChecked whether the start-on-boot switch is checked
     * */
    public final void updateStartToLiveState(boolean isChecked) {
        // Unchecking start-to-live here fires its listener, which saves false, so the stored value
        // matches the disabled switch.
        if (isChecked) {
            ((BootSettingsBinding) getBinding()).startToLive.setEnabled(true);
        } else {
            ((BootSettingsBinding) getBinding()).startToLive.setEnabled(false);
            ((BootSettingsBinding) getBinding()).startToLive.setChecked(false);
        }
    }
}
