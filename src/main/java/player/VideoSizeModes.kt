package player

import app.ui.adapters.AspectRatio

/** The label of a stored video size mode (a Media3 resize mode), for the playback settings. */
object VideoSizeModes {
    @JvmStatic
    fun labelRes(mode: Int): Int = (AspectRatio.values().firstOrNull { it.value == mode } ?: AspectRatio.FIT).labelRes
}
