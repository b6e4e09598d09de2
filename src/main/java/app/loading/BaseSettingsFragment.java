package app.loading;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.PendingTask;
import viewmodel.PreferenceStore;

public abstract class BaseSettingsFragment extends j1.u_2 {
    public final xe.l_2 bindingFactory;
    public PlaylistActivity activity;

    /**
     * Built on first access by LazyInitializer index 0, so the binding is inflated once per
     * fragment instance.
     */
    public final je.j binding = u1.c_2.y(new LazyInitializer(this, 0));

    /**
     * Built on first access by LazyInitializer index 1.
     */
    public final je.j viewModel = u1.c_2.y(new LazyInitializer(this, 1));

    public BaseSettingsFragment(xe.l_2 bindingFactory) {
        ye.j.e("bindingFactory", bindingFactory);
        this.bindingFactory = bindingFactory;
    }

    public abstract ConstraintLayout getRootLayout();
    public abstract String getTitle();
    public abstract View getContentView();

    public final n5.a_2 getBinding() {
        return (n5.a_2) binding.getValue();
    }

    public final PreferenceStore getViewModel() {
        return (PreferenceStore) viewModel.getValue();
    }

    /**
     * Keeps the host as PlaylistActivity; attaching to any other context throws
     * ClassCastException.
     */
    @Override
    public final void s(Context context) {
        ye.j.e("context", context);
        super.s(context);
        this.activity = (PlaylistActivity) context;
    }

    @Override
    public final String toString() {
        return getTitle();
    }

    /**
     * Returns the cached binding root, so container is ignored.
     */
    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        ye.j.e("inflater", inflater);
        return getBinding().getRoot();
    }

    @Override
    public void C(View view, Bundle savedInstanceState) {
        ye.j.e("view", view);
        // Posted so the task runs after the root view has been laid out.
        getBinding().getRoot().post(new PendingTask(4, this));
    }

    @Override
    public final void x() {
        Y = true;
        this.activity = null;
    }
}
