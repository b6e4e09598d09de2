/*
 * Sets up the playback settings screen: each slider gets its range from a PlayerKeys parameter
 * set, stored values are read through the view model, and listeners are attached that save later
 * changes. Sliders and switches report to PlaybackSliderListener and PlaybackToggleListener, each
 * built with this fragment and an index naming the setting. The three video size buttons share one
 * options adapter and one dialog. onOptionSelected, called back through that adapter, reads
 * sizeStreamType to choose the preference key and button to update, and closes the dialog that
 * showListDialog kept in sizeDialog.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.obletix.R;
import com.obletix.data.models.SliderParams;

import app.binding.DialogListBinding;
import app.binding.PlaybackPrefsBinding;
import app.loading.BaseSettingsFragment;
import app.ui.adapters.AspectRatio;
import app.ui.adapters.OptionSelectionListener;
import app.ui.adapters.OptionsAdapter;
import androidx.appcompat.app.AlertDialog;
import settings.PlayerKeys;
import views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackPrefsFragment extends BaseSettingsFragment implements OptionSelectionListener {
    /**
     * getTitle returns this same string, so the tag also serves as the screen title.
     */
    public final String fragmentTag;

    /**
     * One adapter is shared by all three size buttons; onOptionSelected uses sizeStreamType to
     * decide which setting a pick belongs to.
     */
    public final OptionsAdapter sizeModeAdapter = new OptionsAdapter(-1, this);
    // Which stream type ("live", "vod" or otherwise series) the size dialog was opened for.
    public String sizeStreamType = "live";
    /**
     * Most recent dialog from showListDialog; it is null until the first one is shown, and
     * onOptionSelected dismisses only this one.
     */
    public AlertDialog sizeDialog;

    /**
     * Gives the base class the inflater for PlaybackPrefsBinding, which is why every getBinding
     * result in this class can be cast to that type.
     */
    public PlaybackPrefsFragment() {
        super(PlaybackPrefsInflater.INSTANCE);
        this.fragmentTag = "PlaybackPreferencesFragment";
    }

    @Override
    public final void setUpViews(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.setUpViews(view, bundle);
        // Ranges are applied before readPreferences below, so stored values land on sliders that
        // already have their bounds; a Material Slider rejects a value outside its range.
        Slider slider = ((PlaybackPrefsBinding) getBinding()).liveMaxPlaybackRetries;
        SliderParams sliderParams = PlayerKeys.LIVE_MAX_RETRIES;
        // Both retry sliders use the same LIVE_MAX_RETRIES parameters, so live and
        // VOD/series retries share one range.
        ViewUtils.applySliderParams(slider, sliderParams);
        ViewUtils.applySliderParams(((PlaybackPrefsBinding) getBinding()).liveStartBufferingDuration, PlayerKeys.LIVE_START_BUFFERING);
        ViewUtils.applySliderParams(((PlaybackPrefsBinding) getBinding()).liveStopBufferingDuration, PlayerKeys.LIVE_STOP_BUFFERING);
        ViewUtils.applySliderParams(((PlaybackPrefsBinding) getBinding()).vodSeriesMaxPlaybackRetries, sliderParams);
        ViewUtils.applySliderParams(((PlaybackPrefsBinding) getBinding()).vodSeriesStartBufferingDuration, PlayerKeys.VOD_START_BUFFERING);
        ViewUtils.applySliderParams(((PlaybackPrefsBinding) getBinding()).vodSeriesStopBufferingDuration, PlayerKeys.VOD_STOP_BUFFERING);
        ViewUtils.applySliderParams(((PlaybackPrefsBinding) getBinding()).minTimeToRememberPosition, PlayerKeys.WATCHING_POSITION);
        ViewUtils.applySliderParams(((PlaybackPrefsBinding) getBinding()).timeLeftToMarkStreamAsWatched, PlayerKeys.MINUTES_LEFT_WATCHED);
        ViewUtils.applySliderParams(((PlaybackPrefsBinding) getBinding()).videoFastForwardRewindSpeed, PlayerKeys.FAST_FORWARD_REWIND_SPEED);
        // Listener indices below count per listener class: size buttons 0 to 2 for live, VOD and
        // series, switches 0 to 2, and sliders 0 to 8. All of them are registered only after the
        // read is requested.
        getViewModel().readPreferences(new PrefsBindingAction(4, this));
        ((PlaybackPrefsBinding) getBinding()).defaultLiveVideoSizeMode.setOnClickListener(new StreamTypeClickListener(this, 0));
        ((PlaybackPrefsBinding) getBinding()).defaultVodVideoSizeMode.setOnClickListener(new StreamTypeClickListener(this, 1));
        ((PlaybackPrefsBinding) getBinding()).defaultSeriesVideoSizeMode.setOnClickListener(new StreamTypeClickListener(this, 2));
        ((PlaybackPrefsBinding) getBinding()).rememberLiveVideoSizeMode.setOnCheckedChangeListener(new PlaybackToggleListener(this, 0));
        ((PlaybackPrefsBinding) getBinding()).liveStartBufferingDuration.addOnChangeListener(new PlaybackSliderListener(this, 0));
        ((PlaybackPrefsBinding) getBinding()).liveStopBufferingDuration.addOnChangeListener(new PlaybackSliderListener(this, 1));
        ((PlaybackPrefsBinding) getBinding()).vodSeriesStartBufferingDuration.addOnChangeListener(new PlaybackSliderListener(this, 2));
        ((PlaybackPrefsBinding) getBinding()).vodSeriesStopBufferingDuration.addOnChangeListener(new PlaybackSliderListener(this, 3));
        ((PlaybackPrefsBinding) getBinding()).rememberWatching.setOnCheckedChangeListener(new PlaybackToggleListener(this, 1));
        ((PlaybackPrefsBinding) getBinding()).autoResumePlayback.setOnCheckedChangeListener(new PlaybackToggleListener(this, 2));
        ((PlaybackPrefsBinding) getBinding()).minTimeToRememberPosition.addOnChangeListener(new PlaybackSliderListener(this, 4));
        ((PlaybackPrefsBinding) getBinding()).timeLeftToMarkStreamAsWatched.addOnChangeListener(new PlaybackSliderListener(this, 5));
        ((PlaybackPrefsBinding) getBinding()).liveMaxPlaybackRetries.addOnChangeListener(new PlaybackSliderListener(this, 6));
        ((PlaybackPrefsBinding) getBinding()).vodSeriesMaxPlaybackRetries.addOnChangeListener(new PlaybackSliderListener(this, 7));
        ((PlaybackPrefsBinding) getBinding()).videoFastForwardRewindSpeed.addOnChangeListener(new PlaybackSliderListener(this, 8));
    }

    @Override
    public final View getContentView() {
        AppCompatButton appCompatButton = ((PlaybackPrefsBinding) getBinding()).defaultLiveVideoSizeMode;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "defaultLiveVideoSizeMode");
        return appCompatButton;
    }

    @Override
    public final String getTitle() {
        return this.fragmentTag;
    }

    @Override
    public final ConstraintLayout getContainer() {
        ConstraintLayout constraintLayout = ((PlaybackPrefsBinding) getBinding()).container;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "container");
        return constraintLayout;
    }

    /**
     * Only fills a string template, with no unit conversion, using the seconds wording on the live
     * prompt; for example, 5 puts 5 into the seconds text.
     */
    public final void showStopBufferingSeconds(int value) {
        ((PlaybackPrefsBinding) getBinding()).liveStopBufferingPrompt.setText(getString(R.string.stop_buffering_prompt_seconds, Integer.valueOf(value)));
    }

    /**
     * VOD/series counterpart, placing the value into the minutes wording on its own prompt.
     */
    public final void showStopBufferingMinutes(int value) {
        ((PlaybackPrefsBinding) getBinding()).vodSeriesStopBufferingPrompt.setText(getString(R.string.stop_buffering_prompt_minutes, Integer.valueOf(value)));
    }

    /**
     * A new list layout and dialog are built on every call, and the adapter passed in is attached
     * as it is, so the same adapter object can back each new dialog.
     */
    public final void showListDialog(RecyclerView.Adapter listAdapter) {
        DialogListBinding dialogBinding = DialogListBinding.inflate(LayoutInflater.from(requireContext()));
        RecyclerView recyclerView = (RecyclerView) dialogBinding.list;
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(listAdapter);
        // The dialog uses the CustomAlertDialog style with the inflated list root as its only
        // view. No buttons are set, so a pick in the list is the path this class uses to close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog).setView(dialogBinding.root);
        AlertDialog dialog = builder.create();
        // Stored before show so onOptionSelected can later dismiss this exact dialog; any older
        // dialog reference is replaced.
        this.sizeDialog = dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public final void onOptionSelected(AspectRatio aspectRatio) {
        Intrinsics.checkNotNullParameter(aspectRatio, "aspectRatio");
        int labelRes = aspectRatio.labelRes;
        int value = aspectRatio.value;
        AlertDialog alertDialog = this.sizeDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // Any value other than "live" or "vod", null included, falls to the series branch.
        String mode = this.sizeStreamType;
        if (Intrinsics.areEqual(mode, "live")) {
            getViewModel().putInt(PlayerKeys.defaultLiveVideoSizeMode, value);
            ((PlaybackPrefsBinding) getBinding()).defaultLiveVideoSizeMode.setText(getString(R.string.default_live_video_size_mode_subtitle, getString(labelRes)));
        } else if (Intrinsics.areEqual(mode, "vod")) {
            getViewModel().putInt(PlayerKeys.defaultVodVideoSizeMode, value);
            ((PlaybackPrefsBinding) getBinding()).defaultVodVideoSizeMode.setText(getString(R.string.default_vod_video_size_mode_subtitle, getString(labelRes)));
        } else {
            getViewModel().putInt(PlayerKeys.defaultSeriesVideoSizeMode, value);
            ((PlaybackPrefsBinding) getBinding()).defaultSeriesVideoSizeMode.setText(getString(R.string.default_series_video_size_mode_subtitle, getString(labelRes)));
        }
    }
}
