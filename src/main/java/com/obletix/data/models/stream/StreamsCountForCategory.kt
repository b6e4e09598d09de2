package com.obletix.data.models.stream

/**
 * One row of "SELECT catId as categoryId, COUNT(id) as streamsCount ... GROUP BY catId".
 */
data class StreamsCountForCategory(
    val categoryId: String?,
    val streamsCount: Int
) {
    /**
     * An absent category counts as 0; with duplicate ids the first row found wins.
     */
    companion object {
        /** The count of the category, 0 when the category has no streams. */
        @JvmStatic
        fun getCount(counts: List<StreamsCountForCategory>, categoryId: String?): Int =
            counts.find { it.categoryId == categoryId }?.streamsCount ?: 0
    }
}
