package app.loading

/**
 * What the player screens show over the video. The order is used by ordinal (PlayerActivity).
 */
enum class ViewMode {
    /**
     * Entries are used by ordinal, so inserting or reordering them changes the values other code
     * relies on.
     */
    NONE,
    HISTORY,
    PREVIEW,
    INFOBAR,
    CATEGORIES,
    LIVE,
    LOADING,
    MENU,
    SUB_MENU
}
