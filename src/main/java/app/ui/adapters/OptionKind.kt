package app.ui.adapters

import com.obletix.R

/**
 * The video resize modes offered by the player menu and the playback settings (= AspectRatio).
 * value is Media3's AspectRatioFrameLayout RESIZE_MODE_*.
 */
enum class OptionKind(@JvmField val value: Int, @JvmField val titleRes: Int) {
    FIT(0, R.string.resize_fit),
    FIXED_WIDTH(1, R.string.resize_fixed_width),
    FIXED_HEIGHT(2, R.string.resize_fixed_height),
    FILL(3, R.string.resize_fill),
    ZOOM(4, R.string.resize_zoom);

    @JvmField val labelRes = titleRes

    val resizeMode get() = value

    companion object
}
