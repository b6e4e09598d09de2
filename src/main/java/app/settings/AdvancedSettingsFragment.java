/*
 * Builds the advanced settings screen, with sliders for the connect, read and write timeouts and
 * buttons to clear the playback cache, pick the default output format and reset settings. The
 * constructor hands the inflater singleton to the base class, and each later getBinding call is
 * cast to AdvancedSettingsBinding. onViewCreated ties each slider to its ConnectionKeys entry
 * before it attaches the change listeners. The listener and action classes are shared, and an
 * integer index tells each instance which control it serves. The three overrides give the base
 * class the content view, the title and the container, all taken from the binding.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

import app.binding.AdvancedSettingsBinding;
import settings.ConnectionKeys;
import app.loading.BaseSettingsFragment;
import kotlin.jvm.internal.Intrinsics;
import app.ui.adapters.TrackSelectionAdapter;
import views.ViewUtils;

public final class AdvancedSettingsFragment extends BaseSettingsFragment {
    public AlertDialog dialog;
    /**
     * Doubles as the screen title returned by getTitle.
     */
    public final String tag;
    /**
     * Built with AdvancedSettingsAction index 0, while the view-model observer in onViewCreated
     * uses index 1 of the same class.
     */
    public final TrackSelectionAdapter adapter = new TrackSelectionAdapter(new AdvancedSettingsAction(this, 0));

    public AdvancedSettingsFragment() {
        // Passing the inflater lets the base class create the AdvancedSettingsBinding that every
        // getBinding cast below relies on.
        super(AdvancedSettingsInflater.INSTANCE);
        this.tag = "AdvancedSettings";
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Called before any getBinding use, so the base class's own view setup runs first.
        super.onViewCreated(view, bundle);
        // Each slider is paired with its preference key here, before its change listener is added
        // further down.
        ViewUtils.setupSlider(((AdvancedSettingsBinding) getBinding()).connectTimeout, ConnectionKeys.CONNECT_TIMEOUT);
        ViewUtils.setupSlider(((AdvancedSettingsBinding) getBinding()).readTimeout, ConnectionKeys.CONNECT_READ_TIMEOUT);
        ViewUtils.setupSlider(((AdvancedSettingsBinding) getBinding()).writeTimeout, ConnectionKeys.CONNECT_WRITE_TIMEOUT);
        ((AdvancedSettingsBinding) getBinding()).clearPlaybackCache.setOnClickListener(new AdvancedClickListener(this, 0));
        // Index 1 picks the observer behaviour of the shared AdvancedSettingsAction class.
        getViewModel().observe(new AdvancedSettingsAction(this, 1));
        ((AdvancedSettingsBinding) getBinding()).connectTimeout.addOnChangeListener(new TimeoutSliderListener(this, 0));
        ((AdvancedSettingsBinding) getBinding()).readTimeout.addOnChangeListener(new TimeoutSliderListener(this, 1));
        ((AdvancedSettingsBinding) getBinding()).writeTimeout.addOnChangeListener(new TimeoutSliderListener(this, 2));
        ((AdvancedSettingsBinding) getBinding()).defaultOutputFormat.setOnClickListener(new AdvancedClickListener(this, 1));
        ((AdvancedSettingsBinding) getBinding()).resetAdvancedSettings.setOnClickListener(new AdvancedClickListener(this, 2));
        ((AdvancedSettingsBinding) getBinding()).resetAllSettings.setOnClickListener(new AdvancedClickListener(this, 3));
    }

    @Override
    public final View getContentView() {
        // The connect-timeout slider serves as this screen's content view; the null check fails
        // fast if the binding lacks it.
        Slider slider = ((AdvancedSettingsBinding) getBinding()).connectTimeout;
        Intrinsics.checkNotNullExpressionValue(slider, "connectTimeout");
        return slider;
    }

    @Override
    public final String getTitle() {
        return this.tag;
    }

    @Override
    public final ConstraintLayout getContainer() {
        ConstraintLayout constraintLayout = ((AdvancedSettingsBinding) getBinding()).container;
        // Throws at once if the binding holds no container, rather than handing null to the base
        // class.
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "container");
        return constraintLayout;
    }
}
