/*
 * Click handler that passes either the owner's background or text colour adapter to
 * showColorsDialog.
 */
package app.settings;

import android.view.View;

import app.ui.adapters.ColorAdapter;

/**
 * Opens the colour dialog for background colour (kind 0) or text colour (any other kind).
 */
public final class ColorButtonListener implements View.OnClickListener {
    public final int kind;
    public final DisplayPreferencesFragment owner;

    public ColorButtonListener(DisplayPreferencesFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                DisplayPreferencesFragment owner = this.owner;
                // The adapter is fetched through getValue() when the click happens, not when the
                // listener is built. getValue() yields an Object, so it is cast to ColorAdapter
                // before being shown.
                owner.showColorsDialog((ColorAdapter) owner.backgroundColorAdapter.getValue());
                return;
            }
            default: {
                DisplayPreferencesFragment owner = this.owner;
                owner.showColorsDialog((ColorAdapter) owner.textColorAdapter.getValue());
                return;
            }
        }
    }
}
