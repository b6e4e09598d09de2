/*
 * Holds bootstring parameters, the xn-- ACE prefix built by f_2.s, and helpers for bias adaptation
 * and digit encoding.
 */
package app.text.codec;

import ih.j;

import l9.f_2;

/** Punycode bootstring helpers for internationalized domain labels. */
public abstract class Punycode {
    // Bootstring parameters
    private static final int BASE = 36;
    private static final int TMIN = 1;
    private static final int TMAX = 26;
    private static final int SKEW = 38;
    private static final int DAMP = 700;
    public static final j acePrefix;

    static {
        acePrefix = f_2.s("xn--");
    }

    /**
     * Divides delta by DAMP on the first call and by 2 otherwise, then adds
     * delta/elapsedCodePoints. While the result exceeds 455 it divides by 35 and adds 36 to k. For
     * example, delta 1000, first call, 1 code point gives 1, then 2, no loop, and 72/40 = 1.
     */
    public static int adaptBias(int delta, final int elapsedCodePoints, final boolean isFirst) {
        delta /= isFirst ? Punycode.DAMP : 2;
        delta += delta / elapsedCodePoints;
        int k = 0;
        while (delta > ((Punycode.BASE - Punycode.TMIN) * Punycode.TMAX) / 2) {
            delta /= Punycode.BASE - Punycode.TMIN;
            k += Punycode.BASE;
        }
        return k + ((Punycode.BASE - Punycode.TMIN + 1) * delta) / (delta + Punycode.SKEW);
    }

    /**
     * Digits 26..35 become '0'..'9', so 27 gives '1'.
     */
    public static int encodeDigit(final int digit) {
        if (digit < 26) {
            // 0..25 map to ASCII a..z
            return 'a' + digit;
        } else if (digit < 36) {
            return '0' + digit - 26;
        } else {
            throw new IllegalStateException("unexpected digit: " + digit);
        }
    }
}
