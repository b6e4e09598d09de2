/*
 * A series screen with a seasons list and a three-column episode grid, steered with D-pad keys.
 * onCreate sets up the grid and focus-search listeners and starts an IO task. showEpisodes fills
 * the episode adapter and moves to the episodes pane. currentLevel records which pane has the
 * keys, and onKeyDown uses it to step back from episodes to seasons or to leave the screen.
 */
package com.obletix.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.EpisodeAdapter;
import adapters.EpisodeSelectionListener;
import adapters.SeasonSelectionListener;
import app.ui.adapters.SeasonAdapter;

import app.binding.SeriesBinding;

import com.obletix.data.models.stream.StreamInfo;
import com.obletix.data.models.stream.series.SeriesData;
import com.obletix.data.models.stream.series.SeriesStream;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import screens.SeriesPane;
import app.ui.SeriesBindingInflater;
import app.ui.SeriesFocusSearch;
import app.ui.SeriesPresenterSupplier;

import lists.RecyclerViewsKt;

import app.async.AppSuspendTask;

import app.loading.BasePlaylistActivity;


import views.ViewUtils;

public final class SeriesActivity extends BasePlaylistActivity implements SeasonSelectionListener, EpisodeSelectionListener {
   public static final int DEFAULT_STATE;
   /**
    * This stays null until it is set through setStream.
    */
   @Nullable
   public SeriesStream series;
   /**
    * showEpisodes calls getInfo on this, so it must be set before any non-empty episode list is
    * shown.
    */
   @Nullable
   public SeriesData seriesData;
   /**
    * Holds SEASONS or EPISODES. showEpisodes switches it to EPISODES, and back from the episodes
    * pane returns it to SEASONS.
    */
   @NonNull
   public SeriesPane currentLevel = SeriesPane.SEASONS;
   /**
    * Both adapters come from SeriesPresenterSupplier, told apart by 0 or 1, and are created on
    * first access.
    */
   @NonNull
   public final Lazy seasonsAdapter$delegate = LazyKt.lazy(new SeriesPresenterSupplier(this, 0));
   @NonNull
   public final Lazy episodesAdapter$delegate = LazyKt.lazy(new SeriesPresenterSupplier(this, 1));

   // The same constant under the name the helpers read
   public static final int defaultValue = 0;

   static {
      DEFAULT_STATE = 0;
   }

   public SeriesActivity() {
      super(SeriesBindingInflater.INSTANCE);
   }

   public final void showEpisodes(List episodes) {
      // An empty list shows the empty view and leaves the adapter contents, currentLevel and focus
      // as they were.
      if (episodes.isEmpty()) {
         ViewUtils.hide(((SeriesBinding) this.getBinding()).episodesLayout);
         ViewUtils.show(((SeriesBinding) this.getBinding()).emptyView);
         return;
      }
      ViewUtils.show(((SeriesBinding) this.getBinding()).episodesLayout);
      ViewUtils.hide(((SeriesBinding) this.getBinding()).emptyView);
      EpisodeAdapter adapter = (EpisodeAdapter) this.episodesAdapter$delegate.getValue();
      SeriesData seriesData = this.seriesData;
      StreamInfo info = seriesData.getInfo();
      adapter.currentInfo = info;
      ArrayList adapterEpisodes = adapter.episodes;
      // The adapter's own list is cleared and refilled in place, and the selection goes back to
      // the first episode before the full refresh.
      adapterEpisodes.clear();
      adapterEpisodes.addAll(episodes);
      adapter.selectedPosition = 0;
      adapter.notifyDataSetChanged();
      this.currentLevel = SeriesPane.EPISODES;
      RecyclerViewsKt.focusItem(((SeriesBinding) this.getBinding()).episodesList, 0);
   }

   @Override
   public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ((SeriesBinding) this.getBinding()).episodesList.setLayoutManager(new GridLayoutManager(this, 3));
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new AppSuspendTask(null, this, 10));
      ((SeriesBinding) this.getBinding()).seasonsLayout.setOnFocusSearchListener(new SeriesFocusSearch(this, 0));
      ((SeriesBinding) this.getBinding()).episodesLayout.setOnFocusSearchListener(new SeriesFocusSearch(this, 1));
   }

   @Override
   public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
      // Back finishes from either pane on a non-tablet, but on a tablet only from the seasons
      // pane.
      if (keyCode == KeyEvent.KEYCODE_BACK && (!this.isTablet() || this.currentLevel == SeriesPane.SEASONS)) {
         this.finish();
         return true;
      }
      // This is reached only on a tablet: back from episodes returns to seasons and refocuses the
      // selected season.
      if (keyCode == KeyEvent.KEYCODE_BACK && this.currentLevel == SeriesPane.EPISODES) {
         this.currentLevel = SeriesPane.SEASONS;
         RecyclerViewsKt.focusItem(((SeriesBinding) this.getBinding()).seasonsList, ((SeasonAdapter) this.seasonsAdapter$delegate.getValue()).selectedIndex);
         return true;
      }
      // Up and down are swallowed while the episode grid is still scrolling.
      if (this.currentLevel == SeriesPane.EPISODES
            && ((SeriesBinding) this.getBinding()).episodesList.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
            && (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP)) {
         return true;
      }
      // Left on any season row except row 0, or with no row focused, jumps to the first season. On
      // row 0 the key goes to super.
      if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && ((SeriesBinding) this.getBinding()).seasonsList.hasFocus()) {
         View focusedChild = ((SeriesBinding) this.getBinding()).seasonsList.getFocusedChild();
         if (focusedChild != null ? !Objects.equals(focusedChild.getTag(), Integer.valueOf(0)) : true) {
            RecyclerViewsKt.focusItem(((SeriesBinding) this.getBinding()).seasonsList, 0);
            return true;
         }
      }
      return super.onKeyDown(keyCode, event);
   }

   /** The series shown (= series), under the name the loader sets it by. */
   public final SeriesStream getStream() {
      return this.series;
   }

   public final void setStream(SeriesStream stream) {
      this.series = stream;
   }

   public final SeasonAdapter getSeasonsAdapter() {
      return (SeasonAdapter) this.seasonsAdapter$delegate.getValue();
   }

   public final EpisodeAdapter getEpisodesAdapter() {
      return (EpisodeAdapter) this.episodesAdapter$delegate.getValue();
   }

   /** The database under the name the series loader uses. */
   public final com.obletix.data.db.AppDB getDatabase() {
      return this.getDb();
   }
}
