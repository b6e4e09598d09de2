/*
 * Inflates the stream-preferences settings layout and packs its views into a
 * FragmentSettingsStreamPrefsBinding, offered as a one-argument function through the shared
 * INSTANCE. invoke looks up each required child in a fixed order and records the id it is seeking
 * before each lookup. The binding is built only when every lookup succeeds. A missing child stops
 * the chain and ends in an exception naming that child's resource.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import app.binding.FragmentSettingsStreamPrefsBinding;
import com.obletix.R;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StreamPrefsBindingInflater extends FunctionReferenceImpl implements Function1 {
   /**
    * Arity 1 matches invoke's single LayoutInflater argument; flags are 0.
    */
   public static final StreamPrefsBindingInflater INSTANCE = new StreamPrefsBindingInflater(1, 0, FragmentSettingsStreamPrefsBinding.class, "inflate",
         "inflate(Landroid/view/LayoutInflater;)Lcom/obletix/databinding/FragmentSettingsStreamPrefsBinding;");

   /**
    * Flags is taken second here but passed last to the superclass constructor.
    */
   public StreamPrefsBindingInflater(int arity, int flags, Class owner, String name, String signature) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object o) {
      // The argument is cast before the null check, so a non-LayoutInflater fails with
      // ClassCastException, while null reaches checkNotNullParameter and throws there.
      LayoutInflater p0 = (LayoutInflater) o;
      Intrinsics.checkNotNullParameter(p0, "p0");
      // With no parent and attachToRoot false, the layout's own root comes back unattached. Its
      // type is checked only when the binding is built.
      View view = p0.inflate(R.layout.fragment_settings_stream_prefs, null, false);

      // Tracks the view currently looked up so a missing one can be reported by name.
      int missingId = R.id.auto_lock_adult_vods;
      // A null result counts as missing: every failed null check below skips the remaining lookups
      // and goes straight to the exception at the end.
      SwitchCompat autoLockAdultVods = (SwitchCompat) com.bumptech.glide.ViewHelpers.findChild(view, R.id.auto_lock_adult_vods);
      if (autoLockAdultVods != null) {
         // container is looked up as a child, separate from the root view itself.
         missingId = R.id.container;
         ConstraintLayout container = (ConstraintLayout) com.bumptech.glide.ViewHelpers.findChild(view, R.id.container);
         if (container != null) {
            missingId = R.id.direct_vod_play;
            SwitchCompat directVodPlay = (SwitchCompat) com.bumptech.glide.ViewHelpers.findChild(view, R.id.direct_vod_play);
            if (directVodPlay != null) {
               missingId = R.id.hide_adult_vods;
               SwitchCompat hideAdultVods = (SwitchCompat) com.bumptech.glide.ViewHelpers.findChild(view, R.id.hide_adult_vods);
               if (hideAdultVods != null) {
                  missingId = R.id.hide_watched;
                  SwitchCompat hideWatched = (SwitchCompat) com.bumptech.glide.ViewHelpers.findChild(view, R.id.hide_watched);
                  if (hideWatched != null) {
                     missingId = R.id.live_history_max;
                     // liveHistoryMax is a material Slider, unlike the switches around it, and the
                     // cast must match that type.
                     Slider liveHistoryMax = (Slider) com.bumptech.glide.ViewHelpers.findChild(view, R.id.live_history_max);
                     if (liveHistoryMax != null) {
                        missingId = R.id.live_history_max_layout;
                        // live_history_max_layout is required but not kept in the binding.
                        if ((LinearLayoutCompat) com.bumptech.glide.ViewHelpers.findChild(view, R.id.live_history_max_layout) != null) {
                           missingId = R.id.live_history_max_prompt;
                           AppCompatTextView liveHistoryMaxPrompt = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view,
                                 R.id.live_history_max_prompt);
                           if (liveHistoryMaxPrompt != null) {
                              missingId = R.id.live_streams_settings;
                              // live_streams_settings is likewise only checked for presence.
                              if ((AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.live_streams_settings) != null) {
                                 missingId = R.id.remember_last_category;
                                 SwitchCompat rememberLastCategory = (SwitchCompat) com.bumptech.glide.ViewHelpers.findChild(view,
                                       R.id.remember_last_category);
                                 if (rememberLastCategory != null) {
                                    missingId = R.id.remember_last_live_stream;
                                    SwitchCompat rememberLastLiveStream = (SwitchCompat) com.bumptech.glide.ViewHelpers.findChild(view,
                                          R.id.remember_last_live_stream);
                                    if (rememberLastLiveStream != null) {
                                       missingId = R.id.reverse_up_down_buttons;
                                       SwitchCompat reverseUpDownButtons = (SwitchCompat) com.bumptech.glide.ViewHelpers.findChild(view,
                                             R.id.reverse_up_down_buttons);
                                       if (reverseUpDownButtons != null) {
                                          missingId = R.id.show_favorites_category;
                                          SwitchCompat showFavoritesCategory = (SwitchCompat) com.bumptech.glide.ViewHelpers.findChild(view,
                                                R.id.show_favorites_category);
                                          if (showFavoritesCategory != null) {
                                             missingId = R.id.show_live_favorites_category;
                                             SwitchCompat showLiveFavoritesCategory = (SwitchCompat) com.bumptech.glide.ViewHelpers.findChild(view,
                                                   R.id.show_live_favorites_category);
                                             if (showLiveFavoritesCategory != null) {
                                                missingId = R.id.show_watching_category;
                                                SwitchCompat showWatchingCategory = (SwitchCompat) com.bumptech.glide.ViewHelpers.findChild(view,
                                                      R.id.show_watching_category);
                                                if (showWatchingCategory != null) {
                                                   missingId = R.id.vod_series_streams_settings;
                                                   // vod_series_streams_settings is the last required
                                                   // child and, like the two presence-only checks
                                                   // above, it is not stored.
                                                   if ((AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view,
                                                         R.id.vod_series_streams_settings) != null) {
                                                      // The root is cast to ScrollView only here, after
                                                      // all lookups succeed, so a root of another type
                                                      // throws ClassCastException at this point. The root
                                                      // is followed by the thirteen stored children in
                                                      // lookup order, leaving out the three presence-only
                                                      // ones.
                                                      return new FragmentSettingsStreamPrefsBinding((ScrollView) view, autoLockAdultVods,
                                                            container, directVodPlay, hideAdultVods, hideWatched,
                                                            liveHistoryMax, liveHistoryMaxPrompt, rememberLastCategory, rememberLastLiveStream,
                                                            reverseUpDownButtons, showFavoritesCategory, showLiveFavoritesCategory, showWatchingCategory);
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: if every child up to hide_adult_vods is found but hide_watched is not, missingId
      // holds R.id.hide_watched. The message then ends with its full resource name, in the
      // package:id/hide_watched form.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
