package com.obletix.data.models.stream.live.epg

import android.content.Context
import android.util.Base64

import com.google.gson.annotations.SerializedName

import com.obletix.R

import java.nio.charset.StandardCharsets

data class ShortEPG(
    val id: Long,
    @SerializedName("epg_id")
    val epgId: Long,
    val title: String,
    val lang: String,
    val description: String,
    @SerializedName("channel_id")
    val channelId: String,
    @SerializedName("start_timestamp")
    val start: Long,
    @SerializedName("stop_timestamp")
    val end: Long,
) {
    // Same id, or same title in the same time slot
    override fun equals(other: Any?): Boolean {
        if (other is ShortEPG) {
            return other.id == this.id || (other.title == this.title && other.start == this.start && other.end == this.end)
        }
        return false
    }

    // One hash for all: two equal programmes may share only the id or only the title and slot
    override fun hashCode(): Int {
        return 0
    }

    /**
     * Start and end are in seconds, and the result is in milliseconds. For example, a 1800 s slot
     * gives 1800000.
     */
    fun getDuration(): Long {
        return (end - start) * 1000
    }

    fun getElapsedPercent(): Int {
        // Start is in seconds and duration in milliseconds, so start is scaled by 1000 before the
        // subtraction. Before start the result is negative, and after end it goes above 100.
        return (100f * (System.currentTimeMillis() - start * 1000) / getDuration()).toInt()
    }

    // The title is Base64-encoded; a blank one is replaced by the "no EPG" text first
    fun getTitleDecoded(context: Context): String {
        // The "no EPG" text is shown as it is: decoding it as Base64 threw ("bad base-64")
        if (title.isBlank()) return context.getString(R.string.no_epg)
        val title = title.run {
            if (isBlank()) context.getString(R.string.no_epg) else this
        }
        return Base64.decode(title, Base64.DEFAULT).toString(StandardCharsets.UTF_8)
    }
}
