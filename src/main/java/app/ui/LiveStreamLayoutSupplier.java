/*
 * Supplies one of two values for the live stream activity, depending on mode. Mode 0 computes the
 * pixel width left for the EPG text inside the stream info panel; any other mode creates the
 * channel list adapter. Returning Object lets one Function0 class serve both uses, with the width
 * returned boxed as an Integer.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.obletix.activities.LiveStreamActivity;

import app.binding.PlaybackControlsBinding;
import app.ui.adapters.LiveStreamAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LiveStreamLayoutSupplier implements Function0 {
    public final int mode;
    public final LiveStreamActivity activity;

    public LiveStreamLayoutSupplier(LiveStreamActivity liveStreamActivity, int mode) {
        this.mode = mode;
        this.activity = liveStreamActivity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        LiveStreamActivity liveStreamActivity = this.activity;
        switch (mode) {
            case 0: {
                PlaybackControlsBinding playbackControlsBinding = liveStreamActivity.getStreamInfoBinding();
                View epgInfo = playbackControlsBinding.epgInfo;
                // Widths are only meaningful after layout; before that getWidth returns 0 and the
                // result can be negative. Example: epgInfo 1000 wide, 20 padding on each side and
                // a 10-wide separator leave 950.
                int width = epgInfo.getWidth() - epgInfo.getPaddingEnd() - epgInfo.getPaddingStart() - playbackControlsBinding.separatorSecond.getWidth();
                View epg0Text = playbackControlsBinding.epg0Text;
                Intrinsics.checkNotNullExpressionValue(epg0Text, "epg0");
                ViewGroup.LayoutParams epg0Params = epg0Text.getLayoutParams();
                // Subtracts epg0's start margin, then epg1's end margin, each only when the params
                // carry margins. Continuing the example, margins of 16 and 8 reduce 950 to 926.
                int remaining = width - (epg0Params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) epg0Params).getMarginStart() : 0);
                View epg1Text = playbackControlsBinding.epg1Text;
                Intrinsics.checkNotNullExpressionValue(epg1Text, "epg1");
                ViewGroup.LayoutParams layoutParams = epg1Text.getLayoutParams();
                return remaining - (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).getMarginEnd() : 0);
            }
            default: {
                return new LiveStreamAdapter(liveStreamActivity, liveStreamActivity);
            }
        }
    }
}
