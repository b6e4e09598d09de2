/*
 * Runs one of two activity updates as a Runnable: mode 0 refreshes the EPG views, and any other
 * mode commits the typed channel number prompt. It keeps no state beyond the mode and the
 * activity.
 */
package app.ui;

import com.obletix.activities.LiveStreamActivity;

public final class LiveStreamRunnable implements Runnable {
    public final int mode;
    public final LiveStreamActivity activity;

    public LiveStreamRunnable(LiveStreamActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        LiveStreamActivity activity = this.activity;
        switch (mode) {
            case 0: {
                activity.updateEpgViews();
                return;
            }
            default: {
                activity.commitNumberPrompt();
                return;
            }
        }
    }
}
