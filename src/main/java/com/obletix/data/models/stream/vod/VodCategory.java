/*
 * Video category that passes its id, category id, name and playlist id unchanged to Category.
 */
package com.obletix.data.models.stream.vod;

import com.obletix.data.models.stream.Category;


public final class VodCategory extends Category {
    public VodCategory(int id, String categoryId, String name, int playlistId) {
        super(id, categoryId, name, playlistId);
    }
}
