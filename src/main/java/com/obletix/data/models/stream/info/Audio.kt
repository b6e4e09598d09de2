package com.obletix.data.models.stream.info

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the snake_case key named in its SerializedName annotation, so renaming a Kotlin
 * property leaves the mapping intact but changing the annotation string breaks it. Rates,
 * durations, times and bit rates stay String as received, so callers must parse them and handle
 * text that is not numeric.
 */
data class Audio(
    @SerializedName("avg_frame_rate")
    val avgFrameRate: String,
    @SerializedName("bit_rate")
    val bitRate: String,
    @SerializedName("bits_per_sample")
    val bitsPerSample: Int,
    @SerializedName("channel_layout")
    val channelLayout: String,
    @SerializedName("channels")
    val channels: Int,
    @SerializedName("codec_long_name")
    val codecLongName: String,
    @SerializedName("codec_name")
    val codecName: String,
    @SerializedName("codec_tag")
    val codecTag: String,
    @SerializedName("codec_tag_string")
    val codecTagString: String,
    @SerializedName("codec_time_base")
    val codecTimeBase: String,
    @SerializedName("codec_type")
    val codecType: String,
    @SerializedName("disposition")
    val disposition: Disposition,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("duration_ts")
    val durationTs: Int,
    @SerializedName("index")
    val index: Int,
    @SerializedName("max_bit_rate")
    val maxBitRate: String,
    @SerializedName("nb_frames")
    val nbFrames: String,
    @SerializedName("profile")
    val profile: String,
    @SerializedName("r_frame_rate")
    val rFrameRate: String,
    @SerializedName("sample_fmt")
    val sampleFmt: String,
    @SerializedName("sample_rate")
    val sampleRate: String,
    @SerializedName("start_pts")
    val startPts: Int,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("tags")
    val tags: Tags,
    @SerializedName("time_base")
    val timeBase: String,
)
