package com.obletix.data.models.stream;

import android.content.Context;

import com.obletix.R;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import json.AdvancedAdapterInitializer;

import app.annotation.b_2;

import ye.f_2;
import ye.j;

/**
 * Categories from JSON or the constructor take the shared defaultPlaylistId at creation, so a
 * change to it affects only categories made afterwards.
 */
public class Category implements Serializable, AdvancedAdapterInitializer {
    public static final Companion Companion = new Companion(null);
    /**
     * FAVS_ID and HIDE_CATEGORY share -1, so a category with id -1 counts as favorites whatever
     * its use.
     */
    public static final int FAVS_ID = -1;
    public static final int HIDE_CATEGORY = -1;
    private static final String FAVS = "favs";
    private static final String WATCHING = "watching";
    public static final int WATCHING_ID = -2;
    /**
     * Static, so it is shared by every Category; -1 until a caller sets it.
     */
    private static int defaultPlaylistId = -1;
    @b_2("category_id")
    private final String categoryId;
    private final int id;
    @b_2("category_name")
    private final String name;
    @b_2("parent_id")
    private final int parentId;
    private int playlistId;
    private int streamsCount;

    public Category(int id, String categoryId, String name, int parentId) {
        // Null checks run after the fields are assigned, so a null name or categoryId still throws
        // before the object can be used.
        j.e("categoryId", categoryId);
        j.e("name", name);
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
        this.playlistId = defaultPlaylistId;
    }

    public final boolean isFavorite() {
        return this.id == FAVS_ID;
    }

    public final boolean isWatching() {
        return this.id == WATCHING_ID;
    }

    public final void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public final void setStreamsCount(int streamsCount) {
        this.streamsCount = streamsCount;
    }

    public static final class Companion {
        public Companion(f_2 marker) {
            this();
        }

        public final Category favorites(Context context, int streamsCount) {
            j.e("context", context);
            String string = context.getString(R.string.favorites);
            j.d("getString(...)", string);
            // Id -1 matches FAVS_ID, so isFavorite() is true for the result; parentId -1 marks it
            // as having no parent.
            Category category = new Category(-1, "favs", string, -1);
            category.setStreamsCount(streamsCount);
            return category;
        }

        /**
         * Linear scan that returns the first match or null; a null categoryId matches only a
         * category whose categoryId is null.
         */
        public final Category findByCategoryId(List<? extends Category> list, String categoryId) {
            j.e("<this>", list);
            Iterator<? extends Category> it = list.iterator();
            while (it.hasNext()) {
                Category next = it.next();
                if (j.a(next.getCategoryId(), categoryId)) {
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
            j.e("context", context);
            String string = context.getString(R.string.still_watching);
            j.d("getString(...)", string);
            // Id -2 matches WATCHING_ID, so isWatching() is true for the result.
            Category category = new Category(-2, "watching", string, -1);
            category.setStreamsCount(streamsCount);
            return category;
        }

        private Companion() {
        }
    }
}
