/*
 * Inflates the notification-preferences layout and wraps its views in a
 * NotificationSettingsBinding, packaged as a one-argument Kotlin function object so it can be
 * handed over wherever a LayoutInflater-to-binding function is expected. invoke looks up each
 * required child in a fixed order and keeps the ID it is currently checking in a local. The first
 * lookup that returns null ends the chain, and that ID's resource name goes into the thrown
 * exception.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.obletix.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.binding.NotificationSettingsBinding;

public final class NotificationPrefsInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance; its arguments go through the constructor to the Kotlin
     * function-reference base class.
     */
    public static final NotificationPrefsInflater INFLATER = new NotificationPrefsInflater(1, 0, NotificationSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/obletix/databinding/FragmentSettingsNotificationPrefsBinding;");
    /** The name the page passes it by. */
    public static final NotificationPrefsInflater INSTANCE = INFLATER;

    public NotificationPrefsInflater(int i, int i2, Class cls, String str, String str2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater inflater = (LayoutInflater) p0;
        // Inflated with no parent and not attached, so the caller decides where the root goes; the
        // root must be a ScrollView because it is cast to one when the binding is built.
        View inflate = inflater.inflate(R.layout.fragment_settings_notification_prefs, null, false);
        int i = R.id.allow_notifications;
        SwitchCompat switchCompat = (SwitchCompat) com.bumptech.glide.ViewHelpers.findChild(inflate, R.id.allow_notifications);
        if (switchCompat != null) {
            i = R.id.container;
            ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.ViewHelpers.findChild(inflate, R.id.container);
            if (constraintLayout != null) {
                i = R.id.playlist_expiry;
                Slider slider = (Slider) com.bumptech.glide.ViewHelpers.findChild(inflate, R.id.playlist_expiry);
                if (slider != null) {
                    i = R.id.playlist_expiry_layout;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) com.bumptech.glide.ViewHelpers.findChild(inflate, R.id.playlist_expiry_layout);
                    if (linearLayoutCompat != null) {
                        i = R.id.playlist_expiry_prompt;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(inflate, R.id.playlist_expiry_prompt);
                        if (appCompatTextView != null) {
                            return new NotificationSettingsBinding((ScrollView) inflate, switchCompat, constraintLayout, slider, appCompatTextView);
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup: if, say, the container is missing, i still holds
        // R.id.container and the message ends with that ID's resource name.
        String name = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
