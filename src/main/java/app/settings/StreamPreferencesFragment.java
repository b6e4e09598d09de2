/*
 * Settings screen for stream and list behaviour, inflated through StreamPrefsBindingInflater into
 * a LiveHistoryBinding. Setup first runs the base class, then sets up the live-history slider from
 * its StreamKeys parameters. Next it subscribes to the view model through PrefsBindingAction kind
 * 6, and finally attaches one StreamSwitchListener per switch and a SettingsSliderListener to the
 * slider. The aspect-ratio callback does nothing beyond its null check.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LiveHistoryBinding;
import settings.StreamKeys;
import views.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import app.loading.BaseSettingsFragment;
import app.ui.adapters.AspectRatio;
import app.ui.adapters.OptionSelectionListener;


public final class StreamPreferencesFragment extends BaseSettingsFragment implements OptionSelectionListener {

    /**
     * Fixed tag returned by getLogTag for the base class.
     */
    public final String logTag;

    public StreamPreferencesFragment() {
        super(StreamPrefsBindingInflater.INSTANCE);
        this.logTag = "StreamPreferencesFragment";
    }

    @Override
    public final ConstraintLayout getContainer() {
        ConstraintLayout container = ((LiveHistoryBinding) getBinding()).container;
        Intrinsics.checkNotNullExpressionValue(container, "container");
        return container;
    }

    @Override
    public final String getLogTag() {
        return this.logTag;
    }

    @Override
    public final View getContentView() {
        // The remember-last-live-stream switch is the view handed to the base class as the content
        // view.
        SwitchCompat rememberLastLiveStream = ((LiveHistoryBinding) getBinding()).rememberLastLiveStream;
        Intrinsics.checkNotNullExpressionValue(rememberLastLiveStream, "rememberLastLiveStream");
        return rememberLastLiveStream;
    }

    @Override
    public final void setUpViews(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base setup runs before any binding view is configured here.
        super.setUpViews(view, bundle);
        // The slider gets its StreamKeys.LIVE_HISTORY_MAX parameters before the observer or any
        // listener is attached.
        ViewUtils.applySliderParams(((LiveHistoryBinding) getBinding()).liveHistoryMax, StreamKeys.LIVE_HISTORY_MAX);
        // The observer is registered before the listeners. Each switch gets its own
        // StreamSwitchListener kind, not in layout order: hideAdultVods 0, reverseUpDownButtons 1,
        // rememberLastCategory 2, rememberLastLiveStream 3, showLiveFavoritesCategory 4,
        // hideWatched 5, showFavoritesCategory 6, showWatchingCategory 7, directVodPlay 8,
        // autoLockAdultVods 9. The slider uses SettingsSliderListener kind 1.
        getViewModel().observe(new PrefsBindingAction(6, this));
        ((LiveHistoryBinding) getBinding()).rememberLastLiveStream.setOnCheckedChangeListener(new StreamSwitchListener(this, 3));
        ((LiveHistoryBinding) getBinding()).showLiveFavoritesCategory.setOnCheckedChangeListener(new StreamSwitchListener(this, 4));
        ((LiveHistoryBinding) getBinding()).hideWatched.setOnCheckedChangeListener(new StreamSwitchListener(this, 5));
        ((LiveHistoryBinding) getBinding()).showFavoritesCategory.setOnCheckedChangeListener(new StreamSwitchListener(this, 6));
        ((LiveHistoryBinding) getBinding()).showWatchingCategory.setOnCheckedChangeListener(new StreamSwitchListener(this, 7));
        ((LiveHistoryBinding) getBinding()).directVodPlay.setOnCheckedChangeListener(new StreamSwitchListener(this, 8));
        ((LiveHistoryBinding) getBinding()).autoLockAdultVods.setOnCheckedChangeListener(new StreamSwitchListener(this, 9));
        ((LiveHistoryBinding) getBinding()).hideAdultVods.setOnCheckedChangeListener(new StreamSwitchListener(this, 0));
        ((LiveHistoryBinding) getBinding()).reverseUpDownButtons.setOnCheckedChangeListener(new StreamSwitchListener(this, 1));
        ((LiveHistoryBinding) getBinding()).rememberLastCategory.setOnCheckedChangeListener(new StreamSwitchListener(this, 2));
        ((LiveHistoryBinding) getBinding()).liveHistoryMax.addOnChangeListener(new SettingsSliderListener(this, 1));
    }

    @Override
    public final void onOptionSelected(AspectRatio aspectRatio) {
        // The chosen ratio is only null-checked and is otherwise ignored.
        Intrinsics.checkNotNullParameter(aspectRatio, "aspectRatio");
    }
}
