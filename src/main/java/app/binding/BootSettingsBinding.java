package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_settings_boot: start on boot and start into live TV.
 * Fields follow the constructor order the inflater passes; the second names are the ones other
 * classes read the same views by.
 */
public final class BootSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final SwitchCompat startOnBoot;
    public final SwitchCompat startToLive;
    /**
     * This is the same switch object as startToLive.
     */
    public final SwitchCompat startToLiveStreams;

    /**
     * Four arguments fill five fields. root and container are both ConstraintLayout, so swapping
     * them compiles but binds the wrong views.
     */
    public BootSettingsBinding(ConstraintLayout root, ConstraintLayout container, SwitchCompat startOnBoot, SwitchCompat startToLive) {
        this.root = root;
        this.container = container;
        this.startOnBoot = startOnBoot;
        this.startToLive = startToLive;
        this.startToLiveStreams = startToLive;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
