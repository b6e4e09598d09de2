/*
 * Wraps a context in a ThemedContextWrapper built from the materialThemeOverlay resolved from a
 * view's attributes, style and default resource. Then it layers extra style attributes and the
 * view's own theme on top. Callers get back the same context whenever there is no overlay or the
 * overlay is already applied. The order of applyStyle calls sets precedence, because each later
 * style overrides the earlier ones.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.obletix.R;

import wrappers.ThemedContextWrapper;

public abstract class ThemeOverlays {

    /**
     * Index 0 is the platform theme attribute and index 1 is the app theme attribute; the code
     * below reads them by these positions.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    /**
     * Passes no extra style attributes, so only the overlay and the view's theme attribute are
     * applied.
     */
    public static Context wrapWithOverlay(Context context, AttributeSet set, int style, int defStyle) {
        return applyThemeOverlays(context, set, style, defStyle, new int[0]);
    }

    /**
     * styleAttrs lists attributes whose values are style resources; each one set on the view is
     * layered over the overlay.
     */
    public static Context applyThemeOverlays(Context context, AttributeSet attrSet, int style, int defRes, int[] styleAttrs) {
        int count;
        ThemedContextWrapper themedContext;
        int index = 0;
        // The overlay is resolved against the incoming context, so a theme already wrapped further
        // up the chain is still visible here.
        TypedArray overlayArray = context.obtainStyledAttributes(attrSet, ThemeOverlays.overlayAttrs, style, defRes);
        int overlayId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // Only wrap when there is an overlay that the context does not carry yet
        if ((!(context instanceof ThemedContextWrapper) || (((ThemedContextWrapper) context).themeResId != overlayId))) {
            if (overlayId == 0) {
                return context;
            } else {
                themedContext = new ThemedContextWrapper(context, overlayId);
                int[] styleIds = new int[styleAttrs.length];
                if (styleAttrs.length > 0) {
                    // Style attributes are read from the original context, not the new wrapper, so
                    // the overlay cannot affect how they resolve.
                    TypedArray styleArray = context.obtainStyledAttributes(attrSet, styleAttrs, style, defRes);
                    while (index < styleAttrs.length) {
                        styleIds[index] = styleArray.getResourceId(index, 0);
                        index++;
                    }
                    styleArray.recycle();
                }

                index = 0;
                count = styleAttrs.length;
                while (index < count) {
                    if (styleIds[index] != 0) {
                        // Applied with force set to true, so these styles override values the
                        // overlay already set.
                        themedContext.getTheme().applyStyle(styleIds[index], true);
                    }

                    index++;
                }

                TypedArray themeArray = context.obtainStyledAttributes(attrSet, ThemeOverlays.themeAttrs);
                int androidThemeId = themeArray.getResourceId(0, 0);
                int themeId = themeArray.getResourceId(1, 0);
                themeArray.recycle();
                // The platform theme wins when both are set; for example, if android:theme and app
                // theme both resolve to nonzero ids, only the android one is applied.
                if (androidThemeId != 0) {
                    themeId = androidThemeId;
                }

                if (themeId != 0) {
                    // This is applied last, so the view's explicit theme overrides both the
                    // overlay and the extra styles.
                    themedContext.getTheme().applyStyle(themeId, true);
                }

                return themedContext;
            }
        }

        return context;
    }
}
