/*
 * Wraps one AlertDialog, built once when the object is made, whose only view is a ProgressBar;
 * show and dismiss both act on that same instance.
 */
package dialogs

import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

/**
 * A small non-cancelable dialog with a spinner.
 */
class LoadingDialog(context: Context) {
    private val dialog = AlertDialog.Builder(context).setView(ProgressBar(context)).setCancelable(false).create()

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
