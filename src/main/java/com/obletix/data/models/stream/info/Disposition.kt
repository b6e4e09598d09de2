/*
 * Carries one stream's disposition flags as Gson reads them; each Int property gets the value of
 * the JSON key quoted in its annotation.
 */
package com.obletix.data.models.stream.info

import com.google.gson.annotations.SerializedName

/**
 * Flags stay Int rather than Boolean, so callers must compare the numbers themselves.
 */
data class Disposition(
    @SerializedName("attached_pic")
    val attachedPic: Int,
    @SerializedName("clean_effects")
    val cleanEffects: Int,
    @SerializedName("comment")
    val comment: Int,
    @SerializedName("default")
    val default: Int,
    @SerializedName("dub")
    val dub: Int,
    @SerializedName("forced")
    val forced: Int,
    @SerializedName("hearing_impaired")
    val hearingImpaired: Int,
    @SerializedName("karaoke")
    val karaoke: Int,
    @SerializedName("lyrics")
    val lyrics: Int,
    @SerializedName("original")
    val original: Int,
    @SerializedName("timed_thumbnails")
    val timedThumbnails: Int,
    @SerializedName("visual_impaired")
    val visualImpaired: Int
)
