/*
 * Handles the response to an EPG request for the live stream screen. A successful reply with a
 * body has duplicate listings removed, is stored on the activity and triggers a redraw of the EPG
 * views. A non-2xx status or an empty body is sent through the same failure path as a network
 * error, which shows an error text unless the call was cancelled.
 */
package app.ui;

import android.accounts.NetworkErrorException;

import com.obletix.R;
import com.obletix.activities.LiveStreamActivity;
import com.obletix.data.models.stream.live.epg.EPGListings;
import com.obletix.data.models.stream.live.epg.ShortEPG;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveEpgCallback implements Callback<EPGListings> {
    public final LiveStreamActivity activity;

    public LiveEpgCallback(LiveStreamActivity liveStreamActivity) {
        this.activity = liveStreamActivity;
    }

    @Override
    public final void onFailure(Call<EPGListings> call, Throwable th) {
        LiveStreamActivity liveStreamActivity = this.activity;
        // A cancelled call gets no error text, so an abandoned request leaves the EPG area as it
        // is.
        if (call.isCanceled()) return;
        liveStreamActivity.getStreamInfoBinding().epg0Text.setText(liveStreamActivity.getString(R.string.epg_error));
    }

    @Override
    public final void onResponse(Call<EPGListings> call, Response<EPGListings> response) {
        EPGListings epgBody = response.body();
        okhttp3.Response rawResponse = response.raw();
        if (!rawResponse.isSuccessful() || epgBody == null) {
            // Reuses the failure path so that both kinds of error show the same text; for example,
            // a 404 reply becomes a NetworkErrorException with the message "Code 404".
            onFailure(call, new NetworkErrorException("Code " + rawResponse.code()));
            return;
        }
        List<ShortEPG> listings = epgBody.getListings();
        // A body with no listings stores null rather than an empty list, and updateEpgViews is
        // still called.
        List uniqueListings = listings != null ? EPGListings.Companion.removeDuplicates(listings) : null;
        LiveStreamActivity liveStreamActivity = this.activity;
        liveStreamActivity.epgListings = uniqueListings;
        liveStreamActivity.updateEpgViews();
    }
}
