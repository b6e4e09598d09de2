/*
 * Gives the main menu screen's views typed, final fields: the constructor stores the six views it
 * is handed, inflate passes the layout inflater to a shared inflater object and casts what comes
 * back, and getRoot returns the top ConstraintLayout for the caller to show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.ui.MainMenuBindingInflater;

public final class MainMenuBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView playlistExpiryWarning;
    public final RecyclerView mainMenu;
    public final AppCompatTextView playlistInfo;
    public final AppCompatTextView networkInfo;
    public final AppCompatTextView appInfo;

    /**
     * Arguments come in the order of the view ids (app_info, main_menu, network_info,
     * playlist_expiry_warning, playlist_info), which differs from the field order.
     */
    public MainMenuBinding(ConstraintLayout root, AppCompatTextView appInfo, RecyclerView mainMenu, AppCompatTextView networkInfo, AppCompatTextView playlistExpiryWarning, AppCompatTextView playlistInfo) {
        this.root = root;
        this.appInfo = appInfo;
        this.mainMenu = mainMenu;
        this.networkInfo = networkInfo;
        this.playlistExpiryWarning = playlistExpiryWarning;
        this.playlistInfo = playlistInfo;
    }

    /** Inflates the main menu screen (layout activity_main_menu). */
    public static MainMenuBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if invoke returns an object of another type; a null
        // result passes the cast and reaches the caller as null.
        return (MainMenuBinding) MainMenuBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override 
    public View getRoot() {
        return this.root;
    }
}
