// Player.Listener methods of BasePlayerActivity under the shrinker's names, all empty; moved here
// unchanged. Media3's Player.Listener declares every method with an empty default, so the activity
// needs none of them. Stays out of the build (build-excluded.txt).

    final override fun A(flag: Boolean) {}

    /**
     * Every override here has an empty body, so these callbacks change no state. Each is final, so
     * no subclass can give it a body.
     */
    final override fun B(width: Int, height: Int) {}

    final override fun C(mediaItem: t1.w_2, reason: Int) {}

    final override fun D(info: e0_2) {}

    final override fun E(metadata: t1.b0_2) {}

    final override fun G(cueGroup: v1.d_2) {}

    final override fun H(reason: Int, oldPosition: h0_2, newPosition: h0_2) {}

    final override fun K(parameters: t1.z_2) {}

    final override fun L(flag: Boolean) {}

    final override fun b(value: Int) {}

    final override fun c(value: Int) {}

    final override fun g(value: Int) {}

    final override fun i(flag: Boolean) {}

    final override fun j() {}

    final override fun k(flag: Boolean) {}

    final override fun m(cues: List<*>) {}

    final override fun n(value: Int, flag: Boolean) {}

    final override fun o(value: Int, flag: Boolean) {}

    final override fun p(parameters: t1.s0_2) {}

    final override fun q(volume: Float) {}

    final override fun r(value: Int) {}

    final override fun s(error: PlaybackException?) {}

    final override fun x(metadata: t1.d0_2) {}

    final override fun z(commands: f0_2) {}
