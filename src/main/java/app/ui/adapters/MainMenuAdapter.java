/*
 * Creates each menu row by looking up its icon and title in the inflated layout, failing with a
 * NullPointerException that names the first missing id. Listeners are attached once per holder: a
 * click passes the MenuOption at the holder's current position to listener.a, and focus changes go
 * to a MenuFocusListener that reads the two colours held here and writes focusedPosition. Every
 * row's width is forced to the share computed in the constructor, and binding fills the icon and
 * title from the option at that position.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obletix.R;

import app.binding.MainMenuItemBinding;
import app.settings.PrefsBindingActionScreens;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal main menu with one equal-width item per MenuOption.
 */
public final class MainMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int primaryColor;

    public final PrefsBindingActionScreens listener;

    /**
     * Width of one item, not of the whole menu: the constructor divides the width it is given by
     * the option count with integer division, so 1000 px shared by 6 options would give 166 px
     * each, leaving 4 px over.
     */
    public final int itemWidth;

    /**
     * Written by MenuFocusListener when an item gains focus.
     */
    public int focusedPosition;

    /**
     * Colours resolved once from resources and used by MenuFocusListener as the icon tint:
     * focusedColor on focus, primaryColor otherwise.
     */
    public final int focusedColor;

    public MainMenuAdapter(Context context, int itemWidth, PrefsBindingActionScreens listener) {
        this.listener = listener;
        this.focusedColor = context.getColor(R.color.focused);
        this.primaryColor = context.getColor(R.color.primary);
        this.itemWidth = itemWidth / MenuOption.values().length;
    }

    @Override
    public final int getItemCount() {
        return MenuOption.values().length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_main_menu, parent, false);

        int id = R.id.icon;
        ImageView icon = (ImageView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.icon);

        if (icon != null) {
            id = R.id.title;
            AppCompatTextView title = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.title);

            if (title != null) {
                MainMenuItemBinding binding = new MainMenuItemBinding((ConstraintLayout) view, (ConstraintLayout) view, icon, title);

                // The option is looked up by the holder's position at click time, since the
                // listener is set once and the holder is rebound to other positions as it is
                // recycled.
                MainMenuViewHolder holder = new MainMenuViewHolder(binding);
                ((MainMenuItemBinding) holder.binding).content.setOnClickListener(v -> listener.a(MenuOption.values()[holder.getBindingAdapterPosition()]));
                ((MainMenuItemBinding) holder.binding).content.setOnFocusChangeListener(new MenuFocusListener(holder, this));

                // Replaces the layout's width with the per-item share so all items are equally
                // wide.
                ViewGroup.LayoutParams params = ((MainMenuItemBinding) holder.binding).content.getLayoutParams();
                params.width = itemWidth;
                ((MainMenuItemBinding) holder.binding).content.setLayoutParams(params);

                return holder;
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MainMenuViewHolder holder = (MainMenuViewHolder) viewHolder;
        MenuOption current = MenuOption.values()[position];

        MainMenuItemBinding binding = (MainMenuItemBinding) holder.binding;

        binding.icon.setImageDrawable(holder.context.getDrawable(current.iconRes));

        // The title doubles as the icon's content description, so accessibility services read the
        // same label.
        String title = holder.getResourceString(current.titleRes);
        binding.icon.setContentDescription(title);
        binding.title.setText(title);
    }
}
