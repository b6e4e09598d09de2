package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.obletix.R
import com.obletix.activities.GridStreamsActivity
import app.binding.GridBinding
import app.binding.PlaybackControlsBinding
import app.loading.BaseSettingsFragment
import views.show
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.floor

/**
 * Runnable that performs one of several deferred actions on [payload], chosen by [kind].
 */
class PendingTask(private val kind: Int,private val payload: Any) : Runnable {
        override fun run() {
            when (kind) {
                0 -> (payload as GridStreamsActivity).run {
                    val rv = (binding as GridBinding).streamsList

                    // Available width inside the list
                    val contentWidth = rv.measuredWidth - rv.paddingStart - rv.paddingEnd

                    val ctx = rv.context

                    // Resolve dimen or attr value
                    val tv = TypedValue()
                    ctx.resources.getValue(R.dimen.grid_stream_logo_width, tv, true)

                    // The dimen may point to a theme attribute, which must be resolved through the
                    // theme instead of read directly.
                    val itemWidth = if (tv.type == TypedValue.TYPE_ATTRIBUTE) {
                        val a = ctx.theme.obtainStyledAttributes(intArrayOf(tv.data))
                        val px = a.getDimensionPixelOffset(0, 0)
                        a.recycle()
                        px
                    } else {
                        ctx.resources.getDimensionPixelOffset(R.dimen.grid_stream_logo_width)
                    }

                    // Rounds down so columns never overflow; 960 / 300 gives 3. A content width
                    // narrower than one item still gives 1.
                    val spanCount = floor(contentWidth.toDouble() / itemWidth.toDouble()).toInt().coerceAtLeast(1)


                    rv.layoutManager = GridLayoutManager(ctx, spanCount)
                    // Move focus to the initial view
                    (binding as GridBinding).categoriesList.requestFocus()
                }
                3 -> (payload as PlaybackControlsBinding).run {
                    val layoutParams = speedometerText.layoutParams
                            as ConstraintLayout.LayoutParams
                    // Pins the width to its current measured size before showing the text.
                    layoutParams.width = speedometerText.width
                    speedometerText.layoutParams = layoutParams
                    speedometerText.show()
                }
                4 -> (payload as BaseSettingsFragment<*>).run {
                    contentView.run {
                        // Request focus to screen view
                        requestFocus()
                    }
                }
                // The other kinds were library code (Firebase, Media3, Material), moved out
                else -> Unit
            }
        }
    }
