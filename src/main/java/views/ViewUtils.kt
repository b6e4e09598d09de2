@file:JvmName("ViewUtils")
@file:JvmMultifileClass

package views

import android.view.View

// The one visibility helper, called under several names: Kotlin code as
// view.gone() / visible() / invisible() or makeGone() / makeVisible() / makeInvisible(), Java code
// as ViewUtils.hide(view) / ViewUtils.show(view).

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * GONE frees the view's space; invisible() below keeps it.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() = visible()

/**
 * hide means gone, not invisible, so layouts close up around hidden views.
 */
fun View.hide() = gone()

fun View.makeVisible() = visible()

fun View.makeGone() = gone()

fun View.makeInvisible() = invisible()
