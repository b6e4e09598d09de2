package app.playlist

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import app.binding.DialogListBinding
import app.binding.InputDialogBinding
import app.loading.BasePlaylistActivity

// The small listeners of DialogUtils' dialogs.

/** Runs [action] when there is one (kind 0: a dialog's back-key action). */
class WrappedCallback(@Suppress("UNUSED_PARAMETER") kind: Int, private val action: Function0<*>?) : () -> Unit {
    /**
     * A null action does nothing.
     */
    override fun invoke() {
        action?.invoke()
    }
}

/** A dialog button: closes the dialog, then runs the action of its (text, action) [pair]. */
class ButtonCallback(
    private val pair: Pair<*, *>,
    private val dialog: Dialog,
    @Suppress("UNUSED_PARAMETER") index: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog is closed before the action runs, so it is closed even if the action throws.
        dialog.dismiss()
        (pair.second as Function0<*>?)?.invoke()
    }
}

/** On tablets: focuses the positive button (kind 0) or the PIN entry (kind 1) once shown. */
class ButtonListener(private val binding: ViewBinding, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        when (kind) {
            // Any kind other than 0 takes the binding as an InputDialogBinding.
            0 -> (binding as DialogListBinding).list.requestFocus()
            else -> (binding as InputDialogBinding).input.requestFocus()
        }
    }
}

/** The back key closes the dialog and runs [onBack]. */
class KeyCallback(private val dialog: Dialog, private val onBack: Function0<*>?) : DialogInterface.OnKeyListener {
    override fun onKey(d: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Other keys return false, so the dialog's default handling still runs for them.
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        // The down event is consumed without action, so one back press dismisses once, on key up.
        if (event?.action == KeyEvent.ACTION_UP) {
            dialog.dismiss()
            onBack?.invoke()
        }
        return true
    }
}

/** The keyboard's done key on the PIN entry checks the PIN. */
class KeyboardDoneListener(
    private val binding: InputDialogBinding,
    private val dialog: AlertDialog,
    private val activity: BasePlaylistActivity<*>,
    private val onUnlocked: Function0<*>,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Other editor actions return false and keep their default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        DialogUtils.verifyPin(binding, dialog, activity, onUnlocked)
        return true
    }
}

/** The OK button checks the PIN. */
class ApplyCallback(
    private val binding: InputDialogBinding,
    private val activity: BasePlaylistActivity<*>,
    private val onUnlocked: Function0<*>,
    private val dialog: AlertDialog,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : View.OnClickListener {
    /**
     * Same check as the done key, so both paths unlock the same way.
     */
    override fun onClick(v: View?) = DialogUtils.verifyPin(binding, dialog, activity, onUnlocked)
}

/** The cancel button closes the dialog. */
class CancelCallback(private val dialog: Dialog, @Suppress("UNUSED_PARAMETER") kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}
