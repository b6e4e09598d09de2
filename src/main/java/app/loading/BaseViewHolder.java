/*
 * Base RecyclerView holder that keeps the item's view binding and caches the root view's Context
 * and Resources at construction, so subclasses can fetch plain or formatted strings without going
 * through itemView each time.
 */
package app.loading;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;
    public final Context context;
    public final Resources resources;

    public BaseViewHolder(ViewBinding binding) {
        // The superclass needs the root view before any field can be set, so the root is read
        // again just below.
        super(binding.getRoot());
        View itemView = binding.getRoot();
        this.binding = binding;

        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;

        Resources resources = itemView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        this.resources = resources;
    }

    /**
     * Throws if the resource lookup yields null, so callers always get a non-null string.
     */
    public final String getResourceString(int resId) {
        String string = resources.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public final String getFormattedString(int resId, Object... args) {
        // The varargs are copied and handed to getString, which fills the string resource's format
        // specifiers in order.
        Object[] values = Arrays.copyOf(args, args.length);
        String string = resources.getString(resId, values);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
