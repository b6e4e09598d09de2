package app.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.binding.MainMenuItemBinding;

/**
 * Tints the icon's paths with the focused or primary color whenever focus changes, and records
 * which row holds focus.
 */
public final class MenuFocusListener implements View.OnFocusChangeListener {

    public final MainMenuViewHolder holder;
    public final MainMenuAdapter adapter;

    public MenuFocusListener(MainMenuViewHolder holder, MainMenuAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FocusTarget target = FocusTarget.values()[holder.c()];
        Context context = holder.context;
        ImageView iconView = ((MainMenuItemBinding) holder.binding).icon;

        Resources resources = context.getResources();
        PorterDuff.Mode defaultTintMode = b7.k_2.G;
        b7.k_2 icon = null;
        try {
            XmlPullParser parser = resources.getXml(target.iconRes);
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
            if (type != XmlPullParser.START_TAG) {
                throw new XmlPullParserException("No start tag found");
            }
            b7.k_2 drawable = new b7.k_2();
            drawable.inflate(resources, parser, attrs, null);
            icon = drawable;
        } catch (XmlPullParserException e) {
            Log.e("VectorDrawableCompat", "parser error", e);
        } catch (IOException e) {
            Log.e("VectorDrawableCompat", "parser error", e);
        }
        // If parsing failed, icon is still null at this point and this line throws.
        icon.C = false;

        iconView.setImageDrawable(icon);

        // Recolors the icon's named paths "part0" .. "partN-1" by focus state
        Iterator partsIterator = va.t1_2.x(0, target.partCount).iterator();
        // Walks the part indexes from 0 up to partCount. The paths are looked up as "part" plus
        // the index, and names that are absent are skipped.
        while (true) {
            cf.b_2 it = (cf.b_2) partsIterator;
            boolean hasNext = it.y;
            if (!hasNext) {
                break;
            }
            int part = it.z;
            if (part == it.x) {
                if (!hasNext) {
                    throw new NoSuchElementException();
                }
                it.y = false;
            } else {
                it.z = it.w + part;
            }
            b7.e_2 path = (b7.e_2) icon.y.b.n.get(f7.a_2.q(part, "part"));
            if (path != null) {
                int color;
                if (hasFocus) {
                    // The focused position is only updated when a named path exists.
                    adapter.focusedPosition = holder.c();
                    color = adapter.focusedColor;
                } else {
                    color = adapter.primaryColor;
                }
                path.e = color;
            }
        }
    }
}
