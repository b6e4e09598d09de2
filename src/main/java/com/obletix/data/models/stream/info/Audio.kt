package com.obletix.data.models.stream.info

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property is bound to the snake_case key named in its b_2 annotation, so renaming a Kotlin
 * property leaves the mapping intact but changing the annotation string breaks it. Rates,
 * durations, times and bit rates stay String as received, so callers must parse them and handle
 * text that is not numeric.
 */
data class Audio(
    @b_2("avg_frame_rate")
    val avgFrameRate: String,
    @b_2("bit_rate")
    val bitRate: String,
    @b_2("bits_per_sample")
    val bitsPerSample: Int,
    @b_2("channel_layout")
    val channelLayout: String,
    @b_2("channels")
    val channels: Int,
    @b_2("codec_long_name")
    val codecLongName: String,
    @b_2("codec_name")
    val codecName: String,
    @b_2("codec_tag")
    val codecTag: String,
    @b_2("codec_tag_string")
    val codecTagString: String,
    @b_2("codec_time_base")
    val codecTimeBase: String,
    @b_2("codec_type")
    val codecType: String,
    @b_2("disposition")
    val disposition: Disposition,
    @b_2("duration")
    val duration: String,
    @b_2("duration_ts")
    val durationTs: Int,
    @b_2("index")
    val index: Int,
    @b_2("max_bit_rate")
    val maxBitRate: String,
    @b_2("nb_frames")
    val nbFrames: String,
    @b_2("profile")
    val profile: String,
    @b_2("r_frame_rate")
    val rFrameRate: String,
    @b_2("sample_fmt")
    val sampleFmt: String,
    @b_2("sample_rate")
    val sampleRate: String,
    @b_2("start_pts")
    val startPts: Int,
    @b_2("start_time")
    val startTime: String,
    @b_2("tags")
    val tags: Tags,
    @b_2("time_base")
    val timeBase: String,
)
