/*
 * Gives a context's data store through UserPrefsStore.userPrefsStore, passing the one df.c_2
 * delegate, built from an m_2 in the static block, as the second argument.
 */
package app.data;

import android.content.Context;

import ye.m_2;
import ye.r_2;

public final class DataStoreAccessor {

    public static final df.c_2[] delegates;

    static {
        m_2 property = new m_2(DataStoreAccessor.class);
        r_2.a.getClass();
        delegates = new df.c_2[]{property};
    }

    public static final y0.f_2 getDataStore(DataStoreAccessor dataStoreAccessor, Context context) {
        dataStoreAccessor.getClass();
        return UserPrefsStore.userPrefsStore.a(context, delegates[0]);
    }
}
