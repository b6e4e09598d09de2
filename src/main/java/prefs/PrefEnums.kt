package prefs

// Stored by name(); the order is the ordinal the settings pages and the live TV screen read.

/** Which list the live TV screen shows when it opens. */
enum class SortOrder { NONE, LIVE_STREAMS, LIVE_CATEGORIES }

/** What BACK does on the live TV screen while a list is shown. */
enum class NavAction { UP_ONE_LEVEL, HIDE_LIST }

/** What BACK does on the live TV screen while no list is shown. */
enum class CategoryAction { SHOW_LIVE_STREAMS, SHOW_LIVE_CATEGORIES, HIDE_INFOBAR_IF_SHOWING, GO_TO_MAIN_MENU }
