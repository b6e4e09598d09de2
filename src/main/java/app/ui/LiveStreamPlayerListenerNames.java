// Player.Listener methods of LiveStreamPlayerListener under the shrinker's names, all empty; moved
// here unchanged. Media3's Player.Listener declares every method with an empty default, so the
// listener needs none of them. Stays out of the build (build-excluded.txt).

    @Override
    public final void A(boolean z) {
    }

    /**
     * Like every override in this file, this one has an empty body, so the event is received and
     * ignored and nothing depends on its arguments or call order.
     */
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

    /**
     * Playback errors passed to this override are ignored, so this listener reports none of them.
     */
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

