/*
 * Creates, on demand, one of two objects for a HiddenStreamsFragment, picked by the kind fixed at
 * construction.
 */
package app.settings;

import com.obletix.data.db.AppDB;

import app.ui.adapters.HiddenStreamsAdapter;
import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {

    public final int kind;
    public final HiddenStreamsFragment owner;

    public LazyProvider(HiddenStreamsFragment owner, int index) {
        this.kind = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns the database from AppDB.Companion.getInstance; requireContext throws if
        // the fragment is not attached. Any other value builds a new adapter on every call.
        switch (this.kind) {
            case 0:
                return AppDB.Companion.getInstance(this.owner.requireContext());
            default:
                return new HiddenStreamsAdapter(this.owner);
        }
    }
}
