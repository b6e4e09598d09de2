package app.playlist;

import com.obletix.activities.PlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The back key on the player's resume dialog (kind 1): neither choice is made, the player closes. */
public final class ResumeDialogBackAction implements Function0 {
    public final Object target;
    public final int kind;

    public ResumeDialogBackAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The same happens for every kind; target must be a PlayerActivity or the cast throws.
     */
    @Override
    public Object invoke() {
        ((PlayerActivity) this.target).finish();
        return Unit.INSTANCE;
    }
}
