package converters

import androidx.room.TypeConverter
import app.data.db.StringListTypeToken
import com.google.gson.Gson

/**
 * Room type converter of the playlists' allowedOutputFormats column: a list of strings kept as
 * JSON text.
 */
object ResultChecker {
    /**
     * A null list is stored as a null column, not as the text "null".
     */
    @JvmStatic
    @TypeConverter
    fun listToString(list: List<String>?): String? = list?.let { Gson().toJson(it) }

    /**
     * A null column reads back as null; malformed JSON makes Gson throw.
     */
    @JvmStatic
    @TypeConverter
    fun fromString(text: String?): List<String>? =
        text?.let { Gson().fromJson<List<String>>(it, StringListTypeToken().type) }
}
