package player

import app.ui.adapters.OptionKind

/** The label of a stored video size mode (a Media3 resize mode), for the playback settings. */
object VideoSizeModes {
    @JvmStatic
    fun labelRes(mode: Int): Int = (OptionKind.values().firstOrNull { it.value == mode } ?: OptionKind.FIT).labelRes
}
