/*
 * Models a stream category read from JSON through category_id, category_name and parent_id, plus a
 * playlist id and a stream count that are set afterwards. Every new or post-processed instance
 * takes its playlist id from a static default shared by all categories, so setDefaultPlaylistId
 * must be called before categories are built or post-processed. The companion builds the two
 * synthetic categories, favorites with id -1 and watching with id -2, and finds a category by its
 * category_id. The static methods on the class forward to the companion.
 */
package com.obletix.data.models.stream;

import android.content.Context;

import com.obletix.R;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import app.gson.GsonPostProcessable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class Category implements Serializable, GsonPostProcessable {
    public static final Companion Companion = new Companion(null);
    /**
     * FAVS_ID and HIDE_CATEGORY share the value -1, so isFavorite is true for any category whose
     * id is -1, whatever it was built for.
     */
    public static final int FAVS_ID = -1;
    public static final int HIDE_CATEGORY = -1;
    private static final String FAVS = "favs";
    private static final String WATCHING = "watching";
    public static final int WATCHING_ID = -2;
    /**
     * Static and shared by every category; changing it affects only instances created or
     * post-processed afterwards, while existing ones keep their playlist id.
     */
    private static int defaultPlaylistId = -1;
    @SerializedName("category_id")
    private final String categoryId;
    private final int id;
    @SerializedName("category_name")
    private final String name;
    @SerializedName("parent_id")
    private final int parentId;
    private int playlistId;
    private int streamsCount;

    public Category(int id, String categoryId, String name, int parentId) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.parentId = parentId;
        this.playlistId = defaultPlaylistId;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getParentId() {
        return this.parentId;
    }

    public final int getPlaylistId() {
        return this.playlistId;
    }

    public final int getStreamsCount() {
        return this.streamsCount;
    }

    @Override // json.AdvancedAdapterInitializer
    public void gsonPostProcess() {
        // Assigns the same shared default that the constructor uses, so a post-processed instance
        // ends up with the current default playlist id; the JSON-mapped fields are left as they
        // are.
        this.playlistId = defaultPlaylistId;
    }

    /**
     * True for the category built by favorites, which passes -1 as its id.
     */
    public final boolean isFavorite() {
        return this.id == FAVS_ID;
    }

    public final boolean isWatching() {
        return this.id == WATCHING_ID;
    }

    // Static forms of the companion members, as Kotlin callers write them
    public static void setDefaultPlaylistId(int defaultPlaylistId) {
        Companion.setDefaultPlaylistId(defaultPlaylistId);
    }

    public static Category findByCategoryId(List<? extends Category> list, String categoryId) {
        return Companion.findByCategoryId(list, categoryId);
    }

    public final void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public final void setStreamsCount(int streamsCount) {
        this.streamsCount = streamsCount;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Category favorites(Context context, int streamsCount) {
            Intrinsics.checkNotNullParameter(context, "context");
            String string = context.getString(R.string.favorites);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Id -1 matches FAVS_ID, so isFavorite is true on the result; parentId is also -1, and
            // the name comes from the string resource.
            Category category = new Category(-1, "favs", string, -1);
            category.setStreamsCount(streamsCount);
            return category;
        }

        /**
         * Scans the list in order and returns the first category whose categoryId equals the
         * argument, compared in a null-safe way; returns null when the list is empty or nothing
         * matches.
         */
        public final Category findByCategoryId(List<? extends Category> list, String categoryId) {
            Intrinsics.checkNotNullParameter(list, "<this>");
            Iterator<? extends Category> it = list.iterator();
            while (it.hasNext()) {
                Category next = it.next();
                if (Intrinsics.areEqual(next.getCategoryId(), categoryId)) {
                    return next;
                }
            }
            return null;
        }

        public final int getDefaultPlaylistId() {
            return Category.defaultPlaylistId;
        }

        public final void setDefaultPlaylistId(int defaultPlaylistId) {
            Category.defaultPlaylistId = defaultPlaylistId;
        }

        public final Category watching(Context context, int streamsCount) {
            Intrinsics.checkNotNullParameter(context, "context");
            String string = context.getString(R.string.still_watching);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Id -2 matches WATCHING_ID, so isWatching is true on the result.
            Category category = new Category(-2, "watching", string, -1);
            category.setStreamsCount(streamsCount);
            return category;
        }

        private Companion() {
        }
    }
}
