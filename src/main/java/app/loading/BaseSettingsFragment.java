package app.loading;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import viewmodel.PreferenceStore;

/**
 * Base of the settings pages: builds the page's binding once, with the bindingFactory the page
 * passes, and shares the prefs view model. Pages set their views up in onViewCreated or in
 * setUpViews.
 */
public abstract class BaseSettingsFragment<B extends ViewBinding> extends Fragment {
    public final Function1<? super LayoutInflater, ? extends B> bindingFactory;
    public BasePlaylistActivity activity;

    /**
     * Built on first access by LazyInitializer index 0, so the binding is inflated once per
     * fragment instance.
     */
    private final Lazy binding = LazyKt.lazy(new LazyInitializer(this, 0));

    /**
     * Built on first access by LazyInitializer index 1.
     */
    private final Lazy viewModel = LazyKt.lazy(new LazyInitializer(this, 1));

    public BaseSettingsFragment(Function1<? super LayoutInflater, ? extends B> bindingFactory) {
        Intrinsics.checkNotNullParameter(bindingFactory, "bindingFactory");
        this.bindingFactory = bindingFactory;
    }

    public abstract ConstraintLayout getContainer();

    /** The page's tag; pages give it as getTitle or as getLogTag. */
    public String getTitle() {
        return getLogTag();
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    public abstract View getContentView();

    @SuppressWarnings("unchecked")
    public final B getBinding() {
        return (B) binding.getValue();
    }

    public final PreferenceStore getViewModel() {
        return (PreferenceStore) viewModel.getValue();
    }

    /**
     * Keeps the host as PlaylistActivity; attaching to any other context throws
     * ClassCastException.
     */
    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.activity = (BasePlaylistActivity) context;
    }

    /** The host activity, null while detached. */
    public final BasePlaylistActivity getParentActivity() {
        return activity;
    }

    @Override
    public final String toString() {
        return getTitle();
    }

    /**
     * Returns the cached binding root, so container is ignored.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViews(view, savedInstanceState);
    }

    /**
     * The view set-up step, run by onViewCreated; pages that override it call it first.
     */
    public void setUpViews(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Posted so the task runs after the root view has been laid out: the page's content
        // view takes the focus (PendingTask kind 4).
        getBinding().getRoot().post(() -> getContentView().requestFocus());
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.activity = null;
    }
}
