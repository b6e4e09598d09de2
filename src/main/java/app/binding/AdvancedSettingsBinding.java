/*
 * Holds the views of the advanced settings layout, each given to the constructor, with `getRoot()`
 * handing back the `ScrollView`. Each of the three timeout text views is stored twice, under a
 * `Prompt` field and a `Label` field that point to the same object. The class creates and changes
 * no views itself.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ScrollView;
import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_settings_advanced: timeouts, output format, cache and resets.
 * Fields follow the constructor order the inflater passes; the second names are the ones other
 * classes read the same views by.
 */
public final class AdvancedSettingsBinding implements ViewBinding {
    public final ScrollView root;
    public final AppCompatButton clearPlaybackCache;
    public final Slider connectTimeout;
    public final AppCompatTextView connectTimeoutPrompt;
    /**
     * The same object as `connectTimeoutPrompt`, so a text or visibility change made through
     * either field shows on one view.
     */
    public final AppCompatTextView connectTimeoutLabel;
    public final ConstraintLayout container;
    public final AppCompatButton defaultOutputFormat;
    public final Slider readTimeout;
    public final AppCompatTextView readTimeoutPrompt;
    /**
     * The same view as `readTimeoutPrompt`.
     */
    public final AppCompatTextView readTimeoutLabel;
    public final AppCompatButton resetAdvancedSettings;
    public final AppCompatButton resetAllSettings;
    public final Slider writeTimeout;
    public final AppCompatTextView writeTimeoutPrompt;
    /**
     * The same view as `writeTimeoutPrompt`.
     */
    public final AppCompatTextView writeTimeoutLabel;

    /**
     * Twelve parameters fill fifteen fields. The caller's argument order must match this order
     * exactly, because same-typed parameters can be swapped without a compile error: four
     * `AppCompatButton`s, three `Slider`s and three `AppCompatTextView`s.
     */
    public AdvancedSettingsBinding(ScrollView root, AppCompatButton clearPlaybackCache, Slider connectTimeout, AppCompatTextView connectTimeoutPrompt, ConstraintLayout container, AppCompatButton defaultOutputFormat, Slider readTimeout, AppCompatTextView readTimeoutPrompt, AppCompatButton resetAdvancedSettings, AppCompatButton resetAllSettings, Slider writeTimeout, AppCompatTextView writeTimeoutPrompt) {
        this.root = root;
        this.clearPlaybackCache = clearPlaybackCache;
        this.connectTimeout = connectTimeout;
        this.connectTimeoutPrompt = connectTimeoutPrompt;
        this.connectTimeoutLabel = connectTimeoutPrompt;
        this.container = container;
        this.defaultOutputFormat = defaultOutputFormat;
        this.readTimeout = readTimeout;
        this.readTimeoutPrompt = readTimeoutPrompt;
        this.readTimeoutLabel = readTimeoutPrompt;
        this.resetAdvancedSettings = resetAdvancedSettings;
        this.resetAllSettings = resetAllSettings;
        this.writeTimeout = writeTimeout;
        this.writeTimeoutPrompt = writeTimeoutPrompt;
        this.writeTimeoutLabel = writeTimeoutPrompt;
    }

    @Override
    public View getRoot() {
        // Returns the `ScrollView` passed as `root`, the outermost view of the layout.
        return root;
    }
}
