package app.ui.adapters

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obletix.R

/**
 * The main menu's items, in menu order (the order is the navigation in PrefsBindingAction case
 * 13). [iconRes] is a vector drawable; MenuFocusListener recolours it by focus.
 */
enum class MenuOption(
    @JvmField @DrawableRes val iconRes: Int,
    @JvmField @StringRes val titleRes: Int,
) {
    /**
     * Keep the constants in menu order. Their order drives the navigation, so reordering changes
     * where each item leads.
     */
    LIVE(R.drawable.ic_menu_live, R.string.main_menu_live_tv),
    MOVIES(R.drawable.ic_menu_movies, R.string.movies),
    SERIES(R.drawable.ic_menu_series, R.string.series),
    PLAYLISTS(R.drawable.ic_menu_playlists, R.string.main_menu_playlists),
    SETTINGS(R.drawable.ic_menu_settings, R.string.main_menu_settings),
}
