/*
 * Holds the views of the app info settings page so code can reach them without its own lookups.
 * The constructor receives 11 views and stores them under 21 public final fields, so several
 * fields point at the very same view. getRoot hands back the first argument for attaching to the
 * screen. Nothing is looked up or checked here, so a null argument stays null under every name it
 * is given.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_settings_app_info: account status, version, PIN and the update check.
 * Fields follow the constructor order the inflater passes; the second names are the ones other
 * classes read the same views by.
 */
public final class AppInfoSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView status;
    public final AppCompatTextView appStatus;
    public final AppCompatTextView version;
    public final AppCompatTextView appVersion;
    /**
     * autoUpdate, adapterToggle and autoUpdateApp are one switch, so a listener or checked state
     * set through any of them applies to all three.
     */
    public final SwitchCompat autoUpdate;
    public final SwitchCompat adapterToggle;
    public final SwitchCompat autoUpdateApp;
    public final ConstraintLayout container;
    public final AppCompatTextView copyright;
    public final AppCompatTextView copyRight;
    public final AppCompatTextView expiry;
    public final AppCompatTextView expiresOn;
    public final AppCompatTextView identifier;
    public final AppCompatTextView newUpdate;
    public final AppCompatTextView updateInfo;
    public final AppCompatTextView pin;
    public final AppCompatTextView pinCode;
    /**
     * update, updateButton and checkForUpdate likewise share one button object.
     */
    public final AppCompatButton update;
    public final AppCompatButton updateButton;
    public final AppCompatButton checkForUpdate;

    /**
     * Arguments are positional and several share a type, so swapping two text views at the call
     * site still compiles but binds the wrong views.
     */
    public AppInfoSettingsBinding(ConstraintLayout root, AppCompatTextView status, AppCompatTextView version, SwitchCompat autoUpdate, ConstraintLayout container, AppCompatTextView copyright, AppCompatTextView expiry, AppCompatTextView identifier, AppCompatTextView newUpdate, AppCompatTextView pin, AppCompatButton update) {
        this.root = root;
        this.status = status;
        this.appStatus = status;
        this.version = version;
        this.appVersion = version;
        this.autoUpdate = autoUpdate;
        this.adapterToggle = autoUpdate;
        this.autoUpdateApp = autoUpdate;
        this.container = container;
        this.copyright = copyright;
        this.copyRight = copyright;
        this.expiry = expiry;
        this.expiresOn = expiry;
        this.identifier = identifier;
        this.newUpdate = newUpdate;
        this.updateInfo = newUpdate;
        this.pin = pin;
        this.pinCode = pin;
        this.update = update;
        this.updateButton = update;
        this.checkForUpdate = update;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
