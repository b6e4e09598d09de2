package app.progress

/** Hears how long the running playlist load has taken, in seconds. */
interface ProgressListener {
    /**
     * The value is elapsed milliseconds divided by 1000; for example, 2500 ms gives 2.5.
     */
    fun onProgressChanged(value: Double)
}
