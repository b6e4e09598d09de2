/*
 * Holds the EPG listings Gson reads from "epg_listings", plus a helper that removes duplicates and
 * sorts them.
 */
package com.obletix.data.models.stream.live.epg

import com.google.gson.annotations.SerializedName

data class EPGListings(
    @SerializedName("epg_listings")
    val listings: List<ShortEPG>?,
) {
    companion object {
        fun List<ShortEPG>.removeDuplicates(): List<ShortEPG> {
            // distinct() uses ShortEPG.equals (same id, or same title and slot) and keeps the
            // first match; the rest are sorted by start, earliest first.
            return this.distinct().sortedWith { o1, o2 -> o1.start.compareTo(o2.start) }
        }
    }
}
