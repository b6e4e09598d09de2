/*
 * Builds the boot settings binding: invoke inflates the layout unattached, casts its root to
 * ConstraintLayout, then requires three children in order and wraps the root and the two switches
 * in a BootSettingsBinding, throwing a NullPointerException that names the first missing ID.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obletix.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.binding.BootSettingsBinding;

public final class BootSettingsBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final BootSettingsBindingInflater INSTANCE = new BootSettingsBindingInflater(1, 0, BootSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/obletix/databinding/FragmentSettingsBootBinding;");

    public BootSettingsBindingInflater(int arity, int flags, Class owner, String name, String signature) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater p02 = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        View v = p02.inflate (R.layout.fragment_settings_boot, null, false);
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException instead of the missing-ID message.
        ConstraintLayout cl = (ConstraintLayout) v;
        int i = R.id.start_on_boot;
        SwitchCompat swc = (SwitchCompat) com.bumptech.glide.ViewHelpers.findChild(v, R.id.start_on_boot);
        if (swc != null) {
            i = R.id.start_to_live;
            SwitchCompat swc2 = (SwitchCompat) com.bumptech.glide.ViewHelpers.findChild(v, R.id.start_to_live);
            if (swc2 != null) {
                // The prompt text is only checked for presence; the binding does not receive it.
                i = R.id.start_to_live_prompt;
                AppCompatTextView atv = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(v, R.id.start_to_live_prompt);
                if (atv != null) {
                    // The root fills two slots; BootSettingsFragment reads one of them back as its
                    // container.
                    return new BootSettingsBinding(cl, cl, swc, swc2);
                }
            }
        }
        String missingId = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
