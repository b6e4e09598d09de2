/*
 * Builds the view binding for the settings screen, using the same function-object pattern as the
 * other binding inflaters. invoke inflates the settings layout with no parent and looks up the
 * fragment container, the left list and a title view. It returns a SettingsBinding made from the
 * root and the first two views, or throws a NullPointerException naming the first view it did not
 * find.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SettingsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.obletix.R;

public final class SettingsBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance that stands for a one-argument inflate function.
     */
    public static final SettingsBindingInflater INSTANCE = new SettingsBindingInflater(1, 0, SettingsBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/obletix/databinding/ActivitySettingsBinding;");

    public SettingsBindingInflater(int arity, int flags, Class owner, String name, String signature) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        LayoutInflater p0 = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        View viewInflate = p0.inflate(R.layout.activity_settings, null, false);
        // i holds the id of the view being looked up, reported when it is missing
        int i = R.id.fragment_container;
        FragmentContainerView fragmentContainer = (FragmentContainerView) com.bumptech.glide.ViewHelpers.findChild(viewInflate, R.id.fragment_container);
        if (fragmentContainer != null) {
            i = R.id.left_list;
            RecyclerView leftList = (RecyclerView) com.bumptech.glide.ViewHelpers.findChild(viewInflate, R.id.left_list);
            if (leftList != null) {
                // The title view must exist but is not kept in the binding.
                if (((AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(viewInflate, R.id.title)) != null) {
                    return new SettingsBinding((ConstraintLayout) viewInflate, fragmentContainer, leftList);
                }
                // Unlike the earlier checks, i is set to the title id only after its lookup has
                // failed, just before the throw below reads it.
                i = R.id.title;
            }
        }
        // For example, a layout without left_list passes the first check, leaves i at
        // R.id.left_list, and reports that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
