/*
 * Shows a fixed palette of 25 packed color ints as swatches. A badge marks the swatch whose index
 * matches selectedIndex. ColorViewHolder sets selectedIndex when a swatch is clicked and passes
 * the chosen color to colorListener.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import binding.ColorItemBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Invoked with the chosen color's Integer value.
     */
    public final Function1 colorListener;
    public final List colors;
    public int selectedIndex;

    public ColorAdapter(int initialColor, Function1 colorListener) {
        this.colorListener = colorListener;
        this.colors = ArraysKt.asList(new Integer[]{
                -16777216, -1, -65485, -1499549, -769226, -43230, -26624,
                -16121, -3285959, -5317, -6543440, -10011977, -12627531,
                -14575885, -16537100, -16728876, -16738680, -11751600,
                -7617718, -16711935, -8825528, -13421772, -6381922,
                -4473924, -10453621
        });
        // Becomes -1 when initialColor is not in the palette, and then no swatch shows the badge.
        this.selectedIndex = this.colors.indexOf(initialColor);
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorItemBinding binding = (ColorItemBinding) ((ColorViewHolder) holder).binding;
        // GONE rather than INVISIBLE, so unselected swatches keep no space for the badge.
        binding.badge.setVisibility(position == this.selectedIndex ? View.VISIBLE : View.GONE);
        // Each palette value is used directly as the swatch background color.
        binding.color.setBackgroundColor(((Number) this.colors.get(position)).intValue());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(this, parent);
    }
}
