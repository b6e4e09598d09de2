/*
 * Inflates the main menu layout and wraps its child views in a MainMenuBinding, exposed as a
 * one-argument Kotlin function reference through the shared INSTANCE. invoke looks up each
 * required child in a fixed order and records the ID being checked before each lookup. The first
 * view that is absent is reported by resource name in a NullPointerException. The logo and time
 * views must be present but are not passed to the binding.
 */
package app.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obletix.R;

import app.binding.MainMenuBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MainMenuBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance with arity 1; the name and signature strings describe the referenced inflate
     * method.
     */
    public static final MainMenuBindingInflater INSTANCE = new MainMenuBindingInflater(1, 0, MainMenuBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/obletix/databinding/ActivityMainMenuBinding;");

    public MainMenuBindingInflater(int arity, int flags, Class owner, String name, String signature) {
        // The super constructor takes flags last, so the arguments are reordered here.
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(final Object o) {
        final LayoutInflater inflater = (LayoutInflater) o;
        // Throws at once on a null inflater, naming the parameter p0.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflated with no parent and not attached, so the layout's own root view is returned
        // standalone.
        final View view = inflater.inflate(R.layout.activity_main_menu, null, false);
        // missingId always holds the ID whose lookup is about to run. If network_info is absent,
        // it still equals network_info when control falls through to the throw.
        int missingId = R.id.app_info;
        final AppCompatTextView appInfo = com.bumptech.glide.ViewHelpers.findChild(view, R.id.app_info);
        if (appInfo != null) {
            missingId = R.id.logo;
            if (com.bumptech.glide.ViewHelpers.findChild(view, R.id.logo) != null) {
                missingId = R.id.main_menu;
                final RecyclerView mainMenu = com.bumptech.glide.ViewHelpers.findChild(view, R.id.main_menu);
                if (mainMenu != null) {
                    missingId = R.id.network_info;
                    final AppCompatTextView networkInfo = com.bumptech.glide.ViewHelpers.findChild(view, R.id.network_info);
                    if (networkInfo != null) {
                        missingId = R.id.playlist_expiry_warning;
                        final AppCompatTextView playlistExpiryWarning = com.bumptech.glide.ViewHelpers.findChild(view, R.id.playlist_expiry_warning);
                        if (playlistExpiryWarning != null) {
                            missingId = R.id.playlist_info;
                            final AppCompatTextView playlistInfo = com.bumptech.glide.ViewHelpers.findChild(view, R.id.playlist_info);
                            if (playlistInfo != null) {
                                missingId = R.id.time;
                                if (com.bumptech.glide.ViewHelpers.findChild(view, R.id.time) != null) {
                                    // The root is cast to ConstraintLayout, so a different root
                                    // type in the layout would throw ClassCastException here.
                                    return new MainMenuBinding((ConstraintLayout) view, appInfo, mainMenu, networkInfo, playlistExpiryWarning, playlistInfo);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // package:type/entry name for the message.
        final Resources resources = view.getResources();
        final StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resources.getResourceName(missingId));
        throw new NullPointerException(sb.toString());
    }
}
