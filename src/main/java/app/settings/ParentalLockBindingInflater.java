/*
 * Builds the parental lock settings binding: invoke inflates the layout unattached, requires ten
 * children in a fixed order, and returns a ParentalLockBinding over the root, the three PIN fields
 * with their input layouts, the default-lock notice and the reset and save buttons. The local i
 * tracks the ID being looked up, so the first missing child ends the chain and its resource name
 * goes into the thrown NullPointerException.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obletix.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.binding.ParentalLockBinding;

public final class ParentalLockBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared one-argument function reference; the name and descriptor only describe the reference,
     * and invoke does the inflation itself.
     */
    public static final ParentalLockBindingInflater INSTANCE = new ParentalLockBindingInflater(1, 0, ParentalLockBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/obletix/databinding/FragmentSettingsParentalLockBinding;");

    /**
     * Passes flags last, as the FunctionReferenceImpl constructor expects.
     */
    public ParentalLockBindingInflater(int arity, int flags, Class owner, String name, String signature) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater p02 = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        // A null parent with attachToRoot false returns the root view itself, with no layout
        // params taken from a parent.
        View v = p02.inflate (R.layout.fragment_settings_parental_lock, null, false);
        int i = R.id.confirm_pin;
        TextInputEditText tie = (TextInputEditText) com.bumptech.glide.ViewHelpers.findChild(v, R.id.confirm_pin);
        if (tie != null) {
            i = R.id.confirm_pin_layout;
            TextInputLayout til = (TextInputLayout) com.bumptech.glide.ViewHelpers.findChild(v, R.id.confirm_pin_layout);
            if (til != null) {
                // The root cast happens only after the confirm PIN field and its layout are found,
                // so a missing one of those is reported before a wrong root type would be.
                ConstraintLayout cl = (ConstraintLayout) v;
                i = R.id.default_parental_lock;
                AppCompatTextView atv = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(v, R.id.default_parental_lock);
                if (atv != null) {
                    i = R.id.new_pin;
                    TextInputEditText tie2 = (TextInputEditText) com.bumptech.glide.ViewHelpers.findChild(v, R.id.new_pin);
                    if (tie2 != null) {
                        i = R.id.new_pin_layout;
                        TextInputLayout til2 = (TextInputLayout) com.bumptech.glide.ViewHelpers.findChild(v, R.id.new_pin_layout);
                        if (til2 != null) {
                            i = R.id.old_pin;
                            TextInputEditText tie3 = (TextInputEditText) com.bumptech.glide.ViewHelpers.findChild(v, R.id.old_pin);
                            if (tie3 != null) {
                                i = R.id.old_pin_layout;
                                TextInputLayout til3 = (TextInputLayout) com.bumptech.glide.ViewHelpers.findChild(v, R.id.old_pin_layout);
                                if (til3 != null) {
                                    // The prompt must exist but is not handed to the binding.
                                    i = R.id.prompt;
                                    AppCompatTextView atv2 = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(v, R.id.prompt);
                                    if (atv2 != null) {
                                        i = R.id.reset;
                                        AppCompatButton acb = (AppCompatButton) com.bumptech.glide.ViewHelpers.findChild(v, R.id.reset);
                                        if (acb != null) {
                                            i = R.id.save;
                                            AppCompatButton acb2 = (AppCompatButton) com.bumptech.glide.ViewHelpers.findChild(v, R.id.save);
                                            if (acb2 != null) {
                                                // Argument order: root, confirm field and layout,
                                                // root again, notice, new field and layout, old
                                                // field and layout, reset, save.
                                                return new ParentalLockBinding(cl, tie, til, cl, atv, tie2, til2, tie3, til3, acb, acb2);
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
        // Example: without the save button, i is R.id.save here and the message ends with that
        // ID's full resource name.
        String missingId = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
