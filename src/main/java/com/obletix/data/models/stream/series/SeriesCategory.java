/*
 * Series category that passes its id, category id, name and playlist id unchanged to Category.
 */
package com.obletix.data.models.stream.series;

import com.obletix.data.models.stream.Category;


public final class SeriesCategory extends Category {
    public SeriesCategory(int id, String categoryId, String name, int playlistId) {
        super(id, categoryId, name, playlistId);
    }
}
