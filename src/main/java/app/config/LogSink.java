/*
 * Holds a set of callback objects that differ only by an integer index, and implements several
 * unrelated interfaces at once. get() uses the index to pick one configuration value, read through
 * a chain of holder objects. b() opens two channels on adjacent ports and links them so the
 * channel on the even port is the one returned. u() builds a time of day from whichever clock
 * elements an entity carries, trying them in a fixed order of precedence, and records failures on
 * the entity through reportError. Every instance returns the same results from the other methods,
 * such as the model factories c, f and l.
 */
package app.config;

import androidx.media3.datasource.UdpDataSource;

import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.j8;
import com.google.android.gms.internal.measurement.k8_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.m8_2;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.o8;
import com.google.android.gms.internal.measurement.p8_2;
import com.google.android.gms.internal.measurement.r7_2;
import com.google.android.gms.internal.measurement.r8_2;
import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.s8_2;
import com.google.android.gms.internal.measurement.t7_2;
import com.google.android.gms.internal.measurement.t8_2;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.android.gms.internal.measurement.u8_2;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.internal.measurement.w7_2;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import analytics.Analytics;

/**
 * Only get() depends on index; the other instance methods give the same result for every instance.
 */
public final class LogSink implements ValueSource, gg.m_2, o2.d_2, q0.q_2, androidx.lifecycle.y0_2, s6.g_2 {

    /**
     * Each constant passes its own index to the get() switch. FLAG_20 and any index outside 0 to
     * 19 fall through to the default branch.
     */
    public static final LogSink FLAG_0 = new LogSink(0);
    public static final LogSink FLAG_1 = new LogSink(1);
    public static final LogSink FLAG_2 = new LogSink(2);
    public static final LogSink FLAG_3 = new LogSink(3);
    public static final LogSink FLAG_4 = new LogSink(4);
    public static final LogSink FLAG_5 = new LogSink(5);
    public static final LogSink FLAG_6 = new LogSink(6);
    public static final LogSink FLAG_7 = new LogSink(7);
    public static final LogSink FLAG_8 = new LogSink(8);
    public static final LogSink FLAG_9 = new LogSink(9);
    public static final LogSink FLAG_10 = new LogSink(10);
    public static final LogSink FLAG_11 = new LogSink(11);
    public static final LogSink FLAG_12 = new LogSink(12);
    public static final LogSink FLAG_13 = new LogSink(13);
    public static final LogSink FLAG_14 = new LogSink(14);
    public static final LogSink FLAG_15 = new LogSink(15);
    public static final LogSink FLAG_16 = new LogSink(16);
    public static final LogSink FLAG_17 = new LogSink(17);
    public static final LogSink FLAG_18 = new LogSink(18);
    public static final LogSink FLAG_19 = new LogSink(19);
    public static final LogSink FLAG_20 = new LogSink(20);
    public static LogSink current;
    /**
     * Chooses the branch of get(); it is final, so an instance always returns the same kind of
     * value.
     */
    public final int index;


    public LogSink(int index) {
        this.index = index;
    }

    public static void sendToAll(Object... args) {
        for (LogSink sink : Analytics.sinks) {
            Object[] copy = Arrays.copyOf(args, args.length);
            sendToAll(copy);
        }
    }

    public static void resetAll() {
        LogSink[] sinks = Analytics.sinks;
        for (LogSink sink : sinks) {
            resetAll();
        }
    }

    public static void sendEach(Object... args) {
        for (LogSink sink : Analytics.sinks) {
            Object[] copy = Arrays.copyOf(args, args.length);
            sendEach(copy);
        }
    }

    /**
     * The message is written with x only when u returns true for the ERROR_MESSAGE element and
     * this message. Callers in u() return null right after calling this, so a caller sees null and
     * can read the reason from the entity.
     */
    public static void reportError(gg.k_2 entity, String message) {
        gg.c0_2 errorElement = gg.c0_2.ERROR_MESSAGE;
        if (entity.u(errorElement, message)) {
            entity.x(errorElement, message);
        }
    }

    public static void clearAll() {
        LogSink[] sinks = Analytics.sinks;
        for (LogSink sink : sinks) {
            clearAll();
        }
    }

    public static void sendAllArgs(Object... args) {
        for (LogSink sink : Analytics.sinks) {
            Object[] copy = Arrays.copyOf(args, args.length);
            sendAllArgs(copy);
        }
    }

    /**
     * Each case fetches a holder before it reads the value with b(). Cases 0, 1, 2 and 11 return a
     * Long. Cases 3, 4, 6, 7, 8, 12 and 19 return an Integer. Cases 5, 9 and 10 return a String,
     * and case 13 onward return a Boolean. Callers must cast to the type that matches their index.
     */
    @Override
    public Object get() {
        switch (this.index) {
            case 0:
                {
                    List flags = Flags.all;
                    c7_2.x.get();
                    Long value = (Long) e7_2.f0.b();
                    return value;
                }
            case 1:
                {
                    List flags = Flags.all;
                    c7_2.x.get();
                    Long value = (Long) e7_2.i.b();
                    return value;
                }
            case 2:
                {
                    List flags = Flags.all;
                    c7_2.x.get();
                    Long value = (Long) e7_2.F.b();
                    return value;
                }
            case 3:
                {
                    List flags = Flags.all;
                    c7_2.x.get();
                    // The Long is narrowed with an int cast, so a value outside the int range
                    // wraps instead of failing.
                    return (int) ((Long) e7_2.s0.b()).longValue();
                }
            case 4:
                {
                    List flags = Flags.all;
                    c7_2.x.get();
                    return (int) ((Long) e7_2.t.b()).longValue();
                }
            case 5:
                {
                    List flags = Flags.all;
                    m8_2.x.get();
                    return (String) o8.f.b();
                }
            case 6:
                {
                    List flags = Flags.all;
                    m8_2.x.get();
                    return (int) ((Long) o8.d.b()).longValue();
                }
            case 7:
                {
                    List flags = Flags.all;
                    c7_2.x.get();
                    return (int) ((Long) e7_2.q.b()).longValue();
                }
            case 8:
                {
                    List flags = Flags.all;
                    c7_2.x.get();
                    return (int) ((Long) e7_2.j0.b()).longValue();
                }
            case 9:
                {
                    List flags = Flags.all;
                    c7_2.x.get();
                    return (String) e7_2.Y.b();
                }
            case 10:
                {
                    List flags = Flags.all;
                    c7_2.x.get();
                    return (String) e7_2.w0.b();
                }
            case 11:
                {
                    List flags = Flags.all;
                    c7_2.x.get();
                    Long value = (Long) e7_2.Z.b();
                    return value;
                }
            case 12:
                {
                    List flags = Flags.all;
                    c7_2.x.get();
                    return (int) ((Long) e7_2.v.b()).longValue();
                }
            case 13:
                {
                    List flags = Flags.all;
                    v7_2 holder = (v7_2) u7_2.x.w.w;
                    Boolean enabled = (Boolean) w7_2.b.b();
                    return enabled;
                }
            case 14:
                {
                    List flags = Flags.all;
                    k8_2 holder = (k8_2) j8.x.w.w;
                    Boolean enabled = (Boolean) l8_2.a.b();
                    return enabled;
                }
            case 15:
                {
                    List flags = Flags.all;
                    s7_2 holder = (s7_2) r7_2.x.w.w;
                    Boolean enabled = (Boolean) t7_2.a.b();
                    return enabled;
                }
            case 16:
                {
                    List flags = Flags.all;
                    p8_2.x.get();
                    Boolean enabled = (Boolean) r8_2.f.b();
                    return enabled;
                }
            case 17:
                {
                    List flags = Flags.all;
                    p8_2.x.get();
                    Boolean enabled = (Boolean) r8_2.g.b();
                    return enabled;
                }
            case 18:
                {
                    List flags = Flags.all;
                    m7_2 holder = (m7_2) l7_2.x.w.w;
                    Boolean enabled = (Boolean) n7_2.a.b();
                    return enabled;
                }
            case 19:
                {
                    List flags = Flags.all;
                    c7_2.x.get();
                    return (int) ((Long) e7_2.n0.b()).longValue();
                }
            // Covers index 20 and any other index. The unboxed flag is boxed again, so a null from
            // b() fails here with a NullPointerException rather than being returned.
            default:
                {
                    t8_2 holder = (t8_2) s8_2.x.w.w;
                    boolean enabled = (Boolean) u8_2.a.b();
                    return new Boolean(enabled);
                }
        }
    }

    /**
     * The argument i plays no part. Both channels are created before the try block, so the catch
     * can reach both whichever step fails.
     */
    @Override
    public o2.e_2 b(int i) throws UdpDataSource.UdpDataSourceException {
        o2.h0_2 firstChannel = new o2.h0_2();
        o2.h0_2 secondChannel = new o2.h0_2();
        int firstIsEven = 0;
        try {
            z1.i_2 firstSpec = com.google.android.gms.internal.measurement.j4.h(0);
            firstChannel.w.g(firstSpec);
            // The number read back from the first channel decides the layout. For example, 5004 is
            // even, so the second channel is given 5005. With 5005, which is odd, the second
            // channel is given 5004.
            int localPort = firstChannel.h();
            if (localPort % 2 == 0) {
                firstIsEven = 1;
            }
            // the second channel takes the neighbouring port of the first one
            z1.i_2 secondSpec = com.google.android.gms.internal.measurement.j4.h(firstIsEven != 0 ? localPort + 1 : localPort - 1);
            secondChannel.w.g(secondSpec);
            // The returned channel is always the one with the even port, and its x field points to
            // the odd-port partner. For 5004 the first channel is returned, and for 5005 the
            // second.
            if (firstIsEven != 0) {
                firstChannel.x = secondChannel;
                return firstChannel;
            }
            secondChannel.x = firstChannel;
            return secondChannel;
        } catch (IOException e) {
            y9.a_2.c(firstChannel);
            y9.a_2.c(secondChannel);
            throw e;
        }
    }

    /**
     * The requested class is ignored; each call builds a new s1.a_2.
     */
    @Override
    public androidx.lifecycle.x0 c(Class modelClass) {
        return new s1.a_2();
    }

    @Override
    public o2.d_2 d() {
        // Returns a new IndexedFactory with index 22 on every call, never this instance.
        return new IndexedFactory(22);
    }

    @Override
    public void e(i.j item) {}

    @Override
    public androidx.lifecycle.x0 f(ye.e_2 modelClass, q1.c_2 extras) {
        return a0.c_2.a(this, modelClass, extras);
    }

    /**
     * Only a net.time4j.a1_2 is accepted. Any other value throws ClassCastException, and the
     * attributes are not used.
     */
    @Override
    public gg.i_2 i(Object value, gg.a_2 attributes) {
        return (net.time4j.a1_2) value;
    }

    /**
     * The extras are dropped, so this gives the same result as c(modelClass).
     */
    @Override
    public androidx.lifecycle.x0 l(Class modelClass, q1.c_2 extras) {
        return c(modelClass);
    }

    @Override
    public gg.y_2 m() {
        return null;
    }

    @Override
    public void onScrollLimit(int device, int source, int axis, boolean atStart) {}

    @Override
    public void onScrollProgress(int device, int source, int axis, int delta) {}

    /**
     * Tries sources in order: an entity of type cg.e_2, then element K, then decimal hour, then
     * hour elements R, Q, O, clock hour N or P with a meridiem, then nano, micro, milli, second
     * and minute of day, then minute, second and fraction. It returns null when nothing fits or
     * when a check fails. In the failing case reportError has usually written a message first.
     * When lax is true, out-of-range parts roll into a day overflow instead of failing.
     */
    @Override
    public Object u(gg.k_2 entity, gg.a_2 attributes, boolean lax, boolean flag) {
        if (entity instanceof cg.e_2) {
            return ((net.time4j.d1_2) net.time4j.d1_2.z.u(entity, attributes, lax, flag)).x;
        }
        // If K is present it wins outright, and any other element the entity carries is ignored.
        net.time4j.n1_2 timeElement = net.time4j.a1_2.K;
        if (entity.c(timeElement)) {
            return (net.time4j.a1_2) entity.d(timeElement);
        }
        net.time4j.z_2 decimalHourElement = net.time4j.a1_2.c0;
        boolean hasDecimalHour = entity.c(decimalHourElement);
        int fraction = 0;
        if (hasDecimalHour) {
            BigDecimal decimal = (BigDecimal) entity.d(decimalHourElement);
            return (net.time4j.a1_2) net.time4j.a1_2.h0.i(null, decimal, false);
        }
        // q returning Integer.MIN_VALUE is treated as no value throughout. A value from R is used
        // as is, and the clock-hour and 24:00 checks below apply only when R is absent.
        int hour = entity.q(net.time4j.a1_2.R);
        if (hour == Integer.MIN_VALUE) {
            // -1 and -2 mark a clock hour of zero before and after noon
            hour = entity.q(net.time4j.a1_2.Q);
            if (hour == Integer.MIN_VALUE) {
                hour = entity.q(net.time4j.a1_2.O);
                // With element O, 0 becomes the -1 marker and 24 becomes 0, so 24 from this
                // element never reaches the 24:00 check.
                if (hour == 0) {
                    hour = -1;
                } else if (hour == 24) {
                    hour = 0;
                } else if (hour == Integer.MIN_VALUE) {
                    // Without a meridiem, a half-day hour cannot be placed, so the hour stays
                    // unset and the day-based elements are tried next.
                    net.time4j.d_2 meridiemElement = net.time4j.a1_2.M;
                    if (entity.c(meridiemElement)) {
                        net.time4j.l0 meridiem = (net.time4j.l0) entity.d(meridiemElement);
                        hour = entity.q(net.time4j.a1_2.N);
                        net.time4j.l0 am = net.time4j.l0.AM;
                        if (hour != Integer.MIN_VALUE) {
                            if (hour == 0) {
                                if (meridiem == am) {
                                    hour = -1;
                                } else {
                                    hour = -2;
                                }
                            } else {
                                // For example, 12 AM gives 0, 12 PM gives 0 + 12 = 12, and 3 PM
                                // gives 15. A clock hour of 0 becomes -1 for AM or -2 for PM.
                                if (hour == 12) {
                                    hour = 0;
                                }
                                if (meridiem != am) {
                                    hour += 12;
                                }
                            }
                        } else {
                            // Element P is tried when N is absent. Only PM adds 12, so 7 PM gives
                            // 19, and an absent P leaves the hour unset.
                            hour = entity.q(net.time4j.a1_2.P);
                            if (hour == Integer.MIN_VALUE) {
                                hour = Integer.MIN_VALUE;
                            } else if (meridiem != am) {
                                hour += 12;
                            }
                        }
                    } else {
                        hour = Integer.MIN_VALUE;
                    }
                }
            }
            // No hour was found, so the time must come from a single day-count element. The first
            // one present decides the result, even when later ones are present too.
            if (hour == Integer.MIN_VALUE) {
                net.time4j.j0_2 nanoOfDayElement = net.time4j.a1_2.b0;
                if (entity.c(nanoOfDayElement)) {
                    long longValue = (Long) entity.d(nanoOfDayElement);
                    // The upper bound is inclusive, so a count of a full day, 86_400_000_000_000,
                    // is accepted here.
                    if (longValue >= 0L && longValue <= 86400000000000L) {
                        return net.time4j.a1_2.H(longValue);
                    }
                    reportError(entity, "NANO_OF_DAY out of range: " + longValue);
                    return null;
                }
                net.time4j.j0_2 microOfDayElement = net.time4j.a1_2.a0;
                if (entity.c(microOfDayElement)) {
                    net.time4j.f0_2 nanoElement = net.time4j.a1_2.Y;
                    // Only the nanoseconds below a microsecond are added. For example,
                    // nano-of-second 123_456_789 adds 789, while without Y the added amount is
                    // fraction, which is still 0 at this point.
                    return net.time4j.a1_2.G(entity.c(nanoElement) ? ((Integer) entity.d(nanoElement)).intValue() % 1000 : fraction, (Long) entity.d(microOfDayElement));
                }
                net.time4j.f0_2 milliOfDayElement = net.time4j.a1_2.Z;
                if (entity.c(milliOfDayElement)) {
                    net.time4j.f0_2 nanoOfSecondElement = net.time4j.a1_2.Y;
                    if (entity.c(nanoOfSecondElement)) {
                        int intValue = (Integer) entity.d(nanoOfSecondElement);
                        if (intValue < 0 || intValue >= 1000000000) {
                            reportError(entity, "NANO_OF_SECOND out of range: " + intValue);
                            return null;
                        }
                        // Keeps the part below a millisecond, so 123_456_789 gives 456_789.
                        fraction = intValue % 1000000;
                    } else {
                        net.time4j.f0_2 microOfSecondElement = net.time4j.a1_2.X;
                        if (entity.c(microOfSecondElement)) {
                            int intValue = (Integer) entity.d(microOfSecondElement);
                            if (intValue < 0 || intValue >= 1000000) {
                                reportError(entity, "MICRO_OF_SECOND out of range: " + intValue);
                                return null;
                            }
                            // Keeps the microseconds below a millisecond as nanoseconds, so
                            // 123_456 gives 456 * 1000 = 456_000.
                            fraction = (intValue % 1000) * 1000;
                        }
                    }
                    int intValue = (Integer) entity.d(milliOfDayElement);
                    // A millisecond count of 86_400_000, a full day, is accepted just like the
                    // nano-of-day bound.
                    if (intValue >= 0 && intValue <= 86400000) {
                        return net.time4j.a1_2.F(intValue, fraction);
                    }
                    reportError(entity, "MILLI_OF_DAY out of range: " + intValue);
                    return null;
                }
                net.time4j.f0_2 secondOfDayElement = net.time4j.a1_2.V;
                if (entity.c(secondOfDayElement)) {
                    net.time4j.f0_2 nanoElement = net.time4j.a1_2.Y;
                    int intValue;
                    // Sub-second precedence is nano-of-second as is, then micro times 1000, then
                    // milli times 1_000_000, then 0. For example, milli 250 gives 250_000_000. No
                    // range check is made on this path.
                    if (entity.c(nanoElement)) {
                        intValue = (Integer) entity.d(nanoElement);
                    } else {
                        net.time4j.f0_2 microElement = net.time4j.a1_2.X;
                        if (entity.c(microElement)) {
                            intValue = ((Integer) entity.d(microElement)).intValue() * 1000;
                        } else {
                            net.time4j.f0_2 milliElement = net.time4j.a1_2.W;
                            intValue = entity.c(milliElement) ? ((Integer) entity.d(milliElement)).intValue() * 1000000 : 0;
                        }
                    }
                    // Only the sub-second part goes into the base built by R. The second-of-day
                    // value is then passed to x together with its element.
                    return (net.time4j.a1_2) net.time4j.a1_2.R(true, 0, 0, 0, intValue).x(secondOfDayElement, entity.d(secondOfDayElement));
                }
                net.time4j.f0_2 minuteOfDayElement = net.time4j.a1_2.T;
                if (entity.c(minuteOfDayElement)) {
                    net.time4j.f0_2 nanoElement = net.time4j.a1_2.Y;
                    int intValue;
                    if (entity.c(nanoElement)) {
                        intValue = (Integer) entity.d(nanoElement);
                    } else {
                        net.time4j.f0_2 microElement = net.time4j.a1_2.X;
                        if (entity.c(microElement)) {
                            intValue = ((Integer) entity.d(microElement)).intValue() * 1000;
                        } else {
                            net.time4j.f0_2 milliElement = net.time4j.a1_2.W;
                            intValue = entity.c(milliElement) ? ((Integer) entity.d(milliElement)).intValue() * 1000000 : 0;
                        }
                    }
                    net.time4j.f0_2 secondElement = net.time4j.a1_2.U;
                    return (net.time4j.a1_2) net.time4j.a1_2.R(true, 0, 0,
                            entity.c(secondElement) ? ((Integer) entity.d(secondElement)).intValue() : 0, intValue).x(minuteOfDayElement, entity.d(minuteOfDayElement));
                }
                // No time element matched, so null is returned without an error message, unlike
                // the out-of-range cases.
                return null;
            }
            // A plain hour of 24 from Q reaches this check. In strict mode it is refused, and in
            // lax mode it passes through to be rolled over below.
            if (hour != -1 && hour != -2) {
                if (hour == 24 && !lax) {
                    reportError(entity, "Time 24:00 not allowed, use lax mode or element HOUR_FROM_0_TO_24 instead.");
                    return null;
                }
            } else {
                // A clock hour of zero is refused in strict mode. In lax mode, -1 (AM) becomes 0
                // and -2 (PM) becomes 12.
                if (!lax) {
                    reportError(entity, "Clock hour cannot be zero.");
                    return null;
                }
                if (hour == -1) {
                    hour = 0;
                } else {
                    hour = 12;
                }
            }
        }
        // A decimal minute takes over the remaining parts, so any seconds or fraction elements are
        // ignored.
        net.time4j.z_2 decimalMinuteElement = net.time4j.a1_2.d0;
        if (entity.c(decimalMinuteElement)) {
            return (net.time4j.a1_2) net.time4j.a1_2.i0.i(net.time4j.a1_2.Q(hour), entity.d(decimalMinuteElement), false);
        }
        int minute = entity.q(net.time4j.a1_2.S);
        if (minute == Integer.MIN_VALUE) {
            minute = 0;
        }
        net.time4j.z_2 decimalSecondElement = net.time4j.a1_2.e0;
        if (entity.c(decimalSecondElement)) {
            // The base is Q(hour) when the minute is 0; otherwise it is a new time built from the
            // hour and minute with zero seconds.
            return (net.time4j.a1_2) net.time4j.a1_2.j0.i(minute == 0 ? net.time4j.a1_2.Q(hour)
                    : new net.time4j.a1_2(true, hour, minute, 0, 0), entity.d(decimalSecondElement), false);
        }
        int second = entity.q(net.time4j.a1_2.U);
        if (second == Integer.MIN_VALUE) {
            second = 0;
        }
        // The same precedence as above is used here: nano, then micro combined with 1000 via
        // ff.i_2.w, then milli combined with 1_000_000, and 0 when all are absent.
        int nano = entity.q(net.time4j.a1_2.Y);
        if (nano == Integer.MIN_VALUE) {
            int micro = entity.q(net.time4j.a1_2.X);
            if (micro == Integer.MIN_VALUE) {
                int milli = entity.q(net.time4j.a1_2.W);
                if (milli == Integer.MIN_VALUE) {
                    nano = 0;
                } else {
                    nano = ff.i_2.w(milli, 1000000);
                }
            } else {
                nano = ff.i_2.w(micro, 1000);
            }
        }
        if (lax) {
            long totalNanos = ff.i_2.u(ff.i_2.x(ff.i_2.u(ff.i_2.u(ff.i_2.x(hour, 3600L), ff.i_2.x(minute, 60L)), second), 1000000000L), nano);
            long nanoOfDay = net.time4j.a1_2.I(totalNanos, 86400000000000L);
            long dayOverflow;
            // The day overflow is a floor division by the nanoseconds in a day. For example, -1
            // gives 0 / N - 1 = -1, exactly -N gives -1, and 25 hours gives 1.
            if (totalNanos >= 0L) {
                dayOverflow = totalNanos / 86400000000000L;
            } else {
                dayOverflow = (totalNanos + 1L) / 86400000000000L - 1L;
            }
            // The overflow is stored with w only when it is non-zero and u allows it.
            if (dayOverflow != 0L) {
                net.time4j.j0_2 dayOverflowElement = net.time4j.j0_2.y;
                if (entity.u(dayOverflowElement, dayOverflow)) {
                    entity.w(dayOverflowElement, dayOverflow);
                }
            }
            // A total that lands exactly on a day boundary going forward returns the constant J
            // rather than H(0). For example, 24:00 in lax mode gives an overflow of 1 and a
            // nano-of-day of 0.
            if (nanoOfDay == 0L && dayOverflow > 0L) {
                return net.time4j.a1_2.J;
            }
            return net.time4j.a1_2.H(nanoOfDay);
        }
        // In strict mode, 24:00 is allowed only when minute, second and nano are all zero, so
        // 24:00:01 is refused. Any other time needs hour below 24, minute and second at most 59,
        // and nano at most 999_999_999.
        if (hour >= 0 && minute >= 0 && second >= 0 && nano >= 0 && (hour == 24 && (minute | second | nano) == 0
                || hour < 24 && minute <= 59 && second <= 59 && nano <= 999999999)) {
            return net.time4j.a1_2.R(false, hour, minute, second, nano);
        }
        reportError(entity, "Time component out of range.");
        return null;
    }

    /**
     * The locale is always used with the style from hg.g_2.a(0); the local fullStyle plays no part
     * in the result.
     */
    @Override
    public String v(Locale locale) {
        hg.g_2 fullStyle = hg.g_2.FULL;
        hg.g_2 style = hg.g_2.a(0);
        return hg.d_2.m.h(style, locale);
    }

    /**
     * Returns whatever net.time4j.x0.X.x() returns, which is the same for every instance.
     */
    @Override
    public int x() {
        return net.time4j.x0.X.x();
    }
}
