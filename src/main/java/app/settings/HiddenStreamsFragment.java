package app.settings;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obletix.data.db.AppDB;

import app.binding.HiddenStreamsBinding;
import app.loading.BaseSettingsFragment;
import app.ui.adapters.StreamAdapter;
import app.ui.adapters.StreamItemListener;

/**
 * Lists the streams of one playlist in a two-column grid, with buttons switching the list type.
 */
public final class HiddenStreamsFragment extends BaseSettingsFragment implements StreamItemListener {

    /**
     * Database and adapter are created lazily on first access.
     */
    public final je.j database = u1.c_2.y(new LazyProvider(this, 0));
    public final je.j adapter = u1.c_2.y(new LazyProvider(this, 1));
    /**
     * Stays -1 until the arguments supply a playlist; the setup below is skipped without
     * arguments.
     */
    public int playlistId = -1;
    public final String logTag;

    public HiddenStreamsFragment() {
        super(HiddenStreamsBindingInflater.INSTANCE);
        this.logTag = "HiddenStreamsFragment";
    }

    /**
     * Static accessor so helper classes can reach the lazily created database.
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
        ye.j.d("container", container);
        return container;
    }

    @Override
    public final View getContentView() {
        AppCompatButton live = ((HiddenStreamsBinding) getBinding()).live;
        ye.j.d("live", live);
        return live;
    }

    @Override
    public final void C(View view, Bundle bundle) {
        ye.j.e("view", view);
        super.C(view, bundle);
        // Without arguments there is no playlist to show, so no views are wired and nothing loads.
        BaseBundle arguments = B;
        if (arguments == null) {
            return;
        }
        // Missing "playlist_id" yields 0 from getInt, not -1.
        this.playlistId = arguments.getInt("playlist_id");
        RecyclerView recyclerView = ((HiddenStreamsBinding) getBinding()).f;
        H();
        recyclerView.setLayoutManager(new GridLayoutManager(2));
        ((HiddenStreamsBinding) getBinding()).f.setAdapter((StreamAdapter) this.adapter.getValue());
        ((HiddenStreamsBinding) getBinding()).live.setOnClickListener(new ListTypeClickHandler(this, 0));
        ((HiddenStreamsBinding) getBinding()).g.setOnClickListener(new ListTypeClickHandler(this, 1));
        ((HiddenStreamsBinding) getBinding()).e.setOnClickListener(new ListTypeClickHandler(this, 2));
        ((HiddenStreamsBinding) getBinding()).live.setSelected(true);
        loadStreams("live", false);
    }

    /**
     * Loads streams of the given type in the fragment's lifecycle scope, so the job ends with the
     * fragment.
     */
    public final hf.c0_2 loadStreams(String type, boolean force) {
        androidx.lifecycle.r_2 scope = androidx.lifecycle.s0_2.d(this);
        pf.e_2 defaultDispatcher = hf.h0_2.a;
        return hf.z_2.p(scope, pf.d_2.y, null, new HiddenStreamsLoader(type, this, force, null), 2);
    }
}
