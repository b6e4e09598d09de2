/*
 * An icon font: its font resource, a mapping prefix, lookup of icons by name, and the raw
 * typeface.
 */
package app.font;

import android.graphics.Typeface;

public interface IconFont {

    int getFontRes();

    String getMappingPrefix();

    FontIcon getIcon(String name);

    Typeface getRawTypeface();
}
