/*
 * Supplies a colour adapter as a Kotlin Function0, building a new one on each invoke. Kind 0 wraps
 * the owner's background colour with a DisplayPrefsHandler of kind 1, and any other kind wraps the
 * text colour with a DisplayPrefsHandler of kind 2.
 */
package app.settings;

import app.ui.adapters.ColorAdapter;

import kotlin.jvm.functions.Function0;

public final class ColorAdapterSupplier implements Function0 {
    public final int kind;
    public final DisplayPreferencesFragment owner;

    public ColorAdapterSupplier(DisplayPreferencesFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        DisplayPreferencesFragment owner;
        switch (kind) {
            case 0:
                owner = this.owner;
                // Both the current colour and the handler come from the same owner fragment
                // captured at construction.
                return new ColorAdapter(owner.backgroundColor, new DisplayPrefsHandler(owner, 1));
            default:
                owner = this.owner;
                return new ColorAdapter(owner.textColor, new DisplayPrefsHandler(owner, 2));
        }
    }
}
