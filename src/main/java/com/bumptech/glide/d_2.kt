package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.obletix.R

/**
 * The app's context, name and network status helpers (an app class in Glide's package).
 */
object d_2 {

    /** The application context, set by Application.onCreate. */
    lateinit var a: Context

    /** The app sent to the account server: its package name. */
    @JvmStatic
    fun p(): String = a.packageName

    /**
     * The label and the icon that show the state of [network]: its kind (ethernet, Wi-Fi,
     * mobile) or "not connected" when it has no capabilities (any more).
     */
    @JvmStatic
    fun networkStatus(connectivityManager: ConnectivityManager, context: Context, network: Network?): Pair<CharSequence, Drawable> {
        // A null network, or one the system no longer knows, gives null capabilities and is shown
        // as not connected.
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        val (label, icon) = when {
            capabilities == null -> R.string.not_connected to CommunityMaterial.Icon.cmd_access_point_off
            // The order decides the label when several transports apply: ethernet wins over Wi-Fi,
            // and Wi-Fi over cellular.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                R.string.network_ethernet to CommunityMaterial.Icon.cmd_ethernet
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                R.string.network_wifi to CommunityMaterial.Icon3.cmd_wifi
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                R.string.network_cellular to CommunityMaterial.Icon3.cmd_signal
            else -> R.string.network_connected to CommunityMaterial.Icon.cmd_access_point
        }
        return context.getString(label) to icon(context, icon)
    }

    /**
     * A new drawable is built on each call, tinted with the focused colour at 18 dp.
     */
    private fun icon(context: Context, icon: IIcon): Drawable =
        IconicsDrawable(context, icon).apply {
            colorInt = context.getColor(R.color.focused)
            sizeDp = 18
        }
}
