package com.obletix.playlists

import androidx.recyclerview.widget.RecyclerView
import com.obletix.data.models.Account
import org.robolectric.shadows.ShadowLooper

/** The stand-ins of stubs/ (default package) started in-process, and the main looper run by hand. */
object StandIns {

    /** Starts stand-in [name] on a free loopback port: (stand-in, port). */
    fun start(name: String): Pair<Any, Int> {
        val stub = Class.forName(name).getConstructor().newInstance()
        return stub to stub.javaClass.getMethod("start", Int::class.javaPrimitiveType).invoke(stub, 0) as Int
    }

    fun stop(stub: Any) {
        stub.javaClass.getMethod("stop").invoke(stub)
    }

    /** Runs the main looper until [done], while the app's coroutines and HTTP calls go on. */
    fun pump(done: () -> Boolean) {
        // This fails after 30 s rather than hanging.
        val end = System.currentTimeMillis() + 30000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "the app did not get there in time" }
            ShadowLooper.idleMainLooper()
            // The sleep gives background threads and HTTP calls time to move on between looper
            // runs.
            Thread.sleep(20)
        }
        // One last run for tasks posted by the step that made done true.
        ShadowLooper.idleMainLooper()
    }

    /** The row view at [position] of [list], once bound. */
    fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The account handed in through the app's own parser (the account server's stand-in refuses):
     * "Home" (default) logs in to the provider at [port] as demo, "Other" with [otherPassword] (a wrong one).
     */
    fun account(port: Int, otherPassword: String = "nope"): Account = Account.getInstance(
        """{"identifier": "dev-1", "status": "ACTIVE", "expiry": 1956528000, "is_new_device": false,
        "playlists": [
          {"id": 1, "name": "Home", "link": "http://127.0.0.1:$port/get.php?username=demo&password=demo123", "isDefault": true},
          {"id": 2, "name": "Other", "link": "http://127.0.0.1:$port/get.php?username=demo&password=$otherPassword", "isDefault": false}
        ], "au": null}"""
    )
}
