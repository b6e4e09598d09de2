/*
 * Lets the user choose a display language and preferred audio and subtitle languages from list
 * dialogs. Five adapters each carry a LanguageSelectionAction tagged with a language kind, and
 * five buttons each get a LanguageButtonListener indexed 0 to 4. showLanguagePicker shows
 * whichever adapter it is given in a RecyclerView inside a new AlertDialog and keeps that dialog
 * in a field. getDisplayName turns a language code, or the literal "default", into readable text.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import app.binding.DialogListBinding;
import app.binding.LanguageBinding;
import app.loading.BaseSettingsFragment;
import kotlin.jvm.internal.Intrinsics;
import app.ui.adapters.TrackSelectionAdapter;
import com.obletix.R;
import kotlin.text.CharsKt;

/**
 * Settings screen for the display language and the preferred audio and subtitle languages.
 */
public final class LanguageFragment extends BaseSettingsFragment {
    /**
     * Holds the most recently shown picker and is replaced on each showLanguagePicker call.
     */
    public AlertDialog dialog;
    /**
     * Also returned as the screen title.
     */
    public final String tag;
    /**
     * Each picker adapter gets an action tagged with the kind of the language it writes, so one
     * action class serves all the lists.
     */
    public final TrackSelectionAdapter displayLanguageAdapter = new TrackSelectionAdapter(new LanguageSelectionAction(this, 1));
    public final TrackSelectionAdapter primaryAudioAdapter = new TrackSelectionAdapter(new LanguageSelectionAction(this, 2));
    public final TrackSelectionAdapter secondaryAudioAdapter = new TrackSelectionAdapter(new LanguageSelectionAction(this, 3));
    public final TrackSelectionAdapter primarySubtitlesAdapter = new TrackSelectionAdapter(new LanguageSelectionAction(this, 4));
    /**
     * Kind 0 is the secondary-subtitles list, opened by LanguageButtonListener's last branch.
     */
    public final TrackSelectionAdapter secondarySubtitlesAdapter = new TrackSelectionAdapter(new LanguageSelectionAction(this, 0));

    public LanguageFragment() {
        // The base class uses this singleton to create the LanguageBinding that getBinding is cast
        // to.
        super(LanguageBindingInflater.INSTANCE);
        this.tag = "LanguageFragment";
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Registers a view-model observer; the 2 selects the behaviour of the shared
        // PrefsBindingAction class.
        getViewModel().observe(new PrefsBindingAction(2, this));
        ((LanguageBinding) getBinding()).displayLanguage.setOnClickListener(new LanguageButtonListener(this, 0));
        ((LanguageBinding) getBinding()).primaryLanguage.setOnClickListener(new LanguageButtonListener(this, 1));
        ((LanguageBinding) getBinding()).secondaryLanguage.setOnClickListener(new LanguageButtonListener(this, 2));
        ((LanguageBinding) getBinding()).tertiaryLanguage.setOnClickListener(new LanguageButtonListener(this, 3));
        ((LanguageBinding) getBinding()).quaternaryLanguage.setOnClickListener(new LanguageButtonListener(this, 4));
    }

    @Override
    public final View getContentView() {
        // The display-language button serves as this screen's content view.
        AppCompatButton displayLanguage = ((LanguageBinding) getBinding()).displayLanguage;
        Intrinsics.checkNotNullExpressionValue(displayLanguage, "displayLanguage");
        return displayLanguage;
    }

    @Override
    public final String getTitle() {
        return this.tag;
    }

    @Override
    public final ConstraintLayout getContainer() {
        ConstraintLayout constraintLayout = ((LanguageBinding) getBinding()).container;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "container");
        return constraintLayout;
    }

    /**
     * The literal "default" maps to a localized string; any other code becomes a Locale whose
     * language name is given in the device locale. For example, "fr" gives "French" on an English
     * device, and on a French device "français" is capitalized to "Français".
     */
    public final String getDisplayName(String str) {
        String name;
        if (Intrinsics.areEqual(str, "default")) {
            name = getString(R.string.default_value);
        } else {
            name = new Locale(str).getDisplayLanguage();
            Intrinsics.checkNotNullExpressionValue(name, "getDisplayLanguage(...)");
            // An empty name skips capitalization and is returned unchanged.
            if (name.length() > 0) {
                // Capitalize the first letter using the device locale.
                StringBuilder sb = new StringBuilder();
                char charAt = name.charAt(0);
                // Only a lowercase first character is changed; titlecase uses the device locale
                // and may return more than one character.
                String valueOf = Character.isLowerCase(charAt) ? CharsKt.titlecase(charAt, Locale.getDefault()) : String.valueOf(charAt);
                StringBuilder append = sb.append(valueOf);
                // The rest of the name after the first character is kept as it is.
                String substring = name.substring(1);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                name = append.append(substring).toString();
            }
        }
        Intrinsics.checkNotNull(name);
        return name;
    }

    public final void showLanguagePicker(TrackSelectionAdapter trackSelectionAdapter) {
        // A new list layout is inflated on every call, so each dialog gets its own RecyclerView.
        DialogListBinding inflate = DialogListBinding.inflate(LayoutInflater.from(requireContext()));
        ((RecyclerView) inflate.list).setHasFixedSize(true);
        ((RecyclerView) inflate.list).setAdapter(trackSelectionAdapter);
        AlertDialog alertDialog = new AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog).setView(inflate.root).create();
        // Overwrites any earlier dialog reference.
        this.dialog = alertDialog;
        if (alertDialog != null) {
            alertDialog.show();
        }
    }
}
