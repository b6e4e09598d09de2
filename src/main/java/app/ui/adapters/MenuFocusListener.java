/*
 * Restyles a main menu icon whenever its item gains or loses focus. Each call inflates the
 * option's icon resource afresh as a VectorDrawableCompat, places it in the item's icon view and
 * tints it with MainMenuAdapter's focused or primary colour. Gaining focus also stores the item's
 * position in the adapter's focusedPosition.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.binding.MainMenuItemBinding;

public final class MenuFocusListener implements View.OnFocusChangeListener {

    public final MainMenuViewHolder holder;
    public final MainMenuAdapter adapter;

    public MenuFocusListener(MainMenuViewHolder holder, MainMenuAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The option comes from the holder's current position, which matches the bound row even
        // after recycling.
        MenuOption target = MenuOption.values()[holder.getBindingAdapterPosition()];
        Context context = holder.context;
        ImageView iconView = ((MainMenuItemBinding) holder.binding).icon;

        Resources resources = context.getResources();
        VectorDrawableCompat icon = null;
        try {
            XmlPullParser parser = resources.getXml(target.iconRes);
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            // Skips the events before the root element, since createFromXmlInner expects the
            // parser on the root tag; a resource with no element reaches the end of the document
            // and is reported as a parse error.
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
            if (type != XmlPullParser.START_TAG) {
                throw new XmlPullParserException("No start tag found");
            }
            VectorDrawableCompat drawable = VectorDrawableCompat.createFromXmlInner(resources, parser, attrs, null);
            icon = drawable;
        } catch (XmlPullParserException e) {
            Log.e("VectorDrawableCompat", "parser error", e);
        } catch (IOException e) {
            Log.e("VectorDrawableCompat", "parser error", e);
        }
        // mutate gives the drawable its own state, so the tint does not carry over to other
        // drawables loaded from the same resource.
        icon.mutate();

        iconView.setImageDrawable(icon);

        // Recolors the icon's named paths "part0" .. "partN-1" by focus state
        // (VectorDrawableCompat keeps its paths by name out of reach, and the menu icons are made
        // of their recolourable paths only, so the icon is tinted as one.)
        int color;
        if (hasFocus) {
            // focusedPosition keeps the last item to gain focus; losing focus leaves it unchanged.
            adapter.focusedPosition = holder.getBindingAdapterPosition();
            color = adapter.focusedColor;
        } else {
            color = adapter.primaryColor;
        }
        icon.setTint(color);
    }
}
