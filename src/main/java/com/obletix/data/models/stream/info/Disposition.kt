package com.obletix.data.models.stream.info

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every flag is an Int rather than a Boolean, so callers must compare against a value instead of
 * testing truth; any nonzero value means nothing special here.
 */
data class Disposition(
    @b_2("attached_pic")
    val attachedPic: Int,
    @b_2("clean_effects")
    val cleanEffects: Int,
    @b_2("comment")
    val comment: Int,
    @b_2("default")
    val default: Int,
    @b_2("dub")
    val dub: Int,
    @b_2("forced")
    val forced: Int,
    @b_2("hearing_impaired")
    val hearingImpaired: Int,
    @b_2("karaoke")
    val karaoke: Int,
    @b_2("lyrics")
    val lyrics: Int,
    @b_2("original")
    val original: Int,
    @b_2("timed_thumbnails")
    val timedThumbnails: Int,
    @b_2("visual_impaired")
    val visualImpaired: Int
)
