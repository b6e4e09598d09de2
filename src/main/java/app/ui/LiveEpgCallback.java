package app.ui;

import android.accounts.NetworkErrorException;

import com.obletix.R;
import com.obletix.activities.LiveStreamActivity;
import com.obletix.data.models.stream.live.epg.EPGListings;
import com.obletix.data.models.stream.live.epg.ShortEPG;

import java.util.List;

/**
 * Retrofit-style callback that fills the activity's EPG listings or shows an error text.
 */
public final class LiveEpgCallback implements kh.h_2 {
    public final LiveStreamActivity activity;

    public LiveEpgCallback(LiveStreamActivity liveStreamActivity) {
        this.activity = liveStreamActivity;
    }

    @Override
    public final void a(kh.e_2 call, Throwable th) {
        LiveStreamActivity liveStreamActivity = this.activity;
        // Every failure, network or HTTP, ends in the same error string in epgInfo.
        liveStreamActivity.getLiveBinding().epgInfo.setText(liveStreamActivity.getString(R.string.epg_error));
    }

    @Override
    public final void b(kh.e_2 call, kh.r0_2 response) {
        EPGListings ePGListings = (EPGListings) response.b;
        qg.c0_2 rawResponse = response.a;
        // A non-success status or an empty body is sent through the failure path with the status
        // code in the message.
        if (!rawResponse.K || ePGListings == null) {
            a(call, new NetworkErrorException(f7.a_2.q(rawResponse.z, "Code ")));
            return;
        }
        List<ShortEPG> listings = ePGListings.getListings();
        // A null listing list stays null instead of becoming empty, so updateEpgViews must handle
        // null.
        List listRemoveDuplicates = listings != null ? EPGListings.Companion.removeDuplicates(listings) : null;
        LiveStreamActivity liveStreamActivity = this.activity;
        liveStreamActivity.epgListings = listRemoveDuplicates;
        liveStreamActivity.updateEpgViews();
    }
}
