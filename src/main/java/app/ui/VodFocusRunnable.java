/*
 * Moves focus on the VOD screen, to the play button for action 0 or to the retry button for any
 * other action code.
 */
package app.ui;


import com.obletix.activities.VodActivity;

public final class VodFocusRunnable implements Runnable {
    public final int action;
    public final VodActivity activity;

    public VodFocusRunnable(VodActivity vodActivity, int i) {
        this.action = i;
        this.activity = vodActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        VodActivity vodActivity = this.activity;
        switch (i) {
            case 0:
                vodActivity.getBinding().play.requestFocus();
                break;
            default:
                vodActivity.getBinding().retry.requestFocus();
                break;
        }
    }
}
