package app.ui;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.common.PlaybackException;

import app.binding.LivePlayerBinding;
import app.util.ViewUtils;

import com.obletix.activities.LiveStreamActivity;

import java.util.List;

/**
 * Player listener for the live preview; only playback state and errors update the UI, and all
 * other events are ignored.
 */
public final class LiveStreamPlayerListener implements t1.g0_2 {
    public final LiveStreamActivity activity;

    public LiveStreamPlayerListener(LiveStreamActivity liveStreamActivity) {
        this.activity = liveStreamActivity;
    }

    @Override
    public final void A(boolean z) {
    }

    @Override
    public final void B(int first, int second) {
    }

    @Override
    public final void C(t1.w_2 item, int i) {
    }

    @Override
    public final void D(t1.e0_2 value) {
    }

    @Override
    public final void E(t1.b0_2 value) {
    }

    @Override
    public final void G(v1.d_2 value) {
    }

    @Override
    public final void H(int i, t1.h0_2 previous, t1.h0_2 current) {
    }

    @Override
    public final void K(t1.z_2 value) {
    }

    @Override
    public final void L(boolean z) {
    }

    @Override
    public final void a(t1.y0_2 value) {
    }

    @Override
    public final void b(int i) {
    }

    @Override
    public final void c(int i) {
    }

    @Override
    public final void g(int i) {
    }

    @Override
    public final void i(boolean z) {
    }

    @Override
    public final void j() {
    }

    @Override
    public final void k(boolean z) {
    }

    @Override
    public final void m(List list) {
    }

    @Override
    public final void n(int i, boolean z) {
    }

    @Override
    public final void o(int i, boolean z) {
    }

    @Override
    public final void p(t1.s0_2 value) {
    }

    @Override
    public final void q(float f) {
    }

    @Override
    public final void r(int i) {
    }

    @Override
    public final void s(PlaybackException playbackException) {
    }

    @Override
    public final void w(t1.u0_2 value) {
    }

    @Override
    public final void x(t1.d0_2 value) {
    }

    @Override
    public final void z(t1.f0_2 value) {
    }

    // 2: buffering shows the preview spinner, 3: ready hides it
    @Override
    public final void u(int i) {
        if (i != 2) {
            if (i == 3) {
                int initialIndex = LiveStreamActivity.INITIAL_INDEX;
                LiveStreamActivity liveStreamActivity2 = this.activity;
                ProgressBar previewLoading = ((LivePlayerBinding) liveStreamActivity2.getBinding()).previewLoading;
                ye.j.d("previewLoading", previewLoading);
                ViewUtils.hide(previewLoading);
                AppCompatTextView previewError = ((LivePlayerBinding) liveStreamActivity2.getBinding()).previewError;
                ye.j.d("previewError", previewError);
                ViewUtils.hide(previewError);
                return;
            }
            return;
        }
        int initialIndex = LiveStreamActivity.INITIAL_INDEX;
        LiveStreamActivity liveStreamActivity3 = this.activity;
        ProgressBar previewLoading2 = ((LivePlayerBinding) liveStreamActivity3.getBinding()).previewLoading;
        ye.j.d("previewLoading", previewLoading2);
        ViewUtils.show(previewLoading2);
        AppCompatTextView previewError2 = ((LivePlayerBinding) liveStreamActivity3.getBinding()).previewError;
        ye.j.d("previewError", previewError2);
        ViewUtils.hide(previewError2);
    }

    @Override
    public final void y(PlaybackException playbackException) {
        // After an error the spinner is hidden and the error text shown until a later buffering or
        // ready state hides it again.
        ye.j.e("error", playbackException);
        int initialIndex = LiveStreamActivity.INITIAL_INDEX;
        LiveStreamActivity liveStreamActivity = this.activity;
        ProgressBar previewLoading = ((LivePlayerBinding) liveStreamActivity.getBinding()).previewLoading;
        ye.j.d("previewLoading", previewLoading);
        ViewUtils.hide(previewLoading);
        AppCompatTextView previewError = ((LivePlayerBinding) liveStreamActivity.getBinding()).previewError;
        ye.j.d("previewError", previewError);
        ViewUtils.show(previewError);
    }
}
