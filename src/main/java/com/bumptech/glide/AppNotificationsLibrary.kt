// Library code that was merged with the app's notification builders of AppNotifications.kt
// (Leanback slide translation, a list bound check, DataStore's migration runner, a future adapter,
// Guava's lenientFormat, OkHttp's StatusLine parser, protobuf ZigZag decoding), moved here
// unchanged. Not compiled.
package com.bumptech.glide

import android.graphics.drawable.Drawable
import android.util.Property
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.common.FutureResolver
import app.common.StatusLine
import app.concurrent.ResultFuture
import app.data.DataInitializer
import app.tasks.MigrationBlock
import app.transition.TranslationProvider
import app.util.ViewUtils
import kotlinx.coroutines.Deferred
import okhttp3.Protocol
import java.net.ProtocolException
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Slide translation on the X axis, with helpers for index mapping, bounds, migrations, formatting,
 * status lines and ZigZag decoding.
 */
abstract class e_2 : androidx.leanback.transition.e_2, TranslationProvider {

    /**
     * The property and the reader in b both use the X translation, so an animation's start value
     * always matches what it animates.
     */
    override fun c(): Property<View, Float> {
        return View.TRANSLATION_X
    }

    override fun b(view: View): Float {
        return view.translationX
    }

    /**
     * In p, for example, p(0) is 1 and p(5) is 6, while p(6) and p(-1) both fall back to 1.
     */
    companion object {
        /**
         * Maps a zero-based index to its one-based value; unknown indices map to 1.
         */
        @JvmStatic
        fun p(i: Int) = intArrayOf(1, 2, 3, 4, 5, 6).firstOrNull { it.dec() == i } ?: 1

        /**
         * NOTHING_TO_INLINE silences the warning for an inline function that takes no lambda
         * parameters.
         */
        @Suppress("NOTHING_TO_INLINE")
        @JvmStatic
        inline fun j(toIndex: Int, size: Int) {
            // toIndex equal to size passes, because it is an exclusive end bound; only values past
            // the end throw.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * Runs the migrations, then every collected cleanup. A cleanup failure does not stop the
         * others; the first one is rethrown with the later ones added as suppressed.
         */
        @JvmStatic
        suspend fun g(
            migrations: List<*>,
            initializer: DataInitializer,
        ) {
            // MigrationBlock fills this list while updateData runs. Cleanups start only after
            // updateData returns, so if it throws, none of them run.
            val cleanUps = ArrayList<suspend () -> Unit>()
            initializer.updateData(MigrationBlock(migrations, cleanUps, null))
            var thrown: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    // The first failure stays the primary exception, so later cleanups cannot hide
                    // its cause.
                    if (thrown == null) {
                        thrown = e
                    } else {
                        thrown.addSuppressed(e)
                    }
                }
            }
            // With no cleanup failure, g returns normally after every cleanup has run.
            if (thrown != null) {
                throw thrown
            }
        }

        /**
         * Exposes the result of [deferred] as a future.
         */
        @JvmStatic
        fun i(deferred: Deferred<*>): ResultFuture =
            ViewUtils.toFuture(FutureResolver(25, deferred))

        /**
         * Returns a string containing the supplied [template], with each of its `%s` placeholders
         * replaced with the corresponding toString() from [args]. Note that this is not quite the
         * same as [java.lang.String.format].
         *
         * Placeholders without a matching argument are left as they are; arguments without a
         * placeholder are appended in square brackets.
         */
        @JvmStatic
        fun m(template: String, vararg args: Any?): String {
            // The vararg array is reused and its elements are overwritten with their strings in
            // place.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (i in values.indices) {
                val arg = values[i]
                values[i] = if (arg == null) {
                    "null"
                } else {
                    // Only Exception is caught, so an Error thrown by toString still propagates.
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // This fallback has the same form as Object.toString, built from the
                        // identity hash so it never calls the failing method again.
                        val objectToString =
                            arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                }
            }
            // argsIndex counts consumed arguments; both the placeholder loop and the bracket tail
            // advance it.
            var argsIndex = 0

            // start substituting the arguments into the '%s' placeholders
            val builder = StringBuilder(template.length + 16 * values.size)
            // templateStart marks the first template character not yet copied.
            var templateStart = 0
            while (argsIndex < values.size) {
                // For example, m("a %s b %s", 1) gives "a 1 b %s", and m("x", 1, 2) gives "x [1,
                // 2]".
                val placeholderStart = template.indexOf("%s", templateStart)
                // With no further "%s", the rest of the template and any leftover arguments are
                // handled after the loop.
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[argsIndex++])
                // Skips the two characters of "%s".
                templateStart = placeholderStart + 2
            }
            // The template text after the last used placeholder is always copied, even when no
            // args are given.
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (argsIndex < values.size) {
                builder.append(" [")
                // The first extra argument has no leading separator, and each later one is
                // preceded by ", ".
                builder.append(values[argsIndex++])
                while (argsIndex < values.size) {
                    builder.append(", ").append(values[argsIndex++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Parses an HTTP, ICY or SOURCETABLE status line.
         */
        @JvmStatic
        @Throws(ProtocolException::class)
        fun n(statusLine: String): StatusLine {
            // H T T P / 1 . 1   2 0 0   T e m p o r a r y   R e d i r e c t
            // 0 1 2 3 4 5 6 7 8 9 0 1 2 3
            val version: Protocol
            // codeStart is the index of the first code digit: 9 for HTTP/1.x, 4 after "ICY " and
            // 12 after "SOURCETABLE ".
            val codeStart: Int

            val HTTP_1 = "HTTP/1."
            val ICY = "ICY "
            val SOURCETABLE = "SOURCETABLE "

            // Prefixes are matched case-sensitively. ICY and SOURCETABLE lines carry no version,
            // so one is assigned.
            when {
                statusLine.startsWith(HTTP_1) -> {
                    // The line must have a space right after the "HTTP/1.x" version, at index 8,
                    // so the code starts at index 9.
                    if (statusLine.length < 9 || statusLine[8] != ' ') {
                        throw ProtocolException("Unexpected status line: $statusLine")
                    }
                    codeStart = 9
                    // The minor version digit at index 7 picks the protocol: 0 means HTTP/1.0 and
                    // 1 means HTTP/1.1.
                    version = when (statusLine[7] - '0') {
                        // Any other character at index 7, digit or not, falls to the else branch
                        // and is rejected.
                        0 -> Protocol.HTTP_1_0
                        1 -> Protocol.HTTP_1_1
                        else -> throw ProtocolException("Unexpected status line: $statusLine")
                    }
                }

                statusLine.startsWith(ICY) -> {
                    // An ICY line such as "ICY 200 OK" is treated as HTTP/1.0.
                    version = Protocol.HTTP_1_0
                    codeStart = 4
                }

                statusLine.startsWith(SOURCETABLE) -> {
                    // A SOURCETABLE line is treated as HTTP/1.1.
                    version = Protocol.HTTP_1_1
                    codeStart = 12
                }

                else -> throw ProtocolException("Unexpected status line: $statusLine")
            }

            // The code is always three characters. For "HTTP/1.1 200 OK", codeStart is 9, codeEnd
            // is 12 and the message is "OK".
            val codeEnd = codeStart + 3
            if (statusLine.length < codeEnd) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // The three characters must parse as an integer, or the line is rejected.
            val code = statusLine.substring(codeStart, codeEnd).toIntOrNull() ?: throw ProtocolException(
                "Unexpected status line: $statusLine")
            // A line that ends right after the code gets an empty message.
            val message = if (statusLine.length > codeEnd) {
                if (statusLine[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // codeStart + 4 is codeEnd + 1, which skips the single space checked above.
                statusLine.substring(codeStart + 4)
            } else ""

            return StatusLine(version, code, message, 15)
        }

        @JvmStatic
        fun l(context: Context, resId: Int): Drawable? {
            // AppCompatResources also resolves vector drawables on older API levels.
            return AppCompatResources.getDrawable(context, resId)
        }

        /**
         * Decodes a ZigZag-encoded int.
         */
        @JvmStatic
        fun q(n: Int): Int = (n ushr 1) xor -(n and 1)

        /**
         * Decodes a ZigZag-encoded long.
         */
        @JvmStatic
        fun s(n: Long): Long = (n ushr 1) xor -(n and 1L)
    }
}
