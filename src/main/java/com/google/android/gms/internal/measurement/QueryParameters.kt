package com.google.android.gms.internal.measurement

import java.net.URLDecoder

/**
 * The app's URL query helper (not the measurement library's own class).
 */
object QueryParameters {
    /**
     * The parameters of a URL query string ("username=u&password=p"), decoded; a name without a
     * value maps to "". A null or empty query gives an empty map.
     */
    @JvmStatic
    fun parseQuery(query: String?): Map<String, String> {
        if (query.isNullOrEmpty()) return emptyMap()
        // Empty pieces from "&&" or a trailing "&" are skipped, and a repeated name keeps its last
        // value.
        return query.split('&').filter { it.isNotEmpty() }.associate { part ->
            val name = part.substringBefore('=')
            // Only the first '=' splits, so "a=b=c" maps a to "b=c".
            val value = if ('=' in part) part.substringAfter('=') else ""
            // URLDecoder also turns '+' into a space.
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
    }
}
