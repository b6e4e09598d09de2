/*
 * Holds one search query; data-class equality compares the text.
 */
package com.obletix.data.models

data class SearchItem(
    val query: String
)
