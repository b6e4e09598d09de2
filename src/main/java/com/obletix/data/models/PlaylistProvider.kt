/*
 * Serializable record naming a playlist's provider, every field nullable.
 */
package com.obletix.data.models

import java.io.Serializable

data class PlaylistProvider(
    val id: Int?,
    val name: String?,
    val icon: String?
): Serializable
