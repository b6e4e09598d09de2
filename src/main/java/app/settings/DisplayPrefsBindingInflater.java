/*
 * Turns a LayoutInflater into a CategoriesBinding for the display settings screen. It inflates
 * fragment_settings_display_prefs, looks up each required child in a fixed order, and constructs
 * the binding only if every lookup found a view. As a Kotlin FunctionReferenceImpl of arity 1, it
 * can be passed around as a one-argument function; the single INFLATER instance is what
 * DisplayPreferencesFragment hands to its base class. While searching, the local i holds the id
 * being sought, so a failure reports exactly which view the layout lacks.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CategoriesBinding;
import com.bumptech.glide.ViewHelpers;
import com.google.android.material.slider.Slider;
import com.obletix.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayPrefsBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and flags 0 come first, then the owner class, name and JVM signature that describe
     * the reference to the Kotlin runtime; invoke below reads none of them.
     */
    public static final DisplayPrefsBindingInflater INFLATER = new DisplayPrefsBindingInflater(1, 0, CategoriesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/obletix/databinding/FragmentSettingsDisplayPrefsBinding;");

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater inflater = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // A null root with attachToParent false returns the layout's own root, detached and with
        // its layout params unapplied; that root is cast to ScrollView only at the very end.
        View view = inflater.inflate(R.layout.fragment_settings_display_prefs, null, false);
        // i is assigned the next id just before each lookup. When the chain stops, i still names
        // the view that was missing, and only that id goes into the error message.
        int i = R.id.auto_hide_list;
        // Every ViewHelpers.findChild result is null-checked before going on; the first absent
        // view stops the chain and falls through to the throw.
        SwitchCompat autoHideList = ViewHelpers.findChild(view, R.id.auto_hide_list);
        if (autoHideList != null) {
            i = R.id.back_button_behaviour_no_list;
            RadioGroup backButtonBehaviourNoList = ViewHelpers.findChild(view, R.id.back_button_behaviour_no_list);
            if (backButtonBehaviourNoList != null) {
                i = R.id.back_button_behaviour_with_list;
                RadioGroup backButtonBehaviourWithList = ViewHelpers.findChild(view, R.id.back_button_behaviour_with_list);
                if (backButtonBehaviourWithList != null) {
                    i = R.id.container;
                    // This is the same container that DisplayPreferencesFragment.getContainer
                    // returns.
                    ConstraintLayout container = ViewHelpers.findChild(view, R.id.container);
                    if (container != null) {
                        i = R.id.general_settings;
                        // general_settings must exist for the binding to be built, yet it is not
                        // passed to the CategoriesBinding constructor. Deleting it from the layout
                        // would make every inflation throw.
                        AppCompatTextView generalSettings = ViewHelpers.findChild(view, R.id.general_settings);
                        if (generalSettings != null) {
                            i = R.id.go_to_main_menu;
                            AppCompatRadioButton goToMainMenu = ViewHelpers.findChild(view, R.id.go_to_main_menu);
                            if (goToMainMenu != null) {
                                i = R.id.go_up_one_level;
                                AppCompatRadioButton goUpOneLevel = ViewHelpers.findChild(view, R.id.go_up_one_level);
                                if (goUpOneLevel != null) {
                                    i = R.id.hide_infobar_if_showing;
                                    // hide_infobar_if_showing is the radio that
                                    // selectListModeRadio checks when it resets the no-list back
                                    // behaviour.
                                    AppCompatRadioButton hideInfobarIfShowing = ViewHelpers.findChild(view, R.id.hide_infobar_if_showing);
                                    if (hideInfobarIfShowing != null) {
                                        i = R.id.hide_list;
                                        // Its id is what selectListModeRadio returns for ordinal
                                        // 1, just as goUpOneLevel's id is returned for every other
                                        // ordinal.
                                        AppCompatRadioButton hideList = ViewHelpers.findChild(view, R.id.hide_list);
                                        if (hideList != null) {
                                            i = R.id.infobar_opacity;
                                            // Bound to INFOBAR_OPACITY and given a slider listener
                                            // in onViewCreated.
                                            Slider infobarOpacity = ViewHelpers.findChild(view, R.id.infobar_opacity);
                                            if (infobarOpacity != null) {
                                                i = R.id.infobar_opacity_layout;
                                                // Like general_settings, this view is required but
                                                // not kept in the binding. The same holds for
                                                // infobar_timeout_layout, live_streams_settings,
                                                // both subtitles_customization views and
                                                // subtitles_text_size_prompt, which makes seven
                                                // presence-only lookups.
                                                LinearLayoutCompat infobarOpacityLayout = ViewHelpers.findChild(view, R.id.infobar_opacity_layout);
                                                if (infobarOpacityLayout != null) {
                                                    i = R.id.infobar_opacity_prompt;
                                                    AppCompatTextView infobarOpacityPrompt = ViewHelpers.findChild(view, R.id.infobar_opacity_prompt);
                                                    if (infobarOpacityPrompt != null) {
                                                        i = R.id.infobar_timeout;
                                                        // This slider serves twice: getContentView returns
                                                        // it, and onViewCreated both binds it to
                                                        // INFOBAR_AUTO_HIDE and attaches a change listener.
                                                        Slider infobarTimeout = ViewHelpers.findChild(view, R.id.infobar_timeout);
                                                        if (infobarTimeout != null) {
                                                            i = R.id.infobar_timeout_layout;
                                                            LinearLayoutCompat infobarTimeoutLayout = ViewHelpers.findChild(view, R.id.infobar_timeout_layout);
                                                            if (infobarTimeoutLayout != null) {
                                                                i = R.id.infobar_timeout_prompt;
                                                                // setInfobarTimeoutText writes its wording into this
                                                                // prompt.
                                                                AppCompatTextView infobarTimeoutPrompt = ViewHelpers.findChild(view, R.id.infobar_timeout_prompt);
                                                                if (infobarTimeoutPrompt != null) {
                                                                    i = R.id.list_shown_at_start;
                                                                    // This is one of three radio groups, with
                                                                    // back_button_behaviour_no_list and
                                                                    // back_button_behaviour_with_list, that get a
                                                                    // RadioGroupListener in onViewCreated.
                                                                    RadioGroup listShownAtStart = ViewHelpers.findChild(view, R.id.list_shown_at_start);
                                                                    if (listShownAtStart != null) {
                                                                        i = R.id.live_streams_settings;
                                                                        AppCompatTextView liveStreamsSettings = ViewHelpers.findChild(view, R.id.live_streams_settings);
                                                                        if (liveStreamsSettings != null) {
                                                                            i = R.id.show_live_categories;
                                                                            // show_live_categories and show_live_streams are the
                                                                            // two radios that selectListModeRadio enables or
                                                                            // disables together.
                                                                            AppCompatRadioButton showLiveCategories = ViewHelpers.findChild(view, R.id.show_live_categories);
                                                                            if (showLiveCategories != null) {
                                                                                i = R.id.show_live_categories_at_start;
                                                                                AppCompatRadioButton showLiveCategoriesAtStart = ViewHelpers.findChild(view, R.id.show_live_categories_at_start);
                                                                                if (showLiveCategoriesAtStart != null) {
                                                                                    i = R.id.show_live_streams;
                                                                                    AppCompatRadioButton showLiveStreams = ViewHelpers.findChild(view, R.id.show_live_streams);
                                                                                    if (showLiveStreams != null) {
                                                                                        i = R.id.show_live_streams_at_start;
                                                                                        AppCompatRadioButton showLiveStreamsAtStart = ViewHelpers.findChild(view, R.id.show_live_streams_at_start);
                                                                                        if (showLiveStreamsAtStart != null) {
                                                                                            i = R.id.show_no_list_at_start;
                                                                                            AppCompatRadioButton showNoListAtStart = ViewHelpers.findChild(view, R.id.show_no_list_at_start);
                                                                                            if (showNoListAtStart != null) {
                                                                                                i = R.id.subtitles_background_color;
                                                                                                // subtitles_background_color and
                                                                                                // subtitles_text_color are plain buttons whose click
                                                                                                // listeners are set in onViewCreated.
                                                                                                AppCompatButton subtitlesBackgroundColor = ViewHelpers.findChild(view, R.id.subtitles_background_color);
                                                                                                if (subtitlesBackgroundColor != null) {
                                                                                                    i = R.id.subtitles_customization;
                                                                                                    AppCompatTextView subtitlesCustomization = ViewHelpers.findChild(view, R.id.subtitles_customization);
                                                                                                    if (subtitlesCustomization != null) {
                                                                                                        i = R.id.subtitles_customization_layout;
                                                                                                        LinearLayoutCompat subtitlesCustomizationLayout = ViewHelpers.findChild(view, R.id.subtitles_customization_layout);
                                                                                                        if (subtitlesCustomizationLayout != null) {
                                                                                                            i = R.id.subtitles_text_color;
                                                                                                            AppCompatButton subtitlesTextColor = ViewHelpers.findChild(view, R.id.subtitles_text_color);
                                                                                                            if (subtitlesTextColor != null) {
                                                                                                                i = R.id.subtitles_text_size;
                                                                                                                // Bound to SUBTITLES_TEXT_SIZE in onViewCreated. The
                                                                                                                // size layout checked next is kept in the binding,
                                                                                                                // but the prompt after it is not.
                                                                                                                Slider subtitlesTextSize = ViewHelpers.findChild(view, R.id.subtitles_text_size);
                                                                                                                if (subtitlesTextSize != null) {
                                                                                                                    i = R.id.subtitles_text_size_layout;
                                                                                                                    LinearLayoutCompat subtitlesTextSizeLayout = ViewHelpers.findChild(view, R.id.subtitles_text_size_layout);
                                                                                                                    if (subtitlesTextSizeLayout != null) {
                                                                                                                        i = R.id.subtitles_text_size_prompt;
                                                                                                                        AppCompatTextView subtitlesTextSizePrompt = ViewHelpers.findChild(view, R.id.subtitles_text_size_prompt);
                                                                                                                        if (subtitlesTextSizePrompt != null) {
                                                                                                                            i = R.id.subtitles_transparent_background;
                                                                                                                            SwitchCompat subtitlesTransparentBackground = ViewHelpers.findChild(view, R.id.subtitles_transparent_background);
                                                                                                                            if (subtitlesTransparentBackground != null) {
                                                                                                                                i = R.id.use_default_subtitles_style;
                                                                                                                                // This is the last lookup. Adding a required view
                                                                                                                                // means one more nested level, an assignment to i
                                                                                                                                // before the lookup, and a matching constructor
                                                                                                                                // argument in the return below.
                                                                                                                                SwitchCompat useDefaultSubtitlesStyle = ViewHelpers.findChild(view, R.id.use_default_subtitles_style);
                                                                                                                                if (useDefaultSubtitlesStyle != null) {
                                                                                                                                    // Reached only when all 31 lookups found a view. The
                                                                                                                                    // root is cast to ScrollView here, so a layout with
                                                                                                                                    // another root type throws ClassCastException even
                                                                                                                                    // when every child exists. The 24 children are
                                                                                                                                    // passed by position and must follow the
                                                                                                                                    // CategoriesBinding constructor's order.
                                                                                                                                    return new CategoriesBinding((ScrollView) view, autoHideList, backButtonBehaviourNoList, backButtonBehaviourWithList, container, goToMainMenu, goUpOneLevel, hideInfobarIfShowing, hideList, infobarOpacity, infobarOpacityPrompt, infobarTimeout, infobarTimeoutPrompt, listShownAtStart, showLiveCategories, showLiveCategoriesAtStart, showLiveStreams, showLiveStreamsAtStart, showNoListAtStart, subtitlesBackgroundColor, subtitlesTextColor, subtitlesTextSize, subtitlesTextSizeLayout, subtitlesTransparentBackground, useDefaultSubtitlesStyle);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if both container and hide_list were absent, the chain stops at container,
        // so i still equals R.id.container and the message names that entry. getResourceName gives
        // the full package:type/entry form.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        // Callers see a NullPointerException, not an inflation error, for a layout that lacks any
        // required view.
        throw new NullPointerException(message);
    }

    /**
     * Arguments arrive as arity, flags, owner, name and signature, and are reordered for
     * FunctionReferenceImpl, which takes flags last.
     */
    public DisplayPrefsBindingInflater(int i, int flags, Class cls, String str, String signature) {
        super(i, cls, str, signature, flags);
    }
}
