/*
 * Inflates the playback settings layout and checks, in one fixed order, that each expected child
 * view is present, then builds a PlaybackPrefsBinding from the root and the views it found.
 * PlaybackPrefsFragment passes INSTANCE to its base class as a Kotlin function reference, and
 * invoke receives the LayoutInflater. Each lookup that returns null ends the nested chain early.
 * The id variable still holds that view's id, and its resource name goes into a
 * NullPointerException. A layout lacking any listed id, or holding one on a different widget
 * class, therefore fails while inflating, not later when a binding field is read.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.ViewHelpers;
import com.google.android.material.slider.Slider;
import com.obletix.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.binding.PlaybackPrefsBinding;
import kotlin.jvm.internal.Intrinsics;

/* Function reference that inflates the playback preferences layout into its binding. */
public final class PlaybackPrefsInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared stateless instance: the arity of 1 matches the single LayoutInflater argument taken
     * by invoke, and owner, name and signature describe the target as a function reference to
     * PlaybackPrefsBinding.inflate.
     */
    public static final PlaybackPrefsInflater INSTANCE = new PlaybackPrefsInflater(1, 0, PlaybackPrefsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/obletix/databinding/FragmentSettingsPlaybackPrefsBinding;");

    /**
     * Function1 requires Object in and out, so the argument is cast here and the returned binding
     * must be cast back by whoever calls invoke.
     */
    @Override
    public final Object invoke(Object obj) {
        // A wrong argument type fails at this cast with ClassCastException. A null passes the cast
        // and is rejected by the next line, which names the parameter p0.
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // A null parent with attachToParent false returns the layout's own root, unattached and
        // without parent layout params. That root is later cast to ScrollView, so the layout's top
        // element has to be one.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_settings_playback_prefs, null, false);
        // Tracks the view being looked up so a missing one can be reported by name.
        int id = R.id.auto_resume_playback;
        // findChild is handed the inflated root and an id, and a null result is read as missing.
        // Each result is cast straight to the widget class the binding stores, so an id placed on
        // another widget type throws ClassCastException here instead of producing the missing-view
        // error.
        SwitchCompat switchCompat = (SwitchCompat) ViewHelpers.findChild(viewInflate, R.id.auto_resume_playback);
        // Every check below is nested inside the previous one, so only the first missing view in
        // this order is ever reported, even if several are absent.
        if (switchCompat != null) {
            // Setting id before each lookup is what makes the error accurate: if container is
            // missing, control leaves the chain with id equal to R.id.container and the message
            // names that view.
            id = R.id.container;
            // This container ConstraintLayout is what PlaybackPrefsFragment hands back from
            // getContainer, after its own not-null check.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewHelpers.findChild(viewInflate, R.id.container);
            if (constraintLayout != null) {
                id = R.id.default_live_video_size_mode;
                // The live size button found here is what PlaybackPrefsFragment returns from
                // getContentView, and the fragment gives it a StreamTypeClickListener with index
                // 0.
                AppCompatButton appCompatButton = (AppCompatButton) ViewHelpers.findChild(viewInflate, R.id.default_live_video_size_mode);
                if (appCompatButton != null) {
                    id = R.id.default_series_video_size_mode;
                    // Series is looked up before VOD here, while the fragment wires listeners in
                    // live, VOD, series order. The order here only decides which missing id is
                    // reported first.
                    AppCompatButton appCompatButton2 = (AppCompatButton) ViewHelpers.findChild(viewInflate, R.id.default_series_video_size_mode);
                    if (appCompatButton2 != null) {
                        id = R.id.default_vod_video_size_mode;
                        AppCompatButton appCompatButton3 = (AppCompatButton) ViewHelpers.findChild(viewInflate, R.id.default_vod_video_size_mode);
                        if (appCompatButton3 != null) {
                            id = R.id.live_buffering_settings;
                            // Section heading text views are checked by the same rule as controls,
                            // so removing a heading from the layout also makes inflation throw.
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewHelpers.findChild(viewInflate, R.id.live_buffering_settings);
                            if (appCompatTextView != null) {
                                id = R.id.live_max_playback_retries;
                                // Live settings come in groups checked as slider, row layout, then
                                // prompt text. The fragment gives this retries slider slider
                                // listener index 6.
                                Slider slider = (Slider) ViewHelpers.findChild(viewInflate, R.id.live_max_playback_retries);
                                if (slider != null) {
                                    id = R.id.live_max_playback_retries_layout;
                                    // Row layouts are cast to LinearLayoutCompat; the same cast is
                                    // applied to every row id, including video_fast_forward_rewind
                                    // further down.
                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewHelpers.findChild(viewInflate, R.id.live_max_playback_retries_layout);
                                    if (linearLayoutCompat != null) {
                                        id = R.id.live_max_playback_retries_prompt;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewHelpers.findChild(viewInflate, R.id.live_max_playback_retries_prompt);
                                        if (appCompatTextView2 != null) {
                                            id = R.id.live_start_buffering_duration;
                                            // Start of the live start-buffering group, whose
                                            // slider the fragment gives the LIVE_START_BUFFERING
                                            // range and a PlaybackSliderListener with index 0.
                                            Slider slider2 = (Slider) ViewHelpers.findChild(viewInflate, R.id.live_start_buffering_duration);
                                            if (slider2 != null) {
                                                id = R.id.live_start_buffering_layout;
                                                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewHelpers.findChild(viewInflate, R.id.live_start_buffering_layout);
                                                if (linearLayoutCompat2 != null) {
                                                    id = R.id.live_start_buffering_prompt;
                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewHelpers.findChild(viewInflate, R.id.live_start_buffering_prompt);
                                                    if (appCompatTextView3 != null) {
                                                        id = R.id.live_stop_buffering_duration;
                                                        // Live stop-buffering slider, given
                                                        // LIVE_STOP_BUFFERING and slider listener index 1 by
                                                        // the fragment.
                                                        Slider slider3 = (Slider) ViewHelpers.findChild(viewInflate, R.id.live_stop_buffering_duration);
                                                        if (slider3 != null) {
                                                            id = R.id.live_stop_buffering_layout;
                                                            LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewHelpers.findChild(viewInflate, R.id.live_stop_buffering_layout);
                                                            if (linearLayoutCompat3 != null) {
                                                                id = R.id.live_stop_buffering_prompt;
                                                                // Prompt for live stop buffering; the fragment's
                                                                // showStopBufferingSeconds writes its seconds text
                                                                // into a liveStopBufferingPrompt view.
                                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewHelpers.findChild(viewInflate, R.id.live_stop_buffering_prompt);
                                                                if (appCompatTextView4 != null) {
                                                                    id = R.id.min_time_to_remember_position;
                                                                    // Remember-position group: the fragment gives its
                                                                    // slider the WATCHING_POSITION range and slider
                                                                    // listener index 4.
                                                                    Slider slider4 = (Slider) ViewHelpers.findChild(viewInflate, R.id.min_time_to_remember_position);
                                                                    if (slider4 != null) {
                                                                        id = R.id.min_time_to_remember_position_layout;
                                                                        // This group's row is one of the row layouts handed
                                                                        // to the binding constructor.
                                                                        LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) ViewHelpers.findChild(viewInflate, R.id.min_time_to_remember_position_layout);
                                                                        if (linearLayoutCompat4 != null) {
                                                                            id = R.id.min_time_to_remember_position_prompt;
                                                                            // Its prompt text view is passed to the binding
                                                                            // right after that row.
                                                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewHelpers.findChild(viewInflate, R.id.min_time_to_remember_position_prompt);
                                                                            if (appCompatTextView5 != null) {
                                                                                id = R.id.player_settings;
                                                                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewHelpers.findChild(viewInflate, R.id.player_settings);
                                                                                if (appCompatTextView6 != null) {
                                                                                    id = R.id.remember_live_video_size_mode;
                                                                                    // Two switches follow. In the fragment the first
                                                                                    // gets PlaybackToggleListener index 0 and the
                                                                                    // second, rememberWatching, gets index 1, while the
                                                                                    // auto-resume switch found at the start of the chain
                                                                                    // uses index 2.
                                                                                    SwitchCompat switchCompat2 = (SwitchCompat) ViewHelpers.findChild(viewInflate, R.id.remember_live_video_size_mode);
                                                                                    if (switchCompat2 != null) {
                                                                                        id = R.id.remember_watching_position;
                                                                                        SwitchCompat switchCompat3 = (SwitchCompat) ViewHelpers.findChild(viewInflate, R.id.remember_watching_position);
                                                                                        if (switchCompat3 != null) {
                                                                                            id = R.id.remember_watching_state;
                                                                                            // This id is cast to AppCompatTextView, not
                                                                                            // SwitchCompat, so the layout must declare it as a
                                                                                            // text view.
                                                                                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewHelpers.findChild(viewInflate, R.id.remember_watching_state);
                                                                                            if (appCompatTextView7 != null) {
                                                                                                id = R.id.time_left_to_mark_stream_as_watched;
                                                                                                // Group for the time-left threshold, whose slider
                                                                                                // the fragment gives the MINUTES_LEFT_WATCHED range
                                                                                                // and slider listener index 5.
                                                                                                Slider slider5 = (Slider) ViewHelpers.findChild(viewInflate, R.id.time_left_to_mark_stream_as_watched);
                                                                                                if (slider5 != null) {
                                                                                                    id = R.id.time_left_to_mark_stream_as_watched_layout;
                                                                                                    LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) ViewHelpers.findChild(viewInflate, R.id.time_left_to_mark_stream_as_watched_layout);
                                                                                                    if (linearLayoutCompat5 != null) {
                                                                                                        id = R.id.time_left_to_mark_stream_as_watched_prompt;
                                                                                                        // Its prompt goes to the binding directly after this
                                                                                                        // group's slider in the constructor call.
                                                                                                        AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewHelpers.findChild(viewInflate, R.id.time_left_to_mark_stream_as_watched_prompt);
                                                                                                        if (appCompatTextView8 != null) {
                                                                                                            id = R.id.video_fast_forward_rewind;
                                                                                                            // The fast-forward group breaks the usual pattern:
                                                                                                            // row first, then prompt, then slider, so here a
                                                                                                            // missing row is reported before a missing slider.
                                                                                                            LinearLayoutCompat linearLayoutCompat6 = (LinearLayoutCompat) ViewHelpers.findChild(viewInflate, R.id.video_fast_forward_rewind);
                                                                                                            if (linearLayoutCompat6 != null) {
                                                                                                                id = R.id.video_fast_forward_rewind_prompt;
                                                                                                                // Prompt of the fast-forward group, passed to the
                                                                                                                // binding just before the speed slider.
                                                                                                                AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewHelpers.findChild(viewInflate, R.id.video_fast_forward_rewind_prompt);
                                                                                                                if (appCompatTextView9 != null) {
                                                                                                                    id = R.id.video_fast_forward_rewind_speed;
                                                                                                                    // The speed slider gets FAST_FORWARD_REWIND_SPEED
                                                                                                                    // and slider listener index 8 in the fragment.
                                                                                                                    Slider slider6 = (Slider) ViewHelpers.findChild(viewInflate, R.id.video_fast_forward_rewind_speed);
                                                                                                                    if (slider6 != null) {
                                                                                                                        id = R.id.video_size_settings;
                                                                                                                        // Two more headings, for video size and VOD/series
                                                                                                                        // buffering, must exist before the VOD/series groups
                                                                                                                        // are checked.
                                                                                                                        AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewHelpers.findChild(viewInflate, R.id.video_size_settings);
                                                                                                                        if (appCompatTextView10 != null) {
                                                                                                                            id = R.id.vod_series_buffering_settings;
                                                                                                                            AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewHelpers.findChild(viewInflate, R.id.vod_series_buffering_settings);
                                                                                                                            if (appCompatTextView11 != null) {
                                                                                                                                id = R.id.vod_series_max_playback_retries;
                                                                                                                                // VOD/series retries slider; it takes slider
                                                                                                                                // listener index 7, while the live one takes 6.
                                                                                                                                Slider slider7 = (Slider) ViewHelpers.findChild(viewInflate, R.id.vod_series_max_playback_retries);
                                                                                                                                if (slider7 != null) {
                                                                                                                                    id = R.id.vod_series_max_playback_retries_layout;
                                                                                                                                    LinearLayoutCompat linearLayoutCompat7 = (LinearLayoutCompat) ViewHelpers.findChild(viewInflate, R.id.vod_series_max_playback_retries_layout);
                                                                                                                                    if (linearLayoutCompat7 != null) {
                                                                                                                                        id = R.id.vod_series_max_playback_retries_prompt;
                                                                                                                                        // Prompt of the VOD/series retries group; it goes
                                                                                                                                        // into the binding right after the retries slider.
                                                                                                                                        AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewHelpers.findChild(viewInflate, R.id.vod_series_max_playback_retries_prompt);
                                                                                                                                        if (appCompatTextView12 != null) {
                                                                                                                                            id = R.id.vod_series_start_buffering_duration;
                                                                                                                                            // VOD/series start-buffering group, using
                                                                                                                                            // VOD_START_BUFFERING and slider listener index 2.
                                                                                                                                            Slider slider8 = (Slider) ViewHelpers.findChild(viewInflate, R.id.vod_series_start_buffering_duration);
                                                                                                                                            if (slider8 != null) {
                                                                                                                                                id = R.id.vod_series_start_buffering_layout;
                                                                                                                                                LinearLayoutCompat linearLayoutCompat8 = (LinearLayoutCompat) ViewHelpers.findChild(viewInflate, R.id.vod_series_start_buffering_layout);
                                                                                                                                                if (linearLayoutCompat8 != null) {
                                                                                                                                                    id = R.id.vod_series_start_buffering_prompt;
                                                                                                                                                    AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewHelpers.findChild(viewInflate, R.id.vod_series_start_buffering_prompt);
                                                                                                                                                    if (appCompatTextView13 != null) {
                                                                                                                                                        id = R.id.vod_series_stop_buffering_duration;
                                                                                                                                                        // Last group checked; its slider uses
                                                                                                                                                        // VOD_STOP_BUFFERING and slider listener index 3.
                                                                                                                                                        Slider slider9 = (Slider) ViewHelpers.findChild(viewInflate, R.id.vod_series_stop_buffering_duration);
                                                                                                                                                        if (slider9 != null) {
                                                                                                                                                            id = R.id.vod_series_stop_buffering_layout;
                                                                                                                                                            LinearLayoutCompat linearLayoutCompat9 = (LinearLayoutCompat) ViewHelpers.findChild(viewInflate, R.id.vod_series_stop_buffering_layout);
                                                                                                                                                            if (linearLayoutCompat9 != null) {
                                                                                                                                                                id = R.id.vod_series_stop_buffering_prompt;
                                                                                                                                                                // This prompt is where showStopBufferingMinutes
                                                                                                                                                                // writes its minutes text. Once it is found no id
                                                                                                                                                                // remains to check, and the binding is built.
                                                                                                                                                                AppCompatTextView appCompatTextView14 = (AppCompatTextView) ViewHelpers.findChild(viewInflate, R.id.vod_series_stop_buffering_prompt);
                                                                                                                                                                if (appCompatTextView14 != null) {
                                                                                                                                                                    // Reached only once every lookup above succeeded.
                                                                                                                                                                    // Views go into the binding constructor by position,
                                                                                                                                                                    // and many share a type, so swapping two Slider or
                                                                                                                                                                    // AppCompatTextView arguments would still compile
                                                                                                                                                                    // but bind the wrong widget. The root cast to
                                                                                                                                                                    // ScrollView throws ClassCastException if the layout
                                                                                                                                                                    // root is another type.
                                                                                                                                                                    return new PlaybackPrefsBinding((ScrollView) viewInflate, switchCompat, constraintLayout, appCompatButton, appCompatButton2, appCompatButton3, slider, appCompatTextView2, slider2, appCompatTextView3, slider3, appCompatTextView4, slider4, linearLayoutCompat4, appCompatTextView5, switchCompat2, switchCompat3, slider5, appCompatTextView8, appCompatTextView9, slider6, slider7, appCompatTextView12, slider8, appCompatTextView13, slider9, appCompatTextView14);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives id in its full
        // package:type/entry form, so the message points at one layout entry.
        String resourceName = viewInflate.getResources().getResourceName(id);
        // Thrown from invoke, so whatever called invoke gets the exception before any binding
        // exists.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Parameter order here is arity, flags, owner, name, signature. The super call moves flags to
     * the end to fit FunctionReferenceImpl's order, and INSTANCE passes arity 1 and flags 0.
     */
    public PlaybackPrefsInflater(int arity, int flags, Class owner, String name, String signature) {
        super(arity, owner, name, signature, flags);
    }
}
