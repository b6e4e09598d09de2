package dialogs;

import kotlin.jvm.functions.Function0;

/**
 * Runs the action once the PIN dialog accepted the PIN (kind 1).
 */
public final class UnlockCallback implements Function0 {
    public final int kind;
    public final Function0 action;

    public UnlockCallback(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * kind is never checked: every instance runs the action and returns its result.
     */
    @Override
    public Object invoke() {
        return action.invoke();
    }
}
