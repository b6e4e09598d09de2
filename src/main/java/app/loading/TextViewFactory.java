/*
 * ViewSwitcher factory that the switcher calls once per child it needs, each time returning a new
 * plain TextView with 18 sp text centred both horizontally and vertically.
 */
package app.loading;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public final class TextViewFactory implements ViewSwitcher.ViewFactory {
    public final PlaylistLoadingActivity context;

    public TextViewFactory(PlaylistLoadingActivity context) {
        this.context = context;
    }

    @Override
    public final View makeView() {
        TextView textView = new TextView(this.context);
        textView.setTextSize(18.0f);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
