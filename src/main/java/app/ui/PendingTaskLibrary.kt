// Library code the shrinker merged into PendingTask (Firebase messaging / Crashlytics, Media3,
// Material), moved here unchanged: kinds 1, 2 and 5 to 11 with their two helpers. The app calls the
// libraries themselves. Stays out of the build (build-excluded.txt).

        private fun dispatchPendingRequests() {
            // First clears the reference held in z, then takes a pending map only if the markable
            // reference in y is marked.
            val metrics = payload as b6.d_2
            (metrics.z as AtomicReference<Any?>).set(null)
            var start: Map<*, *>? = null
            synchronized(metrics) {
                val endRequest = metrics.y as AtomicMarkableReference<ua.e_2>
                // The mark is read and cleared under the same lock while the stored reference is
                // kept. Two calls of this function therefore cannot both take the same marked
                // value.
                if (endRequest.isMarked) {
                    start = endRequest.reference.a()
                    endRequest.set(endRequest.reference, false)
                }
            }
            // The hand-off runs after the lock is released, and only when a map was taken.
            if (start != null) {
                val store = metrics.A as p.b3_2
                (store.w as ua.h_2).h(
                    store.y as String,
                    start!!,
                    metrics.x
                )
            }
        }

        private fun refreshNetworkState() {
            val cacheView = payload as w1.q_2
            val refreshed = cacheView.a.get() as w2.f_2?
            if (refreshed != null) {
                val connectivityType: Int = cacheView.c.b()
                val tracker: w2.g_2 = refreshed.a
                synchronized(tracker) {
                    // Returns with nothing changed when n is already set and e is false, or when
                    // the type is unchanged and o is already filled.
                    if (tracker.n != 0 && !tracker.e) {
                        return
                    }
                    if (tracker.n == connectivityType && tracker.o != null) {
                        return
                    }
                    tracker.n = connectivityType
                    // For types 1, 0 and 8 only n is updated, and the rest of the refresh is
                    // skipped.
                    if (connectivityType == 1 || connectivityType == 0 || connectivityType == 8) {
                        return
                    }
                    // o is filled only once. It comes from the network country ISO when the
                    // telephony service reports one, otherwise from the default locale's country,
                    // and both pass through bh.g_2.s.
                    if (tracker.o == null) {
                        val telephonyManager =
                            tracker.a?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                        val countryCode: String? =
                            if (telephonyManager != null && !TextUtils.isEmpty(telephonyManager.networkCountryIso)) {
                                bh.g_2.s(telephonyManager.networkCountryIso)
                            } else {
                                bh.g_2.s(Locale.getDefault().country)
                            }
                        tracker.o = countryCode
                    }

                    tracker.l = tracker.a(connectivityType)
                    val now = SystemClock.elapsedRealtime()
                    // The value is the milliseconds since h when g is positive, else 0, truncated
                    // to Int. For example, h = 1000 and now = 4500 give 3500.
                    val packetCount =
                        (if (tracker.g > 0) now - tracker.h else 0).toInt()
                    tracker.b(packetCount, tracker.i, tracker.l)

                    // After reporting, the window restarts at now, and the counters and f's fields
                    // are reset.
                    tracker.h = now
                    tracker.i = 0
                    tracker.k = 0
                    tracker.j = 0
                    tracker.f.a.clear()
                    tracker.f.c = -1
                    tracker.f.d = 0
                    tracker.f.e = 0
                }
            }
        }

                1 -> (payload as d4.h_2).run {
                    synchronized(A) {
                        // Joins the deque entries, each followed by the separator z. For example,
                        // [a, b] with "," gives "a,b,". The result is written under key y with a
                        // synchronous commit while the lock on A is held.
                        val ret = StringBuilder()
                        for (s in A as ArrayDeque<String>) {
                            ret.append(s)
                            ret.append(z as String)
                        }
                        (x as SharedPreferences).edit().putString(y as String, ret.toString()).commit()
                    }
                }
                2 -> (payload as sb.a0_2).run {
                    Log.w(
                        "FirebaseMessaging",
                        "Service took too long to process intent: " + a.action + " finishing."
                    )
                    b.c(null)
                }
                5 -> dispatchPendingRequests()
                6 -> refreshNetworkState()
                7 -> MaterialButton.a(payload as MaterialButton)
                8 -> (payload as y2.c_2).g.l()
                9 -> (payload as y2.p_2).k--
                10 -> (payload as CarouselLayoutManager).C0()
                else -> (payload as z2.k_2).run {
                    // Listeners are given c0(null) only when D is set. C and D are each released
                    // before being set to null, so a second run finds nothing left to release.
                    if (D != null) {
                        for (listener in w as CopyOnWriteArrayList<c2.d0_2>) {
                            listener.w.c0(null)
                        }
                    }
                    if (C != null) {
                        C!!.release()
                    }
                    if (D != null) {
                        D!!.release()
                    }
                    C = null
                    D = null
                }
