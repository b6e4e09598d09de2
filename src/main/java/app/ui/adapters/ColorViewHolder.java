/*
 * Inflates one color swatch row, builds its binding and handles taps on the swatch. bind checks
 * that the badge, color and focus indicator views exist, in that order, before it creates the
 * ColorItemBinding. If one is missing, it throws and names the first missing id. A tap stores the
 * row's adapter position as the selection and hands the color at that position to the adapter's
 * listener.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ColorItemBinding;
import com.bumptech.glide.ViewHelpers;
import com.obletix.R;
import app.loading.BaseViewHolder;

public final class ColorViewHolder extends BaseViewHolder implements View.OnClickListener {

    public final ColorAdapter colorAdapter;

    public ColorViewHolder(ColorAdapter adapter, ViewGroup parent) {
        super(bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_color, parent, false)));
        this.colorAdapter = adapter;
        ((ColorItemBinding) this.binding).container.setOnClickListener(this);
    }

    /**
     * The layout root must be a ConstraintLayout; it is used both as the binding root and as the
     * clickable container.
     */
    private static ColorItemBinding bind(View view) {
        // i always holds the id being checked, so the exception below names the first view that
        // was not found.
        int i = R.id.badge;
        AppCompatImageView badgeView = (AppCompatImageView) ViewHelpers.findChild(view, R.id.badge);
        if (badgeView != null) {
            i = R.id.color;
            AppCompatImageView colorView = (AppCompatImageView) ViewHelpers.findChild(view, R.id.color);
            if (colorView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.focus_indicator;
                View focusIndicator = ViewHelpers.findChild(view, R.id.focus_indicator);
                if (focusIndicator != null) {
                    return new ColorItemBinding(constraintLayout, badgeView, colorView, constraintLayout, focusIndicator);
                }
            }
        }
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        ColorAdapter adapter = this.colorAdapter;
        // The selection is written to the adapter first, so the color passed to the listener is
        // read at the new index.
        adapter.selectedIndex = position;
        adapter.colorListener.invoke(adapter.colors.get(adapter.selectedIndex));
    }
}
