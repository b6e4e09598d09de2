package links

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * A clickable part of a text: [link] pairs the shown text with the action run on a click. The
 * span takes its colour from the [textView]'s link colour.
 */
class LinkSpan(
    private val link: Pair<CharSequence, () -> Any?>,
    private val textView: TextView,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The action's result is ignored.
        link.second()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // super sets the underline and the paint's link colour; this replaces the colour with the
        // TextView's own link colour, keeping the paint's when the view has none.
        ds.color = textView.linkTextColors?.defaultColor ?: ds.linkColor
    }
}
