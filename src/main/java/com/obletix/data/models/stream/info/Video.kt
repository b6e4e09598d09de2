/*
 * Holds one video stream's properties as Gson reads them from JSON, with the nested Disposition
 * and Tags objects filled from their own JSON sub-objects.
 */
package com.obletix.data.models.stream.info

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the JSON key named in its SerializedName annotation, so renaming a Kotlin
 * property keeps the mapping, but editing an annotation string changes which key is read. Gson
 * sets the fields directly rather than calling this constructor, so a key missing from the input
 * leaves a String or object property null despite its non-null type, and leaves an Int property at
 * 0. Bit rate, duration and frame rates stay as the strings received. Only the Int properties are
 * parsed as numbers, and a non-numeric value there makes Gson throw.
 */
data class Video(
    @SerializedName("avg_frame_rate")
    val avgFrameRate: String,
    @SerializedName("bit_rate")
    val bitRate: String,
    @SerializedName("bits_per_raw_sample")
    val bitsPerRawSample: String,
    @SerializedName("chroma_location")
    val chromaLocation: String,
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
    @SerializedName("coded_height")
    val codedHeight: Int,
    @SerializedName("coded_width")
    val codedWidth: Int,
    @SerializedName("color_primaries")
    val colorPrimaries: String,
    @SerializedName("color_range")
    val colorRange: String,
    @SerializedName("color_space")
    val colorSpace: String,
    @SerializedName("color_transfer")
    val colorTransfer: String,
    @SerializedName("display_aspect_ratio")
    val displayAspectRatio: String,
    @SerializedName("disposition")
    val disposition: Disposition,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("duration_ts")
    val durationTs: Int,
    @SerializedName("has_b_frames")
    val hasBFrames: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("index")
    val index: Int,
    @SerializedName("is_avc")
    val isAVC: String,
    @SerializedName("level")
    val level: Int,
    @SerializedName("nal_length_size")
    val nalLengthSize: String,
    @SerializedName("nb_frames")
    val nbFrames: String,
    @SerializedName("pix_fmt")
    val pixFmt: String,
    @SerializedName("profile")
    val profile: String,
    @SerializedName("r_frame_rate")
    val rFrameRate: String,
    @SerializedName("refs")
    val refs: Int,
    @SerializedName("sample_aspect_ratio")
    val sampleAspectRatio: String,
    @SerializedName("start_pts")
    val startPts: Int,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("tags")
    val tags: Tags,
    @SerializedName("time_base")
    val timeBase: String,
    @SerializedName("width")
    val width: Int
)
