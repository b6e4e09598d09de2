/*
 * Turns a LayoutInflater into an AdvancedSettingsBinding for the advanced settings layout,
 * packaged as a Kotlin Function1 singleton so the fragment can pass it to its base class. invoke
 * inflates the layout without a parent and then looks up each required child by ID in a fixed
 * order. Each lookup is nested inside the success of the one before it. If every view is found, it
 * builds the binding from the root, cast to ScrollView, and a subset of the found views. The first
 * missing view ends the chain, and its resource name goes into a NullPointerException.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.obletix.R;

import app.binding.AdvancedSettingsBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class AdvancedSettingsInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance; the arguments describe the referenced function to
     * FunctionReferenceImpl: arity 1, owner class, method name and JVM signature.
     */
    public static final AdvancedSettingsInflater INSTANCE = new AdvancedSettingsInflater(1, 0, AdvancedSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/obletix/databinding/FragmentSettingsAdvancedBinding;");

    @Override
    public final Object invoke(Object value) {
        // Starts at the first looked-up ID, so a missing caution view is reported under its own
        // ID.
        int i = R.id.caution;
        // The argument must be a LayoutInflater; any other type throws ClassCastException here.
        LayoutInflater inflater = (LayoutInflater) value;
        // A null inflater throws at once, with the parameter named p0.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflated with no parent and not attached, so the returned root has no parent until some
        // caller adds it to one.
        View view = inflater.inflate(R.layout.fragment_settings_advanced, null, false);
        // Each required child is looked up in turn; i holds the ID reported if one is missing.
        AppCompatTextView caution = ViewBindings.findChildViewById(view, R.id.caution);
        // Example: if caution is present but clear_playback_cache is missing, i was set to
        // clear_playback_cache just before its lookup, so the exception names that ID.
        if (caution != null) {
            i = R.id.clear_playback_cache;
            AppCompatButton clearPlaybackCache = ViewBindings.findChildViewById(view, R.id.clear_playback_cache);
            if (clearPlaybackCache != null) {
                i = R.id.connect_timeout;
                Slider connectTimeout = ViewBindings.findChildViewById(view, R.id.connect_timeout);
                if (connectTimeout != null) {
                    i = R.id.connect_timeout_layout;
                    // The layout rows, prompts and section headings are only checked for presence
                    // and are not all passed to the binding, so removing any of them from the
                    // layout still makes inflation throw.
                    LinearLayoutCompat connectTimeoutLayout = ViewBindings.findChildViewById(view, R.id.connect_timeout_layout);
                    if (connectTimeoutLayout != null) {
                        i = R.id.connect_timeout_prompt;
                        AppCompatTextView connectTimeoutPrompt = ViewBindings.findChildViewById(view, R.id.connect_timeout_prompt);
                        if (connectTimeoutPrompt != null) {
                            i = R.id.container;
                            ConstraintLayout container = ViewBindings.findChildViewById(view, R.id.container);
                            if (container != null) {
                                i = R.id.default_output_format;
                                AppCompatButton defaultOutputFormat = ViewBindings.findChildViewById(view, R.id.default_output_format);
                                if (defaultOutputFormat != null) {
                                    i = R.id.network_settings;
                                    // networkSettings and playbackSettings are required to exist
                                    // but are not stored in the binding.
                                    AppCompatTextView networkSettings = ViewBindings.findChildViewById(view, R.id.network_settings);
                                    if (networkSettings != null) {
                                        i = R.id.playback_settings;
                                        AppCompatTextView playbackSettings = ViewBindings.findChildViewById(view, R.id.playback_settings);
                                        if (playbackSettings != null) {
                                            i = R.id.read_timeout;
                                            Slider readTimeout = ViewBindings.findChildViewById(view, R.id.read_timeout);
                                            if (readTimeout != null) {
                                                i = R.id.read_timeout_layout;
                                                LinearLayoutCompat readTimeoutLayout = ViewBindings.findChildViewById(view, R.id.read_timeout_layout);
                                                if (readTimeoutLayout != null) {
                                                    i = R.id.read_timeout_prompt;
                                                    AppCompatTextView readTimeoutPrompt = ViewBindings.findChildViewById(view, R.id.read_timeout_prompt);
                                                    if (readTimeoutPrompt != null) {
                                                        i = R.id.reset_advanced_settings;
                                                        AppCompatButton resetAdvancedSettings = ViewBindings.findChildViewById(view, R.id.reset_advanced_settings);
                                                        if (resetAdvancedSettings != null) {
                                                            i = R.id.reset_all_settings;
                                                            AppCompatButton resetAllSettings = ViewBindings.findChildViewById(view, R.id.reset_all_settings);
                                                            if (resetAllSettings != null) {
                                                                i = R.id.reset_settings;
                                                                // resetSettings is likewise only checked for
                                                                // presence.
                                                                AppCompatTextView resetSettings = ViewBindings.findChildViewById(view, R.id.reset_settings);
                                                                if (resetSettings != null) {
                                                                    i = R.id.write_timeout;
                                                                    Slider writeTimeout = ViewBindings.findChildViewById(view, R.id.write_timeout);
                                                                    if (writeTimeout != null) {
                                                                        i = R.id.write_timeout_layout;
                                                                        LinearLayoutCompat writeTimeoutLayout = ViewBindings.findChildViewById(view, R.id.write_timeout_layout);
                                                                        if (writeTimeoutLayout != null) {
                                                                            i = R.id.write_timeout_prompt;
                                                                            AppCompatTextView writeTimeoutPrompt = ViewBindings.findChildViewById(view, R.id.write_timeout_prompt);
                                                                            if (writeTimeoutPrompt != null) {
                                                                                // The layout root must be a ScrollView or this cast
                                                                                // throws; the argument order has to match the
                                                                                // AdvancedSettingsBinding constructor.
                                                                                return new AdvancedSettingsBinding((ScrollView) view, clearPlaybackCache, connectTimeout, connectTimeoutPrompt, container, defaultOutputFormat, readTimeout, readTimeoutPrompt, resetAdvancedSettings, resetAllSettings, writeTimeout, writeTimeoutPrompt);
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
        // Reached only when a lookup returned null; i then holds that view's ID, which
        // getResourceName turns into its full package:type/entry name.
        String name = view.getResources().getResourceName(i);
        // The message reads "Missing required view with ID: " followed by that full name.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * The arguments are forwarded with the flags value i2 moved to the last position of the super
     * call.
     */
    public AdvancedSettingsInflater(int i, int i2, Class cls, String str, String str2) {
        super(i, cls, str, str2, i2);
    }
}
