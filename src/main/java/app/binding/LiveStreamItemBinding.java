/*
 * Holds the views of one channel row and can build them itself: inflate creates the row layout and
 * finds each child by id.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obletix.custom.ui.AutoScrollingTextView;

/**
 * Views of one channel row (layout list_item_live); content is the root itself.
 */
public final class LiveStreamItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout content;
    public final AppCompatTextView count;
    public final ImageView favorite;
    public final ImageView locked;
    public final ImageView playing;
    public final ImageView logo;
    public final AutoScrollingTextView name;
    public final AppCompatTextView number;

    public LiveStreamItemBinding(LinearLayout root, LinearLayout content, AppCompatTextView count, ImageView favorite,
            ImageView locked, ImageView playing, ImageView logo, AutoScrollingTextView name, AppCompatTextView number) {
        this.root = root;
        this.content = content;
        this.count = count;
        this.favorite = favorite;
        this.locked = locked;
        this.playing = playing;
        this.logo = logo;
        this.name = name;
        this.number = number;
    }

    /** Inflates list_item_live into parent (not attached). */
    public static LiveStreamItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        // attachToRoot is false, so the row is returned unattached and parent only supplies layout
        // params; the cast requires the layout's root to be a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(com.obletix.R.layout.list_item_live, parent, false);
        // root is passed twice, filling both root and content. Each findViewById result is cast to
        // its parameter type, so a missing id leaves that field null and a view of another type
        // throws ClassCastException. The ids is_favorite, is_locked and is_playing feed favorite,
        // locked and playing.
        return new LiveStreamItemBinding(root, root, root.findViewById(com.obletix.R.id.count),
                root.findViewById(com.obletix.R.id.is_favorite), root.findViewById(com.obletix.R.id.is_locked),
                root.findViewById(com.obletix.R.id.is_playing), root.findViewById(com.obletix.R.id.logo),
                root.findViewById(com.obletix.R.id.name), root.findViewById(com.obletix.R.id.number));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
