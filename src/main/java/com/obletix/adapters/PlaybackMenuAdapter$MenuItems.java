package com.obletix.adapters;

import androidx.annotation.Keep;
import androidx.annotation.StringRes;

import com.obletix.R;

import communityicons.CommunityIcons;

import enumentries.EnumEntryList;

import app.font.FontIcon;

import materialicons.MaterialIcons;

import support.EnumEntriesFactory;

/**
 * Kept so the constant names survive shrinking; each entry pairs a title string and icon with an
 * optional track type.
 */
@Keep
public enum PlaybackMenuAdapter$MenuItems {
    VIDEO_TRACKS(R.string.video_tracks, MaterialIcons.gmd_videocam, 2),
    /**
     * Aspect ratio has no track type, so getTrackType returns null for this entry only.
     */
    VIDEO_ASPECT_RATIO(R.string.aspect_ratio, MaterialIcons.gmd_aspect_ratio, null),
    AUDIO_TRACKS(R.string.audio_tracks, CommunityIcons.cmd_volume_source, 1),
    TEXT_TRACKS(R.string.subtitles, MaterialIcons.gmd_subtitles, 3);

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.of(values());
    private final int title;
    private final FontIcon icon;
    private final Integer trackType;

    PlaybackMenuAdapter$MenuItems(@StringRes int title, FontIcon icon, Integer trackType) {
        this.title = title;
        this.icon = icon;
        this.trackType = trackType;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final FontIcon getIcon() {
        return icon;
    }

    public final int getTitle() {
        return title;
    }

    /**
     * May be null, so callers must not unbox it without a check.
     */
    public final Integer getTrackType() {
        return trackType;
    }
}
