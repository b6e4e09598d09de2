/*
 * Lists the hidden streams of one playlist in a two-column grid and lets the user unhide them. The
 * playlist id comes from the fragment arguments, and three buttons switch between live, VOD and
 * series lists through ListTypeClickHandler kinds 0 to 2. Loading and unhiding run as coroutines
 * on the IO dispatcher in the fragment's lifecycle scope, so they are cancelled when that
 * lifecycle ends. The database and adapter are created lazily on first use and then shared by
 * every load.
 */
package app.settings;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obletix.data.db.AppDB;
import com.obletix.data.models.stream.Stream;

import app.binding.HiddenStreamsBinding;
import app.loading.BaseSettingsFragment;
import app.ui.adapters.HiddenStreamsAdapter;
import app.ui.adapters.StreamItemListener;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class HiddenStreamsFragment extends BaseSettingsFragment implements StreamItemListener {

    /**
     * Built on the first getValue by LazyProvider kind 0, and read through getDatabase as an
     * AppDB.
     */
    public final Lazy database = LazyKt.lazy(new LazyProvider(this, 0));
    /**
     * Built on first use by LazyProvider kind 1, and read as a HiddenStreamsAdapter when the grid
     * is set up.
     */
    public final Lazy adapter = LazyKt.lazy(new LazyProvider(this, 1));
    /**
     * Stays -1 until setUpViews reads the arguments. If the arguments lack "playlist_id",
     * Bundle.getInt yields 0, not -1.
     */
    public int playlistId = -1;
    public final String logTag;

    public HiddenStreamsFragment() {
        super(HiddenStreamsBindingInflater.INSTANCE);
        this.logTag = "HiddenStreamsFragment";
    }

    /**
     * A static accessor, so other classes can reach the lazily built database; the first call
     * creates it.
     */
    public static final AppDB getDatabase(HiddenStreamsFragment hiddenStreamsFragment) {
        return (AppDB) hiddenStreamsFragment.database.getValue();
    }

    @Override
    public final String getLogTag() {
        return this.logTag;
    }

    @Override
    public final ConstraintLayout getContainer() {
        ConstraintLayout container = ((HiddenStreamsBinding) getBinding()).container;
        // Throws if the binding holds no container, instead of handing null to the base class.
        Intrinsics.checkNotNullExpressionValue(container, "container");
        return container;
    }

    @Override
    public final View getContentView() {
        AppCompatButton live = ((HiddenStreamsBinding) getBinding()).live;
        Intrinsics.checkNotNullExpressionValue(live, "live");
        return live;
    }

    @Override
    public final void setUpViews(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.setUpViews(view, bundle);
        BaseBundle arguments = getArguments();
        // Without arguments, setup stops here: there is no adapter, no button listeners and no
        // load, and playlistId stays -1.
        if (arguments == null) {
            return;
        }
        this.playlistId = arguments.getInt("playlist_id");
        RecyclerView recyclerView = ((HiddenStreamsBinding) getBinding()).streams;
        // Two columns, so position 0 is the top-left cell that focusFirstStream targets.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        ((HiddenStreamsBinding) getBinding()).streams.setAdapter((HiddenStreamsAdapter) this.adapter.getValue());
        ((HiddenStreamsBinding) getBinding()).live.setOnClickListener(new ListTypeClickHandler(this, 0));
        ((HiddenStreamsBinding) getBinding()).vods.setOnClickListener(new ListTypeClickHandler(this, 1));
        ((HiddenStreamsBinding) getBinding()).series.setOnClickListener(new ListTypeClickHandler(this, 2));
        ((HiddenStreamsBinding) getBinding()).live.setSelected(true);
        // Live is marked selected and loaded first so the button state and the list match. False
        // keeps the focus where it is on the first display.
        loadStreams("live", false);
    }

    /**
     * Loads streams of the given type in the fragment's lifecycle scope, so the job ends with the
     * fragment; focusFirst gives the first listed stream the focus once they are shown.
     */
    public final Job loadStreams(String type, boolean focusFirst) {
        // The Job is returned so a caller can cancel or wait for this load.
        return BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StreamLoader(type, this, focusFirst));
    }

    /** Gives the first listed stream the focus, after a refill the user asked for. */
    public final void focusFirstStream() {
        // Null when position 0 has no laid-out holder, for example an empty list or a grid not yet
        // bound. The focus then stays where it was.
        RecyclerView.ViewHolder first = ((HiddenStreamsBinding) getBinding()).streams.findViewHolderForAdapterPosition(0);
        if (first != null) {
            first.itemView.requestFocus();
        }
    }

    /** A chosen stream is unhidden: its row is written and it leaves the list. */
    @Override
    public final void onStreamSelected(Stream stream) {
        // The write runs on the IO dispatcher in the lifecycle scope, so it is dropped if the
        // fragment's lifecycle ends before it starts.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StreamUnhider(this, stream));
    }
}
