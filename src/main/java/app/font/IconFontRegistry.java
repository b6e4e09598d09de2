/*
 * Keeps one static, process-wide map from a three-character mapping prefix to an icon font, filled
 * by calls to register.
 */
package app.font;

import android.content.Context;

import java.util.HashMap;

import ye.j;

public final class IconFontRegistry {

    public static Context appContext;

    public static final IconFontRegistry INSTANCE = new IconFontRegistry();

    public static final HashMap<String, IconFont> fontsByPrefix;

    static {
        fontsByPrefix = new HashMap<>();
    }

    public static final void register(IconFont iconFont) {
        j.e("font", iconFont);
        String mappingPrefix = iconFont.getMappingPrefix();
        String mappingPrefix2 = iconFont.getMappingPrefix();
        j.e("s", mappingPrefix2);
        // Any prefix length other than three throws IllegalArgumentException before the map is
        // touched. A font whose prefix is already registered replaces the earlier entry, because
        // HashMap.put overwrites.
        if (mappingPrefix2.length() != 3) {
            throw new IllegalArgumentException("The mapping prefix of a font must be 3 characters long.");
        }
        fontsByPrefix.put(mappingPrefix, iconFont);
    }
}
