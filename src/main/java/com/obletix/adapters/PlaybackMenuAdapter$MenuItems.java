/*
 * Lists the entries of the playback menu, each pairing a string resource for its title with an
 * icon and an optional track-type code. getEntries returns a list built once from values(), so it
 * follows declaration order and the menu gets video, aspect ratio, audio and subtitles in that
 * order.
 */
package com.obletix.adapters;

import androidx.annotation.Keep;
import androidx.annotation.StringRes;

import com.obletix.R;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PlaybackMenuAdapter$MenuItems {
    VIDEO_TRACKS(R.string.video_tracks, CommunityMaterial.Icon3.cmd_video, 2),
    /**
     * The only entry without a track type, so callers of getTrackType must handle null here.
     */
    VIDEO_ASPECT_RATIO(R.string.aspect_ratio, CommunityMaterial.Icon.cmd_aspect_ratio, null),
    AUDIO_TRACKS(R.string.audio_tracks, CommunityMaterial.Icon3.cmd_volume_source, 1),
    TEXT_TRACKS(R.string.subtitles, CommunityMaterial.Icon3.cmd_subtitles, 3);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int title;
    private final IIcon icon;
    private final Integer trackType;

    PlaybackMenuAdapter$MenuItems(@StringRes int title, IIcon icon, Integer trackType) {
        this.title = title;
        this.icon = icon;
        this.trackType = trackType;
    }

    public static EnumEntries<PlaybackMenuAdapter$MenuItems> getEntries() {
        return $ENTRIES;
    }

    public final IIcon getIcon() {
        return icon;
    }

    public final int getTitle() {
        return title;
    }

    public final Integer getTrackType() {
        return trackType;
    }
}
