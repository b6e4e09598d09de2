/*
 * Holds up to ten int settings by index, with bit i of flags marking slot i as set; merge copies
 * only another instance's set slots, and getLimit reads slot 4 or falls back to 65535 when unset.
 */
package hpack;

import runtime.Intrinsics;

public final class IndexedSettings {
    public int flags;
    public final int[] values = new int[10];

    public final void set(int index, int value) {
        // Indexes outside 0..9 are ignored without error.
        if (index < 0 || index >= this.values.length) {
            return;
        }
        this.flags = (1 << index) | this.flags;
        this.values[index] = value;
    }

    public final int getLimit() {
        boolean isSet = ((1 << 4) & this.flags) != 0;
        return isSet ? this.values[4] : 65535;
    }

    public final void merge(IndexedSettings indexedSettings) {
        Intrinsics.checkNotNullParameter("other", indexedSettings);
        for (int i = 0; i < 10; i++) {
            if ((indexedSettings.flags & (1 << i)) != 0) {
                set(i, indexedSettings.values[i]);
            }
        }
    }
}
