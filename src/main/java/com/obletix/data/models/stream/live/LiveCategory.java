/*
 * Adds no state or behavior to Category. It only repeats the parent's non-null checks on
 * categoryId and name after the parent constructor has run.
 */
package com.obletix.data.models.stream.live;

import com.obletix.data.models.stream.Category;

import kotlin.jvm.internal.Intrinsics;

public final class LiveCategory extends Category {
    public LiveCategory(int id, String categoryId, String name, int parentId) {
        super(id, categoryId, name, parentId);
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(name, "name");
    }
}
