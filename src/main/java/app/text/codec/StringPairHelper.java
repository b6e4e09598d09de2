package app.text.codec;

import s6.n_2;

public abstract class StringPairHelper {

    public static final n_2 instance = new n_2();

    // Combines two adjacent chars, the first shifted left by 7 bits.
    public static final int charPairAt(final int index, final String s) {
        // Needs index + 1 < s.length(). For example 'a','b' gives 97*128 + 98 = 12514.
        return (s.charAt(index) << 7) + s.charAt(index + 1);
    }
}
