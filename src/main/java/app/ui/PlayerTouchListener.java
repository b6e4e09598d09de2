/*
 * Turns touch input on a player screen into D-pad up and down key presses. The constructor wraps a
 * GestureDetector around a SwipeGestureListener that holds this object, so the gesture code can
 * call moveUp and moveDown. The mode value fixes which activity class the target is cast to when a
 * key is forwarded.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import app.gesture.SwipeGestureListener;
import app.loading.BasePlayerActivity;

import com.obletix.activities.LiveStreamActivity;
import com.obletix.activities.PlayerActivity;

import timber.log.Timber;

public final class PlayerTouchListener implements View.OnTouchListener {
    /**
     * 0 means the target is a LiveStreamActivity; any other value means it is a PlayerActivity.
     */
    public final int mode;
    /**
     * Stored under the shared base type and cast in moveUp and moveDown; a mode that does not
     * match the real class throws ClassCastException there.
     */
    public final BasePlayerActivity target;
    public final GestureDetector gestureDetector;

    public PlayerTouchListener(BasePlayerActivity basePlayerActivity, int i) {
        this.mode = i;
        this.target = basePlayerActivity;
        this.gestureDetector = new GestureDetector(basePlayerActivity, new SwipeGestureListener(this));
    }

    // Forwards the gesture to the activity as a D-pad down key press
    public final void moveDown() {
        switch (this.mode) {
            case 0:
                Timber.d("swipe");
                ((LiveStreamActivity) this.target).onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, null);
                break;
            default:
                Timber.d("swipe");
                ((PlayerActivity) this.target).onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, null);
                break;
        }
    }

    // Forwards the gesture to the activity as a D-pad up key press
    public final void moveUp() {
        switch (this.mode) {
            case 0:
                Timber.d("swipe");
                ((LiveStreamActivity) this.target).onKeyDown(KeyEvent.KEYCODE_DPAD_UP, null);
                break;
            default:
                Timber.d("swipe");
                ((PlayerActivity) this.target).onKeyDown(KeyEvent.KEYCODE_DPAD_UP, null);
                break;
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v != null) {
            ViewParent parent = v.getParent();
            if (parent != null) {
                // Stops parent views from taking over the gesture partway through, so the detector
                // receives the whole touch sequence.
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Returning the detector's result tells the view whether the touch was consumed.
        return this.gestureDetector.onTouchEvent(event);
    }
}
