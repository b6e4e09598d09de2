/*
 * A browse screen for VOD or series streams, with a category list beside a stream grid and a
 * search field, steered with D-pad keys. onCreate attaches the adapters, the search icon and the
 * focus-search listeners, then starts loading on the IO dispatcher. Selecting a category starts
 * two more IO tasks, one of which loads that category's streams. focusState records which pane
 * (categories, streams or search) has the keys, and onKeyDown combines it with the focused row's
 * tag to route back and D-pad presses. ensureUnlocked puts opening a stream behind the parental
 * lock dialog.
 */
package com.obletix.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.CategoryAdapter;
import app.ui.adapters.CategoryListener;
import app.ui.adapters.StreamGridAdapter;
import adapters.StreamListener;

import app.binding.GridBinding;

import com.obletix.R;
import com.obletix.data.models.stream.Category;
import com.obletix.data.models.stream.Stream;
import com.obletix.data.models.stream.vod.VodStream;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.playlist.DialogUtils;
import dialogs.UnlockCallback;

import kotlinx.coroutines.Dispatchers;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;


import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Objects;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Lazy;
import kotlin.LazyKt;

import screens.GridStreamsBindingInflater;
import screens.GridStreamsLoader;
import screens.GridStreamsFocusState;
import screens.GridStreamsLazyValues;
import screens.LauncherCallback;
import app.ui.PendingTask;
import screens.SearchEditorActionListener;
import app.ui.StreamListLoader;

import lists.RecyclerViewsKt;



import tasks.GridStreamsCategoriesTask;

import app.loading.BasePlaylistActivity;
import app.loading.PlaylistResultContract;


public final class GridStreamsActivity extends BasePlaylistActivity implements CategoryListener, StreamListener {
   public static final int DEFAULT_STATE;
   @NonNull
   public final Lazy streamType$delegate = LazyKt.lazy(new GridStreamsLazyValues(this, 0));
   @NonNull
   public final Lazy streamsAdapter$delegate = LazyKt.lazy(new GridStreamsLazyValues(this, 1));
   @NonNull
   public final CategoryAdapter categoryAdapter = new CategoryAdapter(this);
   /**
    * This is the backing list of the search field's ArrayAdapter set in onCreate. ArrayAdapter
    * keeps this very list, so adding to it changes the suggestions shown once the adapter is
    * notified.
    */
   @NonNull
   public final ArrayList<String> suggestions = new ArrayList<>();
   /**
    * Tracks the pane that has the keys. onKeyDown sets it to CATEGORIES on back from the grid and
    * to SEARCH on left from the first category.
    */
   @NonNull
   public GridStreamsFocusState focusState = GridStreamsFocusState.CATEGORIES;
   @NonNull
   public final ActivityResultLauncher launcherFirst;
   @NonNull
   public final ActivityResultLauncher launcherSecond;
   // The player launcher (= launcherSecond) under the name StreamOpenAction uses
   public final ActivityResultLauncher playerLauncher;
   // The constant under the name the helpers read
   public static final int defaultValue = 0;

   static {
      DEFAULT_STATE = 0;
   }

   public GridStreamsActivity() {
      super(GridStreamsBindingInflater.INSTANCE);
      // Each launcher gets its own contract instance and a LauncherCallback told apart by 0 or 1.
      // Both are registered here in the constructor, before onCreate runs.
      PlaylistResultContract firstContract = new PlaylistResultContract(this);
      this.launcherFirst = this.registerForResult(new LauncherCallback(this, 0), firstContract);
      PlaylistResultContract secondContract = new PlaylistResultContract(this);
      this.launcherSecond = this.registerForResult(new LauncherCallback(this, 1), secondContract);
      // This is the same object as launcherSecond, not a third registration.
      this.playerLauncher = this.launcherSecond;
   }

   @Override
   public final void onCategorySelected(@NonNull Category category) {
      // Both tasks are launched side by side on the IO dispatcher with no order between them, and
      // both are cancelled if the lifecycle scope ends first.
      LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
      BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new GridStreamsCategoriesTask(this, null, 7));
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StreamListLoader(this, category));
   }

   // Runs the action right away, or asks for the lock first when the stream is locked or an adult VOD.
   public final void ensureUnlocked(Stream stream, Function0 onUnlocked) {
      // An unlocked adult VodStream with getAutoLockAdultVods true goes to the dialog, while the
      // same stream with that setting off runs straight away. A locked stream of any type always
      // shows the dialog.
      if (!stream.isLocked()
            && (!(stream instanceof VodStream) || !((VodStream) stream).isAdult() || !this.getPrefs().getAutoLockAdultVods())) {
         onUnlocked.invoke();
         return;
      }
      DialogUtils.showParentalLockDialog(this, new UnlockCallback(1, onUnlocked));
   }

   public final StreamGridAdapter getStreamsAdapter() {
      return (StreamGridAdapter) this.streamsAdapter$delegate.getValue();
   }

   public final String getStreamType() {
      return (String) this.streamType$delegate.getValue();
   }

   @Override
   public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ((GridBinding) this.getBinding()).categoriesList.setAdapter(this.categoryAdapter);
      ((GridBinding) this.getBinding()).streamsList.setAdapter(this.getStreamsAdapter());
      ((GridBinding) this.getBinding()).title
            .setText(this.getString(Objects.equals(this.getStreamType(), "vod") ? R.string.vod : R.string.series));
      ((GridBinding) this.getBinding()).searchInput.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_search, this.suggestions));
      AppCompatImageButton searchButton = ((GridBinding) this.getBinding()).searchButton;
      IconicsDrawable icon = new IconicsDrawable(this, CommunityMaterial.Icon3.cmd_magnify_plus);
      // Invalidation is switched off while the size and colour are set, then switched back on with
      // a final invalidate. This way the drawable redraws with both changes applied together.
      icon.setInvalidationEnabled(false);
      icon.invalidateSelf();
      IconicsConvertersKt.setSizeDp(icon, 24);
      IconicsDrawableExtensionsKt.setColorInt(icon, Color.WHITE);
      icon.setInvalidationEnabled(true);
      icon.invalidateSelf();
      icon.invalidateSelf();
      searchButton.setImageDrawable(icon);
      // This runs on the IO dispatcher within the lifecycle scope, so it is cancelled if the
      // activity is destroyed first.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new GridStreamsLoader(this));
      ((GridBinding) this.getBinding()).searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
      ((GridBinding) this.getBinding()).categoriesLayout.setOnFocusSearchListener(new LauncherCallback(this, 2));
      ((GridBinding) this.getBinding()).streamsLayout.setOnFocusSearchListener(new LauncherCallback(this, 3));
      ((GridBinding) this.getBinding()).rootLayout.post(new PendingTask(0, this));
   }

   @Override
   public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
      // This is the tag value of the first category row; rows are matched by their view tag as an
      // Integer index.
      Integer firstIndex = 0;
      if (!this.isTablet() && keyCode == KeyEvent.KEYCODE_BACK) {
         this.finish();
         return true;
      }
      GridStreamsFocusState focusState = this.focusState;
      GridStreamsFocusState streams = GridStreamsFocusState.STREAMS;
      CategoryAdapter categoryAdapter = this.categoryAdapter;
      // Back from the grid returns to the categories and refocuses the selected category instead
      // of leaving the screen.
      if (focusState == streams && keyCode == KeyEvent.KEYCODE_BACK) {
         this.focusState = GridStreamsFocusState.CATEGORIES;
         RecyclerViewsKt.focusItem(((GridBinding) this.getBinding()).categoriesList, categoryAdapter.selectedIndex);
         return true;
      }
      // While the grid is still scrolling, up and down are swallowed so focus does not move ahead
      // of the scroll.
      if (focusState == streams
            && ((GridBinding) this.getBinding()).streamsList.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
            && (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP)) {
         return true;
      }
      // Down on the last category wraps to the first: with 5 categories, a focused tag of 4 sends
      // focus to index 0. When no category row has focus, getFocusedChild is null and this block
      // does nothing.
      if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
         View focusedChild = ((GridBinding) this.getBinding()).categoriesList.getFocusedChild();
         if (focusedChild != null
               ? Objects.equals(focusedChild.getTag(), Integer.valueOf(categoryAdapter.categories.size() - 1))
               : false) {
            RecyclerViewsKt.focusItem(((GridBinding) this.getBinding()).categoriesList, 0);
            return true;
         }
      }
      // Left in the categories list moves to the first row when focus is on any other row or on no
      // row. The row-0 case falls through to the search jump below.
      if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && ((GridBinding) this.getBinding()).categoriesList.hasFocus()) {
         View focusedChild = ((GridBinding) this.getBinding()).categoriesList.getFocusedChild();
         if (focusedChild != null ? !Objects.equals(focusedChild.getTag(), firstIndex) : true) {
            RecyclerViewsKt.focusItem(((GridBinding) this.getBinding()).categoriesList, 0);
            return true;
         }
      }
      // Up on the first category wraps to the last one, at index size - 1.
      if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
         View focusedChild = ((GridBinding) this.getBinding()).categoriesList.getFocusedChild();
         if (focusedChild != null ? Objects.equals(focusedChild.getTag(), firstIndex) : false) {
            RecyclerViewsKt.focusItem(((GridBinding) this.getBinding()).categoriesList, categoryAdapter.categories.size() - 1);
            return true;
         }
      }
      // This is reached only with row 0 focused, since the left block above returned in every
      // other case. From there, left hands focus to the search field.
      if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && ((GridBinding) this.getBinding()).categoriesList.hasFocus()) {
         View focusedChild = ((GridBinding) this.getBinding()).categoriesList.getFocusedChild();
         if (focusedChild != null ? Objects.equals(focusedChild.getTag(), firstIndex) : false) {
            this.focusState = GridStreamsFocusState.SEARCH;
            ((GridBinding) this.getBinding()).searchInput.requestFocus();
            return true;
         }
      }
      // Keys not handled above, including back on a tablet outside the grid, go to the superclass.
      return super.onKeyDown(keyCode, event);
   }

   /** Shows a category's streams in the grid (SuspendTask kind 7); runs on the main thread. */
   public final void showStreams(java.util.List streams) {
      new app.data.SuspendTask(this, streams, null, 7).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   /** The database under the name the search task uses. */
   public final com.obletix.data.db.AppDB getDatabase() {
      return this.getDb();
   }
}
