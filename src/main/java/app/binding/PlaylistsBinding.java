/*
 * Holds the playlists screen's views: a playlist list inside a pull-to-refresh layout, a reload
 * button and several status and info texts. inflate lets a shared inflater object build the views
 * and casts its result, and getRoot returns the top layout typed as ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.PlaylistsBindingInflater;

/**
 * Views of the playlists screen (layout activity_playlists), built by PlaylistsBindingInflater.
 */
public final class PlaylistsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView bottomInfo;
    public final AppCompatTextView deviceIdText;
    public final AppCompatTextView messageText;
    public final AppCompatTextView pinText;
    public final RecyclerView playlistsList;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppCompatTextView registerPromptText;
    public final AppCompatButton refreshButton;
    public final View listHeader;
    public final AppCompatTextView statusText;

    /**
     * Parameter names differ from the field names, for example identifier becomes deviceIdText,
     * reload becomes refreshButton and separator becomes listHeader; each argument fills exactly
     * one field, with no shared views.
     */
    public PlaylistsBinding(ConstraintLayout root, AppCompatTextView bottomInfo, AppCompatTextView identifier,
            AppCompatTextView infoPrompt, AppCompatTextView pinCode, RecyclerView playlists,
            SwipeRefreshLayout refreshLayout, AppCompatTextView register, AppCompatButton reload, View separator,
            AppCompatTextView status) {
        this.root = root;
        this.bottomInfo = bottomInfo;
        this.deviceIdText = identifier;
        this.messageText = infoPrompt;
        this.pinText = pinCode;
        this.playlistsList = playlists;
        this.swipeRefresh = refreshLayout;
        this.registerPromptText = register;
        this.refreshButton = reload;
        this.listHeader = separator;
        this.statusText = status;
    }

    public static PlaylistsBinding inflate(LayoutInflater inflater) {
        // A result of another type makes the cast throw ClassCastException; a null result is
        // returned as is.
        return (PlaylistsBinding) PlaylistsBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
