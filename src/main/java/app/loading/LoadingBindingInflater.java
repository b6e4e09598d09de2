/*
 * Function object that inflates the loading-screen layout and wraps it in a
 * ProgressSwitcherBinding holding the root ConstraintLayout, the TextSwitcher and the ProgressBar.
 * The shared INSTANCE is passed wherever a LayoutInflater-to-binding function is wanted; invoke
 * inflates without a parent, then looks up both children by id and throws NullPointerException
 * naming the first one missing.
 */
package app.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ProgressSwitcherBinding;

import com.obletix.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and no flags; the owner, name and signature only describe the referenced inflate
     * method for reflection and equality checks.
     */
    public static final LoadingBindingInflater INSTANCE = new LoadingBindingInflater(1, 0,
            ProgressSwitcherBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/obletix/databinding/ActivityLoadingBinding;");

    public LoadingBindingInflater(int arity, int flags, Class owner, String name, String signature) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater viewInflater = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(viewInflater, "p0");
        // Inflated with no parent and not attached, so the caller is left to place the returned
        // root view.
        View inflate = viewInflater.inflate(R.layout.activity_loading, null, false);

        // checkedViewId tracks the id being looked up, so the error names the first view that is missing.
        int checkedViewId = R.id.loading_info;
        TextSwitcher textSwitcher = (TextSwitcher) com.bumptech.glide.ViewHelpers.findChild(inflate, R.id.loading_info);
        if (textSwitcher != null) {
            // Advancing the id before the second lookup makes a missing ProgressBar be reported by
            // its own name: with loading_info present but loading_progress absent, the message
            // names loading_progress.
            checkedViewId = R.id.loading_progress;
            ProgressBar progressBar = (ProgressBar) com.bumptech.glide.ViewHelpers.findChild(inflate, R.id.loading_progress);
            if (progressBar != null) {
                return new ProgressSwitcherBinding((ConstraintLayout) inflate, textSwitcher, progressBar);
            }
        }

        String resourceName = inflate.getResources().getResourceName(checkedViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
