package app.loading;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import java.util.Arrays;

import s4.x0;

public abstract class BaseViewHolder extends x0 {
    public final n5.a_2 binding;
    public final Context context;
    public final Resources resources;

    /**
     * Caches the item view's context and resources so string lookups need no view access.
     */
    public BaseViewHolder(n5.a_2 binding) {
        super(binding.getRoot());
        View itemView = binding.getRoot();
        this.binding = binding;

        Context context = itemView.getContext();
        ye.j.d("getContext(...)", context);
        this.context = context;

        Resources resources = itemView.getResources();
        ye.j.d("getResources(...)", resources);
        this.resources = resources;
    }

    public final String getResourceString(int resId) {
        String string = resources.getString(resId);
        ye.j.d("getString(...)", string);
        return string;
    }

    public final String getFormattedString(int resId, Object... args) {
        // Copies the arguments so later changes to the caller's array do not affect formatting.
        Object[] values = Arrays.copyOf(args, args.length);
        String string = resources.getString(resId, values);
        ye.j.d("getString(...)", string);
        return string;
    }
}
