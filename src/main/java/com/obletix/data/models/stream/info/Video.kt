package com.obletix.data.models.stream.info

import com.google.gson.annotations.SerializedName as b_2

/**
 * Rates and ratios such as avgFrameRate, rFrameRate and timeBase are kept as strings, so a
 * fraction like "30000/1001" (about 29.97 fps) is never divided here. Callers must parse it and
 * guard against a zero denominator. durationTs counts timeBase ticks: with "1/90000", 900000 means
 * 10 seconds. Every property is non-null with no default, so each one must be supplied to
 * construct a Video.
 */
data class Video(
    @b_2("avg_frame_rate")
    val avgFrameRate: String,
    @b_2("bit_rate")
    val bitRate: String,
    @b_2("bits_per_raw_sample")
    val bitsPerRawSample: String,
    @b_2("chroma_location")
    val chromaLocation: String,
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
    @b_2("coded_height")
    val codedHeight: Int,
    @b_2("coded_width")
    val codedWidth: Int,
    @b_2("color_primaries")
    val colorPrimaries: String,
    @b_2("color_range")
    val colorRange: String,
    @b_2("color_space")
    val colorSpace: String,
    @b_2("color_transfer")
    val colorTransfer: String,
    @b_2("display_aspect_ratio")
    val displayAspectRatio: String,
    @b_2("disposition")
    val disposition: Disposition,
    @b_2("duration")
    val duration: String,
    @b_2("duration_ts")
    val durationTs: Int,
    @b_2("has_b_frames")
    val hasBFrames: Int,
    @b_2("height")
    val height: Int,
    @b_2("index")
    val index: Int,
    @b_2("is_avc")
    val isAVC: String,
    @b_2("level")
    val level: Int,
    @b_2("nal_length_size")
    val nalLengthSize: String,
    @b_2("nb_frames")
    val nbFrames: String,
    @b_2("pix_fmt")
    val pixFmt: String,
    @b_2("profile")
    val profile: String,
    @b_2("r_frame_rate")
    val rFrameRate: String,
    @b_2("refs")
    val refs: Int,
    @b_2("sample_aspect_ratio")
    val sampleAspectRatio: String,
    @b_2("start_pts")
    val startPts: Int,
    @b_2("start_time")
    val startTime: String,
    @b_2("tags")
    val tags: Tags,
    @b_2("time_base")
    val timeBase: String,
    @b_2("width")
    val width: Int
)
