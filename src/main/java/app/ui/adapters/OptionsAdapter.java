package app.ui.adapters;

import android.view.ViewGroup;

import app.binding.SubMenuItemBinding;

import s4.x0;

/**
 * Lists every OptionKind. The row whose value equals the gravity passed in starts selected, else
 * the index is -1.
 */
public final class OptionsAdapter extends s4.z_2 {

    public final OptionSelectionListener listener;

    public int selectedIndex;

    public final int mode;

    public OptionsAdapter(int gravity, OptionSelectionListener listener) {
        this.mode = gravity;
        this.listener = listener;

        int index = -1;

        OptionKind.Companion.getClass();
        OptionKind[] values = OptionKind.values();
        int length = values.length;

        for (int i = 0; i < length; i++) {
            // Only the first match is taken, so if values repeat, the earlier constant is the one
            // selected.
            if (values[i].value == gravity) {
                index = i;
                break;
            }
        }

        this.selectedIndex = index;
    }

    @Override
    public final int a() {
        return OptionKind.values().length;
    }

    @Override
    public final x0 g(ViewGroup parent) {
        return new OptionViewHolder(this, parent);
    }

    @Override
    public final void f(x0 viewHolder, int position) {
        OptionViewHolder holder = (OptionViewHolder) viewHolder;
        OptionKind option = OptionKind.values()[position];

        SubMenuItemBinding binding = ((SubMenuItemBinding) holder.binding);

        if (mode != -1)
            binding.content.setSelected(selectedIndex == position);

        binding.nameText.setText(holder.getStringArg(option.titleRes));
    }
}
