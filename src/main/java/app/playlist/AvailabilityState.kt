package app.playlist

/** Whether a screen has a network: one is available, it was lost, or there is none. */
enum class AvailabilityState {
    /**
     * LOST means a network went away; UNAVAILABLE means none was there.
     */
    AVAILABLE, LOST, UNAVAILABLE
}
