/*
 * Runs the display settings page. The base class is handed an inflater that builds a
 * CategoriesBinding. onViewCreated binds three sliders to DisplayKeys entries, registers a
 * view-model observer, and then wires the switches, sliders, radio groups and colour buttons to
 * listener objects that each receive this fragment. The remaining public helpers pick the radio
 * for a navigation action, word the infobar timeout prompt, and open a colour list dialog whose
 * AlertDialog is kept in colorDialog.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ViewHelpers;
import com.google.android.material.slider.Slider;
import com.obletix.R;
import app.binding.CategoriesBinding;
import app.loading.BaseSettingsFragment;
import app.ui.adapters.ColorAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import prefs.CategoryAction;
import prefs.NavAction;
import settings.DisplayKeys;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import views.ViewUtils;

public final class DisplayPreferencesFragment extends BaseSettingsFragment {
    /**
     * Holds the dialog last built by showColorsDialog; it is null until that method first runs,
     * and each later call replaces it.
     */
    public AlertDialog colorDialog;
    public final String logTag = "DisplayPreferencesFragment";
    public int backgroundColor = -16777216;
    public int textColor = -1;
    /**
     * The supplier runs only on the first read of the Lazy's value, and that same adapter is
     * returned afterwards; the two adapter fields differ only in the number passed to the
     * supplier.
     */
    public final Lazy backgroundColorAdapter = LazyKt.lazy(new ColorAdapterSupplier(this, 0));
    public final Lazy textColorAdapter = LazyKt.lazy(new ColorAdapterSupplier(this, 1));
    /**
     * Read by selectListModeRadio to decide whether the no-list back behaviour preference must be
     * overwritten.
     */
    public CategoryAction noListBackAction = CategoryAction.SHOW_LIVE_STREAMS;

    public DisplayPreferencesFragment() {
        // The base class receives the inflater function rather than a ready binding; getBinding()
        // below is cast to the CategoriesBinding that this inflater returns.
        super(DisplayPrefsBindingInflater.INFLATER);
    }

    @Override // app.loading.BaseSettingsFragment
    public final void onViewCreated(View view, Bundle bundle) {
        // Throws NullPointerException at once if a null view is passed in, before the base class
        // runs.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ViewUtils.bind(((CategoriesBinding) getBinding()).infobarTimeout, DisplayKeys.INFOBAR_AUTO_HIDE);
        ViewUtils.bind(((CategoriesBinding) getBinding()).infobarOpacity, DisplayKeys.INFOBAR_OPACITY);
        ViewUtils.bind(((CategoriesBinding) getBinding()).subtitlesTextSize, DisplayKeys.SUBTITLES_TEXT_SIZE);
        getViewModel().observe(new DisplayPrefsHandler(this, 0));
        ((CategoriesBinding) getBinding()).autoHideList.setOnCheckedChangeListener(new DisplaySwitchListener(this, 1));
        ((CategoriesBinding) getBinding()).infobarTimeout.addOnChangeListener(new DisplaySliderListener(this, 1));
        ((CategoriesBinding) getBinding()).infobarOpacity.addOnChangeListener(new DisplaySliderListener(this, 2));
        ((CategoriesBinding) getBinding()).listShownAtStart.setOnCheckedChangeListener(new RadioGroupListener(this, 0));
        ((CategoriesBinding) getBinding()).backButtonBehaviourWithList.setOnCheckedChangeListener(new RadioGroupListener(this, 1));
        ((CategoriesBinding) getBinding()).backButtonBehaviourNoList.setOnCheckedChangeListener(new RadioGroupListener(this, 2));
        ((CategoriesBinding) getBinding()).useDefaultSubtitlesStyle.setOnCheckedChangeListener(new DisplaySwitchListener(this, 2));
        ((CategoriesBinding) getBinding()).subtitlesTransparentBackground.setOnCheckedChangeListener(new DisplaySwitchListener(this, 0));
        ((CategoriesBinding) getBinding()).subtitlesBackgroundColor.setOnClickListener(new ColorButtonListener(this, 0));
        ((CategoriesBinding) getBinding()).subtitlesTextColor.setOnClickListener(new ColorButtonListener(this, 1));
        ((CategoriesBinding) getBinding()).subtitlesTextSize.addOnChangeListener(new DisplaySliderListener(this, 0));
    }

    @Override // app.loading.BaseSettingsFragment
    public final View getContentView() {
        // The infobar timeout slider doubles as the content view; checkNotNullExpressionValue
        // throws if the binding holds null there.
        Slider infobarTimeout = ((CategoriesBinding) getBinding()).infobarTimeout;
        Intrinsics.checkNotNullExpressionValue(infobarTimeout, "infobarTimeout");
        return infobarTimeout;
    }

    @Override // app.loading.BaseSettingsFragment
    public final String getTitle() {
        // The title is the literal class-name string in logTag, not a string resource.
        return this.logTag;
    }

    @Override // app.loading.BaseSettingsFragment
    public final ConstraintLayout getContainer() {
        ConstraintLayout container = ((CategoriesBinding) getBinding()).container;
        Intrinsics.checkNotNullExpressionValue(container, "container");
        return container;
    }

    /**
     * Maps a navigation action to the id of the radio to check, and enables or disables the two
     * live-list radios to match. Only ordinal 1 takes the hide-list path; every other ordinal
     * enables both radios and returns goUpOneLevel's id.
     */
    public final int selectListModeRadio(NavAction navAction) {
        switch (navAction.ordinal()) {
            case 1:
                // Worked case: with ordinal 1 and noListBackAction at its default
                // SHOW_LIVE_STREAMS, the value is not in the pair, so the string
                // HIDE_INFOBAR_IF_SHOWING is stored and that radio is checked. With
                // GO_TO_MAIN_MENU nothing is written. In both cases control breaks out to disable
                // the live radios and return hideList's id.
                if (!ArraysKt.contains(new CategoryAction[]{CategoryAction.HIDE_INFOBAR_IF_SHOWING, CategoryAction.GO_TO_MAIN_MENU}, this.noListBackAction)) {
                    getViewModel().set(DisplayKeys.backButtonBehaviourNoList, "HIDE_INFOBAR_IF_SHOWING");
                    ((CategoriesBinding) getBinding()).backButtonBehaviourNoList.check(((CategoriesBinding) getBinding()).hideInfobarIfShowing.getId());
                    break;
                }
                break;
            default:
                ((CategoriesBinding) getBinding()).showLiveStreams.setEnabled(true);
                ((CategoriesBinding) getBinding()).showLiveCategories.setEnabled(true);
                return ((CategoriesBinding) getBinding()).goUpOneLevel.getId();
        }
        ((CategoriesBinding) getBinding()).showLiveStreams.setEnabled(false);
        ((CategoriesBinding) getBinding()).showLiveCategories.setEnabled(false);
        return ((CategoriesBinding) getBinding()).hideList.getId();
    }

    /**
     * i is the timeout value. -1 gives the never-hide text and 0 gives the never-show text. Any
     * other value is formatted into infobar_timeout, so 5 yields that string with 5 filled in.
     */
    public final void setInfobarTimeoutText(int i) {
        TextView textView = ((CategoriesBinding) getBinding()).infobarTimeoutPrompt;
        String string = i != -1 ? i != 0 ? getString(R.string.infobar_timeout, Integer.valueOf(i)) : getString(R.string.never_show_stream_info) : getString(R.string.never_hide_stream_info);
        textView.setText(string);
    }

    /**
     * Must run while the fragment is attached, because requireContext throws IllegalStateException
     * otherwise. Each call inflates a fresh view and builds a new dialog.
     */
    public final void showColorsDialog(ColorAdapter colorAdapter) {
        // With a null root and attachToParent false, the inflated root comes back detached, and
        // its layout params are not resolved against any parent.
        View viewInflate = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_colors_list, null, false);
        RecyclerView colors = (RecyclerView) ViewHelpers.findChild(viewInflate, R.id.colors);
        if (colors == null) {
            // The message carries the full resource name of the missing id, the same form the
            // binding inflaters use.
            throw new NullPointerException(("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.colors))));
        }
        // The cast assumes the layout's root is a LinearLayoutCompat; any other root type throws
        // ClassCastException here.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) viewInflate;
        colors.setHasFixedSize(true);
        colors.setAdapter(colorAdapter);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog).setView(linearLayoutCompat);
        // The dialog is stored before it is shown, so the field already refers to the dialog that
        // appears on screen.
        this.colorDialog = builder.create();
        AlertDialog dialog = this.colorDialog;
        if (dialog != null) {
            dialog.show();
        }
    }
}
