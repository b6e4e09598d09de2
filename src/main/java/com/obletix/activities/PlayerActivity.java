/*
 * Full-screen ExoPlayer playback of a VOD or series stream, controlled by touch or D-pad keys. The
 * current ViewMode decides what each key does. dispatchKeyEvent handles presses (seeking,
 * play/pause, the menu and sub-menu), onKeyUp plays the seek indicator animation, and
 * applyInfoBarState shows or hides the matching panels after the superclass has applied a mode.
 * onPause and onResume share savedPosition and the main-thread handler that runs progressUpdater.
 * finish stores the watch position and returns the stream to the caller as the activity result.
 */
package com.obletix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PlaybackControlsBinding;
import app.binding.PlaybackMenuBinding;
import app.binding.PlayerBinding;

import kotlin.collections.ArraysKt;

import com.bumptech.glide.ViewHelpers;
import com.obletix.data.models.UserPrefs;
import com.obletix.data.models.stream.Stream;
import com.obletix.data.models.stream.series.SeriesEpisode;
import com.obletix.data.models.stream.series.SeriesStream;
import com.obletix.data.models.stream.vod.VodStream;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Lazy;
import kotlin.LazyKt;



import runnables.PlaybackStarter;

import screens.PlayerLazyValues;
import screens.PlayerBindingInflater;
import screens.PlayerProgressUpdater;
import app.ui.PlayerStreamLoader;
import app.ui.PlayerTouchListener;
import screens.PlayerScrubListener;
import screens.ViewModeSwitchMap;

import lists.RecyclerViewsKt;

import app.settings.ClickHandlerScreens;

import app.data.StreamRefreshTask;

import app.loading.BasePlayerActivity;
import app.loading.ViewMode;


import views.ViewUtils;

public final class PlayerActivity extends BasePlayerActivity {
   public static final int DEFAULT_STATE;
   /**
    * Built in onCreate and posted to handler in onResume; onPause removes it along with every
    * other handler callback.
    */
   public PlayerProgressUpdater progressUpdater;
   /**
    * The position in milliseconds, written by onPause and sought back to by onResume.
    */
   public long savedPosition;
   public boolean controlsHidden;
   @NonNull
   public final Lazy episode$delegate = LazyKt.lazy(new PlayerLazyValues(this, 0));
   @NonNull
   public final Lazy forwardAnimation$delegate = LazyKt.lazy(new PlayerLazyValues(this, 1));
   @NonNull
   public final Lazy rewindAnimation$delegate = LazyKt.lazy(new PlayerLazyValues(this, 2));
   /**
    * The handler is tied to the main looper, so progressUpdater runs on the UI thread.
    */
   @NonNull
   public final Handler handler = new Handler(Looper.getMainLooper());

   // The constant under the name the helpers read
   public static final int defaultValue = 0;
   public static final int DEFAULT_VOLUME = 0;

   static {
      DEFAULT_STATE = 0;
   }

   public PlayerActivity() {
      super(PlayerBindingInflater.INSTANCE, false);
   }

   public final void seekForward() {
      ((PlayerBinding) this.getBinding()).forwardIndicator.setAlpha(1.0F);
      ExoPlayer player = this.getAttachedPlayer();
      // The setting counts seconds: with a speed of 10, a position of 60000 ms seeks to 70000 ms.
      long position = this.getAttachedPlayer().getCurrentPosition() + this.getPrefs().getFastForwardRewindSpeed() * 1000;
      player.seekTo(position);
   }

   public final void seekBackward() {
      ((PlayerBinding) this.getBinding()).rewindIndicator.setAlpha(1.0F);
      ExoPlayer player = this.getAttachedPlayer();
      long position = this.getAttachedPlayer().getCurrentPosition() - this.getPrefs().getFastForwardRewindSpeed() * 1000;
      player.seekTo(position);
   }

   @Nullable
   public final SeriesEpisode getEpisode() {
      return (SeriesEpisode) this.episode$delegate.getValue();
   }

   @Override
   public final void handleBack() {
      // The cases go by ViewMode ordinal. Ordinal 0 leaves the screen, and ordinal 3 leaves only
      // when the player has an error and otherwise goes to NONE. Every other listed ordinal goes
      // to NONE, and an ordinal outside 0 to 8 throws.
      switch (this.viewMode.ordinal()) {
         case 0:
            this.finish();
            return;
         case 1:
         case 2:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
            BasePlayerActivity.applyInfoBarStateDefaults(this, ViewMode.NONE, 0, false, 6);
            return;
         case 3:
            ExoPlayer playbackPlayer = this.getAttachedPlayer();
            if (playbackPlayer.getPlayerError() == null) {
               BasePlayerActivity.applyInfoBarStateDefaults(this, ViewMode.NONE, 0, false, 6);
               return;
            }
            this.finish();
            return;
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   @Override
   public final boolean dispatchKeyEvent(@NonNull KeyEvent event) {
      PlaybackMenuBinding menu = this.getListBinding();
      RecyclerView menuList = menu.menuList;
      // Only key presses are handled here; releases go to the superclass, through which they can
      // reach onKeyUp.
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
         int keyCode = event.getKeyCode();
         if (keyCode != KeyEvent.KEYCODE_ENTER) {
            // The settings key opens the menu from any mode and focuses its first row.
            if (keyCode == KeyEvent.KEYCODE_SETTINGS) {
               BasePlayerActivity.applyInfoBarStateDefaults(this, ViewMode.MENU, 0, false, 6);
               RecyclerViewsKt.focusItem(menuList, 0);
               return true;
            }
            switch (keyCode) {
               case KeyEvent.KEYCODE_DPAD_UP: {
                  int ordinal = this.viewMode.ordinal();
                  // Up and down act only in ordinals 0 and 3. Elsewhere the method returns false
                  // without calling super, so this activity leaves the key unconsumed.
                  if (ordinal != 0 && ordinal != 3) {
                     return false;
                  }
                  BasePlayerActivity.applyInfoBarStateDefaults(this, ViewMode.MENU, 0, false, 6);
                  RecyclerViewsKt.focusItem(menuList, 0);
                  return true;
               }
               case KeyEvent.KEYCODE_DPAD_DOWN: {
                  int ordinal = this.viewMode.ordinal();
                  if (ordinal != 0 && ordinal != 3) {
                     return false;
                  }
                  BasePlayerActivity.applyInfoBarStateDefaults(this, ViewMode.INFOBAR, 0, false, 6);
                  return true;
               }
               // Left steps back through the levels: ordinal 7 goes to NONE and ordinal 8 goes to
               // MENU. Any other ordinal seeks backward and shows the infobar with a delay of -1.
               case KeyEvent.KEYCODE_DPAD_LEFT: {
                  int ordinal = this.viewMode.ordinal();
                  if (ordinal != 7) {
                     if (ordinal != 8) {
                        this.seekBackward();
                        BasePlayerActivity.applyInfoBarStateDefaults(this, ViewMode.INFOBAR, -1, false, 4);
                        return true;
                     }
                     BasePlayerActivity.applyInfoBarStateDefaults(this, ViewMode.MENU, 0, false, 6);
                     return true;
                  }
                  BasePlayerActivity.applyInfoBarStateDefaults(this, ViewMode.NONE, 0, false, 6);
                  return true;
               }
               case KeyEvent.KEYCODE_DPAD_RIGHT: {
                  ViewMode mode = this.viewMode;
                  // VIEW_MODE remaps the ordinal before the switch, so case 8 here is a remapped
                  // value, not ordinal 8. That case clicks the focused menu row and returns
                  // whether the click was handled; with no row focused it returns false.
                  switch (ViewModeSwitchMap.VIEW_MODE[mode.ordinal()]) {
                     case 8: {
                        View focusedChild = menuList.getFocusedChild();
                        return focusedChild != null && focusedChild.performClick();
                     }
                     default: {
                        this.seekForward();
                        BasePlayerActivity.applyInfoBarStateDefaults(this, ViewMode.INFOBAR, -1, false, 4);
                        return true;
                     }
                  }
               }
               case KeyEvent.KEYCODE_DPAD_CENTER:
                  break;
               default:
                  return super.dispatchKeyEvent(event);
            }
         }
         // Enter and D-pad center share this handling.
         int ordinal = this.viewMode.ordinal();
         // In ordinals 0 and 3 the key toggles play and pause and brings up the infobar. In 7 it
         // clicks the focused menu row and in 8 the focused sub-menu row, returning false when no
         // row is focused or the click is not handled.
         if (ordinal == 0 || ordinal == 3) {
            ViewHelpers.togglePlayback(this.getAttachedPlayer(), this.getInfoBarBinding().playPauseButton, this.getInfoBarBinding().anchorView, ((PlayerBinding) this.getBinding()).playerOverlay);
            BasePlayerActivity.applyInfoBarStateDefaults(this, ViewMode.INFOBAR, 0, false, 6);
            return true;
         }
         if (ordinal != 7) {
            if (ordinal != 8) {
               return false;
            }
            View focusedChild = menu.subMenuList.getFocusedChild();
            if (focusedChild == null || !focusedChild.performClick()) {
               return false;
            }
         } else {
            View focusedChild = menuList.getFocusedChild();
            if (focusedChild == null || !focusedChild.performClick()) {
               return false;
            }
         }
         return true;
      }
      return super.dispatchKeyEvent(event);
   }

   @Override
   public final void finish() {
      // Leaving before the stream was loaded (or with an unknown id) has nothing to save.
      if (this.getCurrentStream() == null) {
         super.finish();
         return;
      }
      // A stream already marked watched keeps its stored position; only unwatched streams with
      // getRememberWatching on are saved.
      boolean ifStreamIsWatched = this.getStream().getIfStreamIsWatched();
      boolean episodeChanged = false;
      if (!ifStreamIsWatched && this.getPrefs().getRememberWatching()) {
         ExoPlayer player = this.getAttachedPlayer();
         UserPrefs prefs = this.getPrefs();
         long whenToRemember;
         // Positions under the threshold are stored as 0, meaning start over. With a threshold of
         // 60000 ms, stopping at 30000 stores 0 and stopping at 120000 stores 120000.
         if (player.getCurrentPosition() < prefs.getWhenToRememberWatchingPositionMillis()) {
            whenToRemember = 0L;
         } else {
            whenToRemember = player.getCurrentPosition();
         }
         // This is true only the first time a real position is saved, when the old value was 0 and
         // the new one is not. That value is what goes out as "watching_changes".
         boolean firstStop = this.getStream().getLastStopPosition() == 0L && whenToRemember != 0L;
         this.getStream().setLastStopPosition(whenToRemember);
         Stream stream = this.getStream();
         if (stream instanceof VodStream) {
            VodStream vodStream = (VodStream) this.getStream();
            // The save runs in a new IO scope instead of the lifecycle scope, so destroying the
            // activity after finish does not cancel the write.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StreamRefreshTask(this, vodStream));
         } else if (stream instanceof SeriesStream) {
            SeriesStream seriesStream = (SeriesStream) this.getStream();
            SeriesEpisode episode = this.getEpisode();
            // With no episode, the series stores episode 0 and season 0.
            seriesStream.setLastStopEpisode(episode != null ? episode.getEpisodeNum() : 0);
            SeriesEpisode currentEpisode = this.getEpisode();
            int season = 0;
            if (currentEpisode != null) {
               season = currentEpisode.getSeason();
            }
            seriesStream.setLastStopSeason(season);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StreamRefreshTask(this, seriesStream));
         }
         episodeChanged = firstStop;
      }

      // The result is set for every loaded stream, watched or not. setResult has to come before
      // super.finish for the caller to receive it.
      Intent returnIntent = new Intent();
      returnIntent.putExtra("stream_to_update", this.getStream());
      returnIntent.putExtra("watching_changes", episodeChanged);
      this.setResult(RESULT_OK, returnIntent);
      super.finish();
   }

   @Override
   public final boolean isControlsVisible() {
      return !this.controlsHidden;
   }

   @Override
   public final boolean isInfoBarVisible() {
      // Any mode other than NONE or INFOBAR counts as hidden.
      return ArraysKt.contains(new ViewMode[]{ViewMode.NONE, ViewMode.INFOBAR}, this.viewMode);
   }

   @Override
   public final void applyInfoBarState(@NonNull ViewMode viewMode, int delay, boolean isVisible) {
      // The superclass runs first, and the branches below then read this.viewMode rather than the
      // viewMode argument.
      super.applyInfoBarState(viewMode, delay, isVisible);
      PlaybackMenuBinding menu = this.getListBinding();
      RecyclerView subMenu = menu.subMenuList;
      ConstraintLayout menuContainer = menu.menuContainer;
      int ordinal = this.viewMode.ordinal();
      // Ordinal 0 hides the menu and the controls, and ordinal 3 hides the menu and schedules
      // auto-hide after delay. Ordinal 7 hides the controls and sub-menu and shows the menu, and
      // ordinal 8 hides the controls and shows the sub-menu. Other ordinals change nothing here.
      if (ordinal != 0) {
         if (ordinal != 3) {
            if (ordinal != 7) {
               if (ordinal == 8) {
                  this.hideControls();
                  ViewUtils.show(subMenu);
               }
            } else {
               this.hideControls();
               ViewUtils.hide(subMenu);
               ViewUtils.show(menuContainer);
            }
         } else {
            ViewUtils.hide(menuContainer);
            this.scheduleAutoHide(delay);
         }
      } else {
         ViewUtils.hide(menuContainer);
         this.hideControls();
      }
   }

   @Override
   @NonNull
   public final PlaybackControlsBinding getInfoBarBinding() {
      return ((PlayerBinding) this.getBinding()).streamInfo;
   }

   @Override
   public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BasePlayerActivity.applyInfoBarStateDefaults(this, ViewMode.INFOBAR, 0, false, 6);
      View videoSurfaceView = this.getPlayerView().getVideoSurfaceView();
      // PlayerView returns null when it has no video surface, so the touch listener is set only
      // when a surface exists.
      if (videoSurfaceView != null) {
         videoSurfaceView.setOnTouchListener(new PlayerTouchListener(this, 1));
      }

      PlaybackControlsBinding controls = this.getInfoBarBinding();
      View playPause = controls.playPause;
      DefaultTimeBar progressBar = controls.timeBar;
      ViewUtils.show(controls.seekGroup);
      ViewUtils.hide(controls.liveLabel);
      // This is false when the caller did not pass "last_episode"; the flag goes to the progress
      // updater.
      boolean lastEpisode = this.getIntent().getBooleanExtra("last_episode", false);
      this.progressUpdater = new PlayerProgressUpdater(this, controls, lastEpisode);
      // When isTablet() is true, the play/pause button is hidden and the time bar can be neither
      // clicked nor focused. Otherwise the button gets a click handler.
      if (this.isTablet()) {
         ViewUtils.hide(playPause);
         progressBar.setClickable(false);
         progressBar.setFocusable(false);
      } else {
         playPause.setOnClickListener(new ClickHandlerScreens(this, 1, controls));
      }

      PlayerScrubListener scrubListener = new PlayerScrubListener(this, controls);
      progressBar.addListener(scrubListener);
      // Loading starts on the IO dispatcher in the lifecycle scope, after every listener above is
      // in place.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlayerStreamLoader(this));
   }

   @Override
   public final boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
      // Releasing left or right in ordinal 0 or 3 plays the rewind or forward animation on the
      // indicator whose alpha was set to 1 on key down. Other keys go to super, and left or right
      // in other modes returns false.
      if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
         if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            return super.onKeyUp(keyCode, event);
         }
         int ordinal = this.viewMode.ordinal();
         if (ordinal == 0 || ordinal == 3) {
            ((PlayerBinding) this.getBinding()).forwardIndicator.startAnimation((Animation) this.forwardAnimation$delegate.getValue());
            BasePlayerActivity.applyInfoBarStateDefaults(this, ViewMode.INFOBAR, 0, false, 6);
            return true;
         }
      } else {
         int ordinal = this.viewMode.ordinal();
         if (ordinal == 0 || ordinal == 3) {
            ((PlayerBinding) this.getBinding()).rewindIndicator.startAnimation((Animation) this.rewindAnimation$delegate.getValue());
            BasePlayerActivity.applyInfoBarStateDefaults(this, ViewMode.INFOBAR, 0, false, 6);
            return true;
         }
      }
      return false;
   }

   @Override
   public final void onPause() {
      // Passing null removes every pending callback and message, which stops progressUpdater until
      // onResume posts it again.
      this.handler.removeCallbacksAndMessages(null);
      this.savedPosition = this.getAttachedPlayer().getCurrentPosition();
      super.onPause();
   }

   @Override
   public final void onResume() {
      super.onResume();
      ExoPlayer player = this.getAttachedPlayer();
      // Seeks back to the position taken in onPause; on the first resume savedPosition is still 0.
      player.seekTo(this.savedPosition);
      this.handler.post(this.progressUpdater);
   }

   @Override
   @NonNull
   public final PlaybackMenuBinding getListBinding() {
      return ((PlayerBinding) this.getBinding()).playbackMenuLayout;
   }

   @Override
   @NonNull
   public final PlayerView getPlayerView() {
      return ((PlayerBinding) this.getBinding()).playerView;
   }

   @Override
   public final void showControls() {
      this.viewMode = ViewMode.INFOBAR;
   }

   @Override
   public final void resetPlayback() {
      this.viewMode = ViewMode.NONE;
   }

   @Override
   public final void preparePlayback(boolean autoplay) {
      PlaybackControlsBinding controls = this.getInfoBarBinding();
      // Both time labels are reset first. PlaybackStarter is posted to the player view, so it runs
      // later on the main thread, after this method returns.
      controls.positionText.setText("00:00:00");
      controls.durationText.setText("00:00:00");
      ((PlayerBinding) this.getBinding()).playerView.post(new PlaybackStarter(this, autoplay, 1));
   }

   /** Builds the uri of the loaded stream and starts it, resuming as the settings say (SuspendTask kind 9). */
   public final void streamMedia(Stream stream, boolean unused) {
      new app.data.SuspendTask(this, stream, null, 9).invokeSuspend(kotlin.Unit.INSTANCE);
   }
}
