/*
 * Builds the view binding for the app-info settings screen from a LayoutInflater: invoke inflates
 * the layout detached from any parent, looks up each required child by ID in a fixed order, and
 * wraps the found views in an AppInfoSettingsBinding. The shared static INSTANCE is a one-argument
 * function reference, so a caller can hold it and call invoke with the inflater. The first child
 * that comes back null stops the chain, and its ID, tracked in a local, names the missing view in
 * the thrown NullPointerException.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obletix.R;

import app.binding.AppInfoSettingsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfoBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Singleton function reference: arity 1 matches the single LayoutInflater argument of invoke
     * and flags are 0; the name and descriptor strings only describe the reference, and invoke
     * does the work itself.
     */
    public static final AppInfoBindingInflater INSTANCE = new AppInfoBindingInflater(1, 0, AppInfoSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/obletix/databinding/FragmentSettingsAppInfoBinding;");

    /**
     * Reorders its arguments for the FunctionReferenceImpl constructor, which takes the flags
     * last.
     */
    public AppInfoBindingInflater(int arity, int flags, Class owner, String name, String signature) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater p02 = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        // A null parent with attachToRoot false returns the inflated root itself, unattached, so
        // the caller decides where it goes.
        View v = p02.inflate (R.layout.fragment_settings_app_info, null, false);
        // i is set to each ID just before it is looked up, so when a lookup fails the code below
        // can report exactly that ID.
        int i = R.id.app_status;
        AppCompatTextView atv = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(v, R.id.app_status);
        if (atv != null) {
            // The label views must exist but are not passed to the binding; a missing label still
            // aborts inflation.
            i = R.id.app_status_label;
            AppCompatTextView atv2 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(v, R.id.app_status_label);
            if (atv2 != null) {
                i = R.id.app_version;
                AppCompatTextView atv3 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(v, R.id.app_version);
                if (atv3 != null) {
                    i = R.id.app_version_label;
                    AppCompatTextView atv4 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(v, R.id.app_version_label);
                    if (atv4 != null) {
                        i = R.id.auto_update;
                        SwitchCompat swc = (SwitchCompat) com.bumptech.glide.ViewHelpers.findChild(v, R.id.auto_update);
                        if (swc != null) {
                            // The root must be a ConstraintLayout; this cast runs only once the
                            // first five lookups succeed, so a layout lacking one of them fails
                            // with the missing-ID message rather than a ClassCastException.
                            ConstraintLayout cl2 = (ConstraintLayout) v;
                            i = R.id.copy_right;
                            AppCompatTextView atv5 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(v, R.id.copy_right);
                            if (atv5 != null) {
                                i = R.id.expires_on;
                                AppCompatTextView atv6 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(v, R.id.expires_on);
                                if (atv6 != null) {
                                    i = R.id.expires_on_label;
                                    AppCompatTextView atv7 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(v, R.id.expires_on_label);
                                    if (atv7 != null) {
                                        i = R.id.identifier;
                                        AppCompatTextView atv8 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(v, R.id.identifier);
                                        if (atv8 != null) {
                                            i = R.id.identifier_label;
                                            AppCompatTextView atv9 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(v, R.id.identifier_label);
                                            if (atv9 != null) {
                                                i = R.id.new_update;
                                                AppCompatTextView atv10 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(v, R.id.new_update);
                                                if (atv10 != null) {
                                                    i = R.id.pin_code;
                                                    AppCompatTextView atv11 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(v, R.id.pin_code);
                                                    if (atv11 != null) {
                                                        i = R.id.pin_code_label;
                                                        AppCompatTextView atv12 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(v, R.id.pin_code_label);
                                                        if (atv12 != null) {
                                                            i = R.id.update;
                                                            AppCompatButton acb = (AppCompatButton) com.bumptech.glide.ViewHelpers.findChild(v, R.id.update);
                                                            if (acb != null) {
                                                                // The root is passed twice, in the first and fifth
                                                                // positions, and the five label views are left out
                                                                // of the eleven arguments.
                                                                return new AppInfoSettingsBinding(cl2, atv, atv3, swc, cl2, atv5, atv6, atv8, atv10, atv11, acb);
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
        // Example: if new_update is absent, the chain stops with i set to R.id.new_update, and
        // getResourceName turns it into its full resource name for the message.
        String missingId = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
