/*
 * Base model for a playable stream, holding the JSON-mapped name, added date, category_id and
 * stream_icon values, plus favorite, hidden and locked flags, a display name and the last stop
 * position. Subclasses supply the id, playlist id and type. Equality, hashCode and getCacheId are
 * all built from those three values, so two streams with the same type, id and playlist compare
 * equal even when their other fields differ. Post-processing assigns a static default playlist id,
 * which is separate from Category's. The watched flag is delegated to VodStream or SeriesStream,
 * and nested annotations and an enum hold string constants for types, data groups and boolean
 * columns.
 */
package com.obletix.data.models.stream;

import com.obletix.data.models.UserAuth;
import com.obletix.data.models.stream.series.SeriesStream;
import com.obletix.data.models.stream.vod.VodStream;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Iterator;
import java.util.List;

import app.gson.GsonPostProcessable;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Stream implements Serializable, GsonPostProcessable {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Shared by all streams and read by gsonPostProcess; set it first so that each stream
     * processed afterwards gets the intended playlist.
     */
    private static int defaultPlaylistId = -1;
    private final String added;
    @SerializedName("category_id")
    private final String catId;
    /**
     * Starts as a copy of name in the constructor and can then be changed on its own through
     * setDisplayName.
     */
    private String displayName;
    private boolean isFavorite;
    private boolean isHidden;
    private boolean isLocked;
    /**
     * Zero means no saved position; isStillWatching is true for any other value.
     */
    private long lastStopPosition;
    private final String name;
    @SerializedName("stream_icon")
    private String icon;

    /**
     * String constants for the favs, hidden, locked and watched groups; the nested holder repeats
     * them as static fields with the same values.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface DataType {
        String FAVS = "favs";
        String HIDDEN = "hidden";
        String LOCKED = "locked";
        String WATCHED = "watched";
        Companion COMPANION = Companion.$$INSTANCE;

        final class Companion {
            public static final String FAVS = "favs";
            public static final String HIDDEN = "hidden";
            public static final String LOCKED = "locked";
            static final Companion $$INSTANCE = new Companion();
            public static final String WATCHED = "watched";

            private Companion() {
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Matches by id only, ignoring type and playlist as equals does not, and returns the
         * position of the first match; it returns 0 when nothing matches.
         */
        public final int findStreamIndex(List<? extends Stream> list, Stream stream) {
            Intrinsics.checkNotNullParameter(list, "<this>");
            Intrinsics.checkNotNullParameter(stream, "stream");
            Iterator<? extends Stream> it = list.iterator();
            int i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = i + 1;
                // index overflow guard
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (((Stream) next).getId() == stream.getId()) {
                    return i;
                }
                i = i2;
            }
            return 0;
        }

        public final int getDefaultPlaylistId() {
            return Stream.defaultPlaylistId;
        }

        public final void setDefaultPlaylistId(int defaultPlaylistId) {
            Stream.defaultPlaylistId = defaultPlaylistId;
        }

        private Companion() {
        }
    }

    /**
     * getType carries this annotation, and isLive, isSeries and isVod compare its result against
     * these values.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Type {
        String LIVE = "live";
        String SERIES = "series";
        String VOD = "vod";
        Companion COMPANION = Companion.$$INSTANCE;

        final class Companion {
            public static final String LIVE = "live";
            public static final String SERIES = "series";
            static final Companion $$INSTANCE = new Companion();
            public static final String VOD = "vod";

            private Companion() {
            }
        }
    }

    public Stream(String name, String added, String catId, String icon) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.added = added;
        this.catId = catId;
        this.icon = icon;
        this.displayName = name;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Only another Stream can be equal, and only when type, id and playlist id all match, so a
        // live stream and a vod stream that both have id 5 on playlist 2 are not equal.
        if (obj != null && (obj instanceof Stream)) {
            Stream stream = (Stream) obj;
            if (Intrinsics.areEqual(stream.getType(), getType()) && stream.getId() == getId() && stream.getPlaylistId() == getPlaylistId()) {
                return true;
            }
        }
        return false;
    }

    public final String getAdded() {
        return this.added;
    }

    public final String getCacheId() {
        // Example: a live stream with id 42 on playlist 3 gives "live/3/42".
        return getType() + "/" + getPlaylistId() + "/" + getId();
    }

    public final String getCatId() {
        return this.catId;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getIcon() {
        return this.icon;
    }

    /**
     * Only VodStream and SeriesStream keep a watched flag; any other stream, such as a live one,
     * reports false.
     */
    public final boolean getIfStreamIsWatched() {
        if (this instanceof VodStream) {
            return ((VodStream) this).isWatched();
        }
        if (this instanceof SeriesStream) {
            return ((SeriesStream) this).isWatched();
        }
        return false;
    }

    public abstract long getId();

    public final long getLastStopPosition() {
        return this.lastStopPosition;
    }

    public final String getName() {
        return this.name;
    }

    public abstract int getPlaylistId();

    /**
     * The default returns an empty string after the null check; LiveStream overrides it to build a
     * playback URL.
     */
    public String getStreamUri(UserAuth userAuth, String outputFormat) {
        Intrinsics.checkNotNullParameter(userAuth, "userAuth");
        return "";
    }

    @Type
    public abstract String getType();

    @Override // json.AdvancedAdapterInitializer
    public void gsonPostProcess() {
        // Passes the shared default through the abstract setter, so each subclass stores it in its
        // own field.
        setPlaylistId(defaultPlaylistId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Mixes the same three values that equals compares, so equal streams hash alike; the long
        // id is folded to an int by XOR-ing its two halves. Example: with type hash h, id 5 and
        // playlist 2, the result is (h*31 + 5)*31 + 2.
        return getPlaylistId() + (((getType().hashCode() * 31) + ((int) (getId() ^ (getId() >>> 32)))) * 31);
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final boolean isHidden() {
        return this.isHidden;
    }

    public final boolean isLive() {
        return Intrinsics.areEqual(getType(), "live");
    }

    public final boolean isLocked() {
        return this.isLocked;
    }

    public final boolean isSeries() {
        return Intrinsics.areEqual(getType(), "series");
    }

    public final boolean isStillWatching() {
        return this.lastStopPosition != 0;
    }

    public final boolean isVod() {
        return Intrinsics.areEqual(getType(), "vod");
    }

    public abstract void setId(long id);

    // Static forms of the companion members, as Kotlin callers write them
    public static void setDefaultPlaylistId(int defaultPlaylistId) {
        COMPANION.setDefaultPlaylistId(defaultPlaylistId);
    }

    public static int findStreamIndex(List<? extends Stream> list, Stream stream) {
        return COMPANION.findStreamIndex(list, stream);
    }

    // Property forms (stream.favorite, stream.locked, stream.hidden) for Kotlin callers
    public final boolean getFavorite() {
        return this.isFavorite;
    }

    public final boolean getLocked() {
        return this.isLocked;
    }

    public final boolean getHidden() {
        return this.isHidden;
    }

    public final void setDisplayName(String displayName) {
        // Rejects null because the display name is declared non-null.
        Intrinsics.checkNotNullParameter(displayName, "<set-?>");
        this.displayName = displayName;
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public final void setHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setLastStopPosition(long lastStopPosition) {
        this.lastStopPosition = lastStopPosition;
    }

    public final void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public abstract void setPlaylistId(int playlistId);

    /**
     * Has no effect on streams that are neither VodStream nor SeriesStream.
     */
    public final void setStreamAsWatched(boolean watched) {
        if (this instanceof VodStream) {
            ((VodStream) this).setWatched(watched);
        } else if (this instanceof SeriesStream) {
            ((SeriesStream) this).setWatched(watched);
        }
    }

    /**
     * Each constant carries a string key that getValue returns, and getEntries lists the constants
     * in declaration order.
     */
    public enum BooleanColumns {
        IS_ADULT("isAdult"),
        IS_FAVORITE("isFavorite"),
        IS_LOCKED("isLocked"),
        IS_WATCHED("isWatched"),
        IS_HIDDEN("isHidden");

        private final String value;
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        BooleanColumns(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
