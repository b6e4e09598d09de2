/*
 * One suspend-lambda class behind seven UI updates of PlaylistLoadingActivity. Label 0 shows a
 * network-error toast and calls openPlaylists(false); labels 1 to 6 set the loading TextSwitcher's
 * message and the ProgressBar value. The coroutine runtime calls g with a scope and a
 * continuation; g makes a fresh copy with the same label through create, then runs invokeSuspend
 * on it with the unit value. No branch suspends, so each run completes within the call.
 */
package app.loading;

import android.widget.Toast;

import app.binding.ProgressSwitcherBinding;

import com.obletix.R;

import va.t1_2;

// The label selects which loading step is reported on the screen.
public final class LoadingProgressUpdater extends pe.h_2 implements xe.p_2 {
    /**
     * Fixed per instance; a value outside 0 to 5 behaves like 6, since create and both switches
     * send it to their default branch.
     */
    public final int label;
    public final PlaylistLoadingActivity activity;

    /**
     * Arity 2 is passed to the base because the lambda takes a scope and a continuation.
     */
    public LoadingProgressUpdater(PlaylistLoadingActivity activity, ne.c_2 preset, int label) {
        super(2, preset);
        this.label = label;
        this.activity = activity;
    }

    @Override
    public final ne.c_2 create(Object value, ne.c_2 preset) {
        // Each case rebuilds with the same label so the copy reports the same step; the value
        // argument is not used.
        switch (this.label) {
            case 0:
                return new LoadingProgressUpdater(activity, preset, 0);
            case 1:
                return new LoadingProgressUpdater(activity, preset, 1);
            case 2:
                return new LoadingProgressUpdater(activity, preset, 2);
            case 3:
                return new LoadingProgressUpdater(activity, preset, 3);
            case 4:
                return new LoadingProgressUpdater(activity, preset, 4);
            case 5:
                return new LoadingProgressUpdater(activity, preset, 5);
            default:
                // Labels outside 0 to 5 become 6, the movies step.
                return new LoadingProgressUpdater(activity, preset, 6);
        }
    }

    @Override
    public final Object g(Object value, Object preset) {
        // Every branch does the same: cast the arguments, make a copy bound to the given
        // continuation and run it at once, returning unit whatever invokeSuspend gives back.
        switch (this.label) {
            case 0: {
                hf.w_2 scope = (hf.w_2) value;
                ne.c_2 preset2 = (ne.c_2) preset;
                LoadingProgressUpdater fn = (LoadingProgressUpdater) create(scope, preset2);
                je.q_2 unit = je.q_2.a;
                LoadingProgressUpdater updater = fn;
                updater.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                hf.w_2 scope = (hf.w_2) value;
                ne.c_2 preset2 = (ne.c_2) preset;
                LoadingProgressUpdater fn = (LoadingProgressUpdater) create(scope, preset2);
                je.q_2 unit = je.q_2.a;
                LoadingProgressUpdater updater = fn;
                updater.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                hf.w_2 scope = (hf.w_2) value;
                ne.c_2 preset2 = (ne.c_2) preset;
                LoadingProgressUpdater fn = (LoadingProgressUpdater) create(scope, preset2);
                je.q_2 unit = je.q_2.a;
                LoadingProgressUpdater updater = fn;
                updater.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                hf.w_2 scope = (hf.w_2) value;
                ne.c_2 preset2 = (ne.c_2) preset;
                LoadingProgressUpdater fn = (LoadingProgressUpdater) create(scope, preset2);
                je.q_2 unit = je.q_2.a;
                LoadingProgressUpdater updater = fn;
                updater.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                hf.w_2 scope = (hf.w_2) value;
                ne.c_2 preset2 = (ne.c_2) preset;
                LoadingProgressUpdater fn = (LoadingProgressUpdater) create(scope, preset2);
                je.q_2 unit = je.q_2.a;
                LoadingProgressUpdater updater = fn;
                updater.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                hf.w_2 scope = (hf.w_2) value;
                ne.c_2 preset2 = (ne.c_2) preset;
                LoadingProgressUpdater fn = (LoadingProgressUpdater) create(scope, preset2);
                je.q_2 unit = je.q_2.a;
                LoadingProgressUpdater updater = fn;
                updater.invokeSuspend(unit);
                return unit;
            }
            default: {
                hf.w_2 scope = (hf.w_2) value;
                ne.c_2 preset2 = (ne.c_2) preset;
                LoadingProgressUpdater fn = (LoadingProgressUpdater) create(scope, preset2);
                je.q_2 unit = je.q_2.a;
                LoadingProgressUpdater updater = fn;
                updater.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                oe.a_2 suspendArg = oe.a_2.COROUTINE_SUSPENDED;
                t1_2.w(result);
                // Duration 0 is Toast.LENGTH_SHORT; the toast uses the activity as context but
                // outlives the screen change below.
                Toast.makeText(activity, R.string.network_error, 0).show();
                int errorCode = PlaylistLoadingActivity.ERROR_CODE_UNUSED;
                activity.openPlaylists(false);
                return je.q_2.a;
            }
            // Progress does not follow the label order: labels 1 to 6 give 66, 16, 83, 33, 100 and
            // 50, so by value the steps run live streams 16, series 33, movies 50, live categories
            // 66, series categories 83, movies categories 100.
            case 1: {
                oe.a_2 suspendArg = oe.a_2.COROUTINE_SUSPENDED;
                // The activity's binding must be the ProgressSwitcherBinding that
                // LoadingBindingInflater builds or the cast throws ClassCastException; views are
                // touched here, so this must run on the main thread.
                t1_2.w(result);
                ((ProgressSwitcherBinding) activity.getBinding()).textSwitcher.setText(activity.getString(R.string.loading_live_categories));
                ((ProgressSwitcherBinding) activity.getBinding()).progressBar.setProgress(66);
                // Returns unit directly, so g's call finishes without the continuation being
                // resumed later.
                return je.q_2.a;
            }
            // Label 2 sets the lowest value, 16.
            case 2: {
                oe.a_2 suspendArg = oe.a_2.COROUTINE_SUSPENDED;
                t1_2.w(result);
                ((ProgressSwitcherBinding) activity.getBinding()).textSwitcher.setText(activity.getString(R.string.loading_live_streams));
                ((ProgressSwitcherBinding) activity.getBinding()).progressBar.setProgress(16);
                return je.q_2.a;
            }
            case 3: {
                oe.a_2 suspendArg = oe.a_2.COROUTINE_SUSPENDED;
                t1_2.w(result);
                ((ProgressSwitcherBinding) activity.getBinding()).textSwitcher.setText(activity.getString(R.string.loading_series_categories));
                ((ProgressSwitcherBinding) activity.getBinding()).progressBar.setProgress(83);
                return je.q_2.a;
            }
            case 4: {
                oe.a_2 suspendArg = oe.a_2.COROUTINE_SUSPENDED;
                t1_2.w(result);
                ((ProgressSwitcherBinding) activity.getBinding()).textSwitcher.setText(activity.getString(R.string.loading_series));
                ((ProgressSwitcherBinding) activity.getBinding()).progressBar.setProgress(33);
                return je.q_2.a;
            }
            // Label 5 sets 100, the highest of the six values.
            case 5: {
                oe.a_2 suspendArg = oe.a_2.COROUTINE_SUSPENDED;
                t1_2.w(result);
                ((ProgressSwitcherBinding) activity.getBinding()).textSwitcher.setText(activity.getString(R.string.loading_movies_categories));
                ((ProgressSwitcherBinding) activity.getBinding()).progressBar.setProgress(100);
                return je.q_2.a;
            }
            // Reached by label 6 and by any label outside 0 to 5, which create turns into 6.
            default: {
                oe.a_2 suspendArg = oe.a_2.COROUTINE_SUSPENDED;
                t1_2.w(result);
                ((ProgressSwitcherBinding) activity.getBinding()).textSwitcher.setText(activity.getString(R.string.loading_movies));
                ((ProgressSwitcherBinding) activity.getBinding()).progressBar.setProgress(50);
                return je.q_2.a;
            }
        }
    }
}
