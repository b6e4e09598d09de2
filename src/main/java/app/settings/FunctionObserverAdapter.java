/*
 * Wraps a ParentalLockObserver as a LiveData Observer, forwarding each change to it and exposing
 * it through a().
 */
package app.settings;

import androidx.lifecycle.Observer;

public final class FunctionObserverAdapter implements Observer, ye.g_2 {
    public final ParentalLockObserver function;

    public FunctionObserverAdapter(ParentalLockObserver observer) {
        this.function = observer;
    }

    @Override
    public final je.a_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.a(obj);
    }

    @Override
    public final boolean equals(Object other) {
        // Equal to any object that implements both Observer and ye.g_2 and whose a() returns
        // something equal to the wrapped function; hashCode uses that same function, so equal
        // adapters hash alike.
        if ((other instanceof Observer) && (other instanceof ye.g_2)) {
            je.a_2 delegate = ((ye.g_2) other).a();
            return this.function.equals(delegate);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
