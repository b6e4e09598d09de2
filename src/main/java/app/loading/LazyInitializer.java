package app.loading;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import viewmodel.PreferenceStore;

/**
 * Supplies the two lazy values of a BaseSettingsFragment, chosen by index: the page's view
 * binding, made by handing the fragment's layout inflater to its bindingFactory, and its
 * PreferenceStore view model, fetched from the fragment's own ViewModelStore through the
 * application-level AndroidViewModelFactory.
 */
public final class LazyInitializer implements Function0 {
    public final int index;
    public final BaseSettingsFragment owner;

    public LazyInitializer(BaseSettingsFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    // Index 0 inflates the view binding, any other index obtains the view model.
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                BaseSettingsFragment fragment = this.owner;
                kotlin.jvm.functions.Function1 bindingFactory = fragment.bindingFactory;
                LayoutInflater cachedLayoutInflater = fragment.getLayoutInflater();
                return bindingFactory.invoke(cachedLayoutInflater);
            }
            default: {
                BaseSettingsFragment fragment = this.owner;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so the view model can only be first read while attached.
                ViewModelProvider.Factory factoryPromise = ViewModelProvider.AndroidViewModelFactory.getInstance(fragment.requireActivity().getApplication());
                // Keyed on the fragment's own store, so the fragment gets its own PreferenceStore,
                // which outlives configuration changes.
                ViewModelProvider provider = new ViewModelProvider(fragment.getViewModelStore(), factoryPromise, fragment.getDefaultViewModelCreationExtras());
                KClass modelClass = JvmClassMappingKt.getKotlinClass(PreferenceStore.class);
                String qualifiedName = modelClass.getQualifiedName();
                // Local and anonymous classes have no qualified name, so no key can be built for
                // them.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // Builds the same key that ViewModelProvider's single-argument get uses, so any
                // default lookup of PreferenceStore in this store returns this same instance.
                return (PreferenceStore) provider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            }
        }
    }
}
