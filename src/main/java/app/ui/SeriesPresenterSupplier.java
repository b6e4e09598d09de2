/*
 * Creates the season adapter or the episode adapter for the series screen, depending on mode: 0
 * for seasons, any other value for episodes. Both branches read the activity's series field at
 * call time, so this supplier must not be invoked before that field is assigned. Each call builds
 * a new adapter instead of reusing one.
 */
package app.ui;

import com.obletix.activities.SeriesActivity;
import com.obletix.data.models.stream.series.SeriesStream;

import app.ui.adapters.EpisodeAdapter;
import app.ui.adapters.SeasonAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesPresenterSupplier implements Function0 {
    public final int mode;
    public final SeriesActivity activity;

    public SeriesPresenterSupplier(SeriesActivity seriesActivity, int mode) {
        this.mode = mode;
        this.activity = seriesActivity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        SeriesActivity seriesActivity = this.activity;
        switch (mode) {
            case 0:
                SeriesStream seriesStream = seriesActivity.series;
                // series must be set before first use; a null here throws through
                // Intrinsics.throwUninitializedPropertyAccessException, reporting the name "stream".
                if (seriesStream == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stream");
                    // Unreachable after throwUninitializedPropertyAccessException, which always
                    // throws; present to satisfy the compiler's flow checks.
                    throw null;
                }
                // The adapter receives the series and the activity, and a new one is built on
                // every invocation.
                return new SeasonAdapter(seriesStream, seriesActivity);
            default:
                // The episodes branch applies the same unassigned-field check as the seasons
                // branch, reporting the same name.
                SeriesStream seriesStream2 = seriesActivity.series;
                if (seriesStream2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stream");
                    throw null;
                }
                return new EpisodeAdapter(seriesStream2, seriesActivity);
        }
    }
}
