package app.ui.adapters

import androidx.media3.ui.AspectRatioFrameLayout
import com.obletix.R

/**
 * The video resize modes offered by the player menu and the playback settings.
 * value is Media3's AspectRatioFrameLayout RESIZE_MODE_*.
 */
enum class AspectRatio(@JvmField val value: Int, @JvmField val titleRes: Int) {
    FIT(AspectRatioFrameLayout.RESIZE_MODE_FIT, R.string.resize_fit),
    FIXED_WIDTH(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, R.string.resize_fixed_width),
    FIXED_HEIGHT(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT, R.string.resize_fixed_height),
    FILL(AspectRatioFrameLayout.RESIZE_MODE_FILL, R.string.resize_fill),
    ZOOM(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, R.string.resize_zoom);

    /**
     * labelRes and resizeMode are second names for titleRes and value, so each pair always agrees.
     */
    @JvmField val labelRes = titleRes

    val resizeMode get() = value

    /**
     * An empty companion, which gives the type a Companion object.
     */
    companion object
}
