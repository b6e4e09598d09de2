package app.loading

// Each loader is reached from two step indices.
internal suspend fun BaseLoadingActivity.loadPlaylistData(step: Int) {
    // Steps 10 and above, and negatives, all load VOD categories.
    when (step) {
        0, 1 -> loadVodStreams()
        2, 3 -> loadLiveCategories()
        4, 5 -> loadLiveStreams()
        6, 7 -> loadSeriesCategories()
        8, 9 -> loadSeries()
        else -> loadVodCategories()
    }
}
