package app.data;

import android.content.Context;

import com.google.android.gms.internal.measurement.g5_2;

import lf.p_2;

public final class UserPrefsStore {

    public static final DataStoreAccessor accessorHolder;

    public static final b1.a_2 userPrefsStore;

    public final FlowTransform repository;

    public final Context context;

    static {
        DataStoreAccessor dataStoreAccessor = new DataStoreAccessor();
        accessorHolder = dataStoreAccessor;
        // The store file is "user_prefs"; its migration copies the app's default shared
        // preferences.
        userPrefsStore = g5_2.w("user_prefs", null, new AdvancedAdapterInitializer(0), 10);
    }

    public UserPrefsStore(Context context) {
        ye.j.e("context", context);
        this.context = context;
        // Watches the preferences flow from the single shared store built for this context.
        lf.h_2 flow = ((c1.d_2) DataStoreAccessor.getDataStore(accessorHolder, context)).a.b();
        ValueSink valueSink = new ValueSink(3, null, 0);
        this.repository = new FlowTransform(new p_2(flow, valueSink), 0, this);
    }
}
