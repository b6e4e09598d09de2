package com.obletix.data.models.stream.series;

import com.obletix.data.models.stream.Category;

import checks.NullChecks;

public final class SeriesCategory extends Category {
    public SeriesCategory(int id, String categoryId, String name, int playlistId) {
        // Both strings are checked for null before the base constructor stores them.
        NullChecks.checkParameter("categoryId", categoryId);
        NullChecks.checkParameter("name", name);
        super(id, categoryId, name, playlistId);
    }
}
