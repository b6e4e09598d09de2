// The log-only gesture callbacks of PlayerTouchListener (Timber debug logs whose messages the
// shrinker removed), moved here unchanged; the gesture listener only forwards flings. Stays out of
// the build (build-excluded.txt).

    public final void logActionOne() {
        // All five methods share this body and pass an empty argument array. getClass() throws a
        // NullPointerException when the field is null, so that happens before the static call
        // runs.
        m8.z_2 logSink = oh.a_2.a;
        Object[] arrayOf = new Object[0];
        logSink.getClass();
        m8.z_2.g(arrayOf);
    }

    public final void logActionTwo() {
        m8.z_2 logSink = oh.a_2.a;
        Object[] arrayOf = new Object[0];
        logSink.getClass();
        m8.z_2.g(arrayOf);
    }

    public final void logActionThree() {
        m8.z_2 logSink = oh.a_2.a;
        Object[] arrayOf = new Object[0];
        logSink.getClass();
        m8.z_2.g(arrayOf);
    }

    public final void logActionFour() {
        m8.z_2 logSink = oh.a_2.a;
        Object[] arrayOf = new Object[0];
        logSink.getClass();
        m8.z_2.g(arrayOf);
    }

    public final void logActionFive() {
        m8.z_2 logSink = oh.a_2.a;
        Object[] arrayOf = new Object[0];
        logSink.getClass();
        m8.z_2.g(arrayOf);
    }

