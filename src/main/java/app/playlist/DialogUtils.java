/*
 * Builds the app's modal dialogs from inflated layouts. showDialog$default and showDialog turn
 * string resource ids into text and pass everything to showTemplateDialog, which finds the
 * template's views, fills title, message and up to three buttons from (string resource, callback)
 * Pairs, and attaches a key listener carrying the back-key action. showParentalLockDialog builds a
 * PIN dialog and wires its keyboard action, OK and cancel controls, while verifyPin checks typed
 * input against the PIN stored in the activity's prefs and calls the unlock callback only on a
 * match. Both builders throw NullPointerException naming the first required view their layout
 * lacks, and neither lets an outside touch dismiss the dialog.
 */
package app.playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.loading.BasePlaylistActivity;

import app.binding.DialogListBinding;
import app.binding.InputDialogBinding;

import com.obletix.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import views.ViewUtils;

public final class DialogUtils {
    /**
     * Shared instance; its only use here is as the receiver argument of showDialog$default.
     */
    public static final DialogUtils INSTANCE = new DialogUtils();

    /**
     * Continue runs onContinue and Cancel carries a null callback; mask 96 sets bit 0x40 (96 &
     * 0x40 = 64), so the back-key action becomes null, matching the null passed for it.
     */
    public final void showNotificationPermissionDialog(BasePlaylistActivity activity, Function0 onContinue) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Integer continueText = R.string.cont;
        Pair positive = new Pair(continueText, onContinue);
        Integer cancelText = R.string.cancel;
        showDialog$default(
                this
                , activity
                , R.string.allow_notifications
                , R.string.notification_permission_message
                , positive
                , new Pair(cancelText, null)
                , null
                , 96
        );
    }

    // Bit 0x40 of the mask drops the back-key action.
    public static void showDialog$default(DialogUtils dialogUtils, BasePlaylistActivity activity, int titleResId, int messageResId, Pair positive, Pair negative, Function0 action, int mask) {

        // Example: UiAction passes 32, and 32 & 0x40 = 0, so its action is kept; 96 gives 64, so
        // the action is dropped. No other mask bit has any effect.
        Function0 onBack = (mask & 0x40) != 0 ? null : action;
        // Throws NullPointerException when dialogUtils is null; the instance is otherwise unused.
        dialogUtils.getClass();
        showDialog(activity, titleResId, messageResId, positive, negative, null, onBack);
    }

    /**
     * Title and message are resource ids resolved here; action is wrapped in WrappedCallback(0,
     * ...) even when null, so showTemplateDialog always gets a non-null back-key object.
     */
    public static void showDialog(BasePlaylistActivity activity, int titleResId, int messageResId, Pair positive, Pair negative, Pair neutral, Function0 action) {
        String title = activity.getString(titleResId);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String message = activity.getString(messageResId);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        showTemplateDialog(
                activity
                , title
                , message
                , positive
                , negative
                , neutral
                , new WrappedCallback(0, action)
        );
    }

    /**
     * positive must be non-null because its label is read unconditionally, and each Pair's first
     * value must be a Number holding a string resource id.
     */
    public static void showTemplateDialog(BasePlaylistActivity activity, String title, String message, Pair positive, Pair negative, Pair neutral, Function0 onBack) {
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_template, null, false);
        // missingId is advanced before every lookup, so if one returns null it names that view;
        // lookups run message, negative, neutral, positive, title, and the first gap is reported.
        int missingId = R.id.message;
        AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(dialogView, R.id.message);
        if (messageText != null) {
            missingId = R.id.negative;
            AppCompatButton negativeButton = (AppCompatButton) ViewBindings.findChildViewById(dialogView, R.id.negative);
            if (negativeButton != null) {
                missingId = R.id.neutral;
                AppCompatButton neutralButton = (AppCompatButton) ViewBindings.findChildViewById(dialogView, R.id.neutral);
                if (neutralButton != null) {
                    missingId = R.id.positive;
                    AppCompatButton positiveButton = (AppCompatButton) ViewBindings.findChildViewById(dialogView, R.id.positive);
                    if (positiveButton != null) {
                        missingId = R.id.title;
                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(dialogView, R.id.title);
                        if (titleText != null) {
                            // The root must be a ConstraintLayout or this cast throws
                            // ClassCastException.
                            ConstraintLayout layout = (ConstraintLayout) dialogView;
                            DialogListBinding binding = new DialogListBinding(layout, messageText, negativeButton, neutralButton, positiveButton, titleText);
                            AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.CustomAlertDialog).setView(layout).create();
                            Intrinsics.checkNotNullExpressionValue(alertDialog, "create(...)");
                            titleText.setText(title);
                            messageText.setText(message);
                            positiveButton.setText(activity.getString(((Number) positive.getFirst()).intValue()));
                            // A null negative hides the button and attaches no listener.
                            if (negative == null) {
                                ViewUtils.hide(negativeButton);
                            } else {
                                negativeButton.setText(activity.getString(((Number) negative.getFirst()).intValue()));
                                negativeButton.setOnClickListener(new ButtonCallback(negative, alertDialog, 0));
                            }

                            // When neutral is null the button is left as the layout inflates it.
                            if (neutral != null) {
                                ViewUtils.show(neutralButton);
                                neutralButton.setText(activity.getString(((Number) neutral.getFirst()).intValue()));
                                neutralButton.setOnClickListener(new ButtonCallback(neutral, alertDialog, 1));
                            }

                            // Each ButtonCallback gets the whole Pair and the dialog; the last
                            // argument, 0, 1 or 2, tells negative, neutral and positive apart.
                            positiveButton.setOnClickListener(new ButtonCallback(positive, alertDialog, 2));
                            if (activity.isTablet()) {
                                // Registered before show() so it applies to this showing; the
                                // binding is used only here.
                                alertDialog.setOnShowListener(new ButtonListener(binding, 0));
                            }

                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.show();
                            // onBack reaches only this key listener, attached after show();
                            // outside touches were disabled just above.
                            alertDialog.setOnKeyListener(new KeyCallback(alertDialog, onBack));
                            return;
                        }
                    }
                }
            }
        }

        String missingName = dialogView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    // A blank entry is compared as "0000".
    public static final void verifyPin(
            InputDialogBinding binding, AlertDialog dialog, BasePlaylistActivity activity, Function0 onUnlocked
    ) {
        // The stored PIN comes from the activity's prefs, and the typed text is compared with
        // equals, without trimming.
        AppCompatEditText input = binding.input;
        String lockPIN = activity.getPrefs().getLockPIN();
        String entered = String.valueOf(input.getText());
        // Example: with a stored PIN of 1234, typing 1234 unlocks, while " 1234" fails because
        // non-blank input is not trimmed.
        if (!(StringsKt.isBlank(entered) ? "0000" : entered).equals(lockPIN)) {
            // On a mismatch the dialog stays open and the input is left as typed.
            Toast.makeText(activity, R.string.wrong_pin, Toast.LENGTH_SHORT).show();
            return;
        }
        // The callback runs before dismiss, so if it throws the dialog remains shown.
        onUnlocked.invoke();
        dialog.dismiss();
    }

    /**
     * Same view-check pattern as showTemplateDialog, in the order cancel, lock_pin, ok, title.
     */
    public static void showParentalLockDialog(BasePlaylistActivity activity, Function0 okLambda) {

        Intrinsics.checkNotNullParameter(activity, "activity");

        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_parental_lock, null, false);
        int missingId = R.id.cancel;

        AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.cancel);
        if (cancelButton != null) {
            missingId = R.id.lock_pin;
            AppCompatEditText inputField = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.lock_pin);
            if (inputField != null) {
                missingId = R.id.ok;
                AppCompatButton okButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.ok);
                if (okButton != null) {
                    missingId = R.id.title;
                    // The title view is only checked for presence; its text is never set here.
                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        InputDialogBinding binding = new InputDialogBinding(layout, cancelButton, inputField, okButton, 0);
                        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomAlertDialog).setView(layout).create();
                        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");

                        // The keyboard action and the OK click receive the same binding, activity
                        // and okLambda along with the dialog.
                        inputField.setOnEditorActionListener(new KeyboardDoneListener(binding, dialog, activity, okLambda));
                        cancelButton.setOnClickListener(new CancelCallback(dialog, 0));
                        if (activity.isTablet()) {
                            dialog.setOnShowListener(new ButtonListener(binding, 1));
                        }

                        okButton.setOnClickListener(new ApplyCallback(binding, activity, okLambda, dialog, 0));
                        // Unlike showTemplateDialog, no key listener is attached here.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        return;
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
