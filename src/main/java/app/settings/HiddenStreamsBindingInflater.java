/*
 * Inflates the hidden-streams settings layout and packs its views into a HiddenStreamsBinding,
 * offered as a one-argument function through the shared INSTANCE. invoke inflates the layout, then
 * looks up each required child in turn and builds the binding only when every lookup succeeds;
 * otherwise it throws, naming the resource of the first missing view.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HiddenStreamsBinding;
import com.obletix.R;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HiddenStreamsBindingInflater extends FunctionReferenceImpl implements Function1 {
   /**
    * Arity 1 matches invoke's single LayoutInflater argument; flags are 0.
    */
   public static final HiddenStreamsBindingInflater INSTANCE = new HiddenStreamsBindingInflater(1, 0, HiddenStreamsBinding.class, "inflate",
         "inflate(Landroid/view/LayoutInflater;)Lcom/obletix/databinding/FragmentSettingsHiddenStreamsBinding;");

   /**
    * The parameters arrive in a different order than the superclass takes them: flags moves from
    * second place to last.
    */
   public HiddenStreamsBindingInflater(int arity, int flags, Class owner, String name, String signature) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object o) {
      // The argument is cast before the null check, so a non-LayoutInflater fails with
      // ClassCastException, while null reaches checkNotNullParameter and throws there.
      LayoutInflater p0 = (LayoutInflater) o;
      Intrinsics.checkNotNullParameter(p0, "p0");
      // With no parent and attachToRoot false, the layout's own root comes back unattached to any
      // container.
      View view = p0.inflate(R.layout.fragment_settings_hidden_streams, null, false);
      ConstraintLayout layout = (ConstraintLayout) view;

      // Tracks the view currently looked up so a missing one can be reported by name.
      int missingId = R.id.live;
      AppCompatButton live = (AppCompatButton) com.bumptech.glide.ViewHelpers.findChild(view, R.id.live);
      if (live != null) {
         missingId = R.id.no_streams;
         AppCompatTextView noStreams = (AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.no_streams);
         if (noStreams != null) {
            missingId = R.id.series;
            AppCompatButton series = (AppCompatButton) com.bumptech.glide.ViewHelpers.findChild(view, R.id.series);
            if (series != null) {
               missingId = R.id.streams;
               RecyclerView streams = (RecyclerView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.streams);
               if (streams != null) {
                  missingId = R.id.unhide_prompt;
                  // unhide_prompt must be present, but it is not kept in the binding.
                  if ((AppCompatTextView) com.bumptech.glide.ViewHelpers.findChild(view, R.id.unhide_prompt) != null) {
                     missingId = R.id.vods;
                     AppCompatButton vods = (AppCompatButton) com.bumptech.glide.ViewHelpers.findChild(view, R.id.vods);
                     if (vods != null) {
                        // The root layout fills both of the first two constructor slots.
                        return new HiddenStreamsBinding(layout, layout, live, noStreams, series, streams, vods);
                     }
                  }
               }
            }
         }
      }

      // Example: if live and no_streams are found but series is not, missingId still holds
      // R.id.series here, so the exception message names that view.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
