package app.loading;

import android.view.LayoutInflater;

import viewmodel.PreferenceStore;

public final class LazyInitializer implements xe.a_2 {
    public final int index;
    public final BaseSettingsFragment owner;

    public LazyInitializer(BaseSettingsFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    // Index 0 inflates the view binding, any other index obtains the view model.
    @Override
    public final Object b() {
        switch (this.index) {
            case 0: {
                BaseSettingsFragment fragment = this.owner;
                xe.l_2 bindingFactory = fragment.bindingFactory;
                // Reuses the fragment's cached inflater, creating and storing it on first use.
                LayoutInflater cachedLayoutInflater = fragment.f0;
                if (cachedLayoutInflater == null) {
                    cachedLayoutInflater = fragment.y(null);
                    fragment.f0 = cachedLayoutInflater;
                }
                return bindingFactory.a(cachedLayoutInflater);
            }
            default: {
                BaseSettingsFragment fragment = this.owner;
                // The view model is scoped to the fragment's store, with the key derived from
                // PreferenceStore's qualified name.
                b8.b_2 factoryPromise = new b8.b_2(fragment.H(), 3, false);
                x5.i_2 provider = new x5.i_2(fragment.F(), factoryPromise, fragment.t());
                ye.e_2 modelClass = ye.r_2.a(PreferenceStore.class);
                String qualifiedName = modelClass.b();
                // Local and anonymous classes have no qualified name, so no key could be built.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (PreferenceStore) provider.n(modelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            }
        }
    }
}
