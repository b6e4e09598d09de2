/*
 * Builds a PlaylistsPrefsBinding from a LayoutInflater for the playlist update settings screen,
 * following the same pattern as the display inflater. It inflates the layout detached and looks up
 * every required child in order, with i tracking the current id. It then either constructs the
 * binding or throws, naming the first missing id. The lookups cover two sliders with their prompts
 * and layouts, four background-update constraint switches, a text view and the container.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.ViewHelpers;
import com.google.android.material.slider.Slider;
import app.binding.PlaylistsPrefsBinding;
import com.obletix.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistsPrefsBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1, flags 0, and reference metadata that invoke never reads.
     */
    public static final PlaylistsPrefsBindingInflater INFLATER = new PlaylistsPrefsBindingInflater(1, 0, PlaylistsPrefsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/obletix/databinding/FragmentSettingsPlaylistsPrefsBinding;");

    /** The name the page passes it by. */
    public static final PlaylistsPrefsBindingInflater INSTANCE = INFLATER;

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater inflater = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        View view = inflater.inflate(R.layout.fragment_settings_playlists_prefs, null, false);
        // Twelve views are looked up. The two layouts and background_update_constraints are only
        // tested for presence and then dropped, so the binding receives the other nine plus the
        // root.
        int i = R.id.background_playlists_update;
        Slider backgroundPlaylistsUpdate = ViewHelpers.findChild(view, R.id.background_playlists_update);
        if (backgroundPlaylistsUpdate != null) {
            i = R.id.background_playlists_update_layout;
            // The cast result is compared with null and discarded; this only enforces that the
            // layout contains the view.
            if (((LinearLayoutCompat) ViewHelpers.findChild(view, R.id.background_playlists_update_layout)) != null) {
                i = R.id.background_playlists_update_prompt;
                AppCompatTextView backgroundPlaylistsUpdatePrompt = ViewHelpers.findChild(view, R.id.background_playlists_update_prompt);
                if (backgroundPlaylistsUpdatePrompt != null) {
                    i = R.id.background_update_constraints;
                    if (((AppCompatTextView) ViewHelpers.findChild(view, R.id.background_update_constraints)) != null) {
                        i = R.id.background_update_only_on_unmetered_networks;
                        SwitchCompat onlyOnUnmeteredNetworks = ViewHelpers.findChild(view, R.id.background_update_only_on_unmetered_networks);
                        if (onlyOnUnmeteredNetworks != null) {
                            i = R.id.background_update_only_when_battery_not_low;
                            SwitchCompat onlyWhenBatteryNotLow = ViewHelpers.findChild(view, R.id.background_update_only_when_battery_not_low);
                            if (onlyWhenBatteryNotLow != null) {
                                i = R.id.background_update_only_when_charging;
                                SwitchCompat onlyWhenCharging = ViewHelpers.findChild(view, R.id.background_update_only_when_charging);
                                if (onlyWhenCharging != null) {
                                    i = R.id.background_update_only_when_device_idle;
                                    SwitchCompat onlyWhenDeviceIdle = ViewHelpers.findChild(view, R.id.background_update_only_when_device_idle);
                                    if (onlyWhenDeviceIdle != null) {
                                        i = R.id.container;
                                        ConstraintLayout container = ViewHelpers.findChild(view, R.id.container);
                                        if (container != null) {
                                            i = R.id.force_playlist_update;
                                            Slider forcePlaylistUpdate = ViewHelpers.findChild(view, R.id.force_playlist_update);
                                            if (forcePlaylistUpdate != null) {
                                                i = R.id.force_playlist_update_layout;
                                                if (((LinearLayoutCompat) ViewHelpers.findChild(view, R.id.force_playlist_update_layout)) != null) {
                                                    i = R.id.force_playlist_update_prompt;
                                                    AppCompatTextView forcePlaylistUpdatePrompt = ViewHelpers.findChild(view, R.id.force_playlist_update_prompt);
                                                    if (forcePlaylistUpdatePrompt != null) {
                                                        // Constructor arguments are positional. The root is
                                                        // cast to ScrollView, which throws
                                                        // ClassCastException for any other root type, and
                                                        // the four switches follow the lookup order:
                                                        // unmetered, battery-not-low, charging, device-idle.
                                                        return new PlaylistsPrefsBinding((ScrollView) view, backgroundPlaylistsUpdate, backgroundPlaylistsUpdatePrompt, onlyOnUnmeteredNetworks, onlyWhenBatteryNotLow, onlyWhenCharging, onlyWhenDeviceIdle, container, forcePlaylistUpdate, forcePlaylistUpdatePrompt);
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
        // Example: a layout without force_playlist_update_prompt passes every earlier check, so i
        // holds that id when the chain ends and the message names it.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    /**
     * Arguments arrive as arity, flags, owner, name and signature; flags are moved last for
     * FunctionReferenceImpl.
     */
    public PlaylistsPrefsBindingInflater(int i, int flags, Class cls, String str, String signature) {
        super(i, cls, str, signature, flags);
    }
}
