/*
 * Coroutine body that shows a list of hidden streams in a HiddenStreamsFragment. An empty list
 * shows the no-streams message and hides the list view. Otherwise the adapter's items are
 * replaced, the selection is reset to the first row and, if requested, focus moves to the first
 * stream after layout.
 */
package app.settings;

import java.util.ArrayList;
import java.util.List;

import app.binding.HiddenStreamsBinding;
import views.ViewUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.adapters.HiddenStreamsAdapter;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class ShowHiddenStreams extends SuspendLambda implements Function2<Object, Object, Object> {
   public final List list;
   public final HiddenStreamsFragment owner;
   public final boolean focusFirst;

   public ShowHiddenStreams(List list, HiddenStreamsFragment owner, boolean focusFirst, Continuation continuation) {
      super(2, continuation);
      this.list = list;
      this.owner = owner;
      this.focusFirst = focusFirst;
   }

   @Override
   public final Continuation create(final Object value, Continuation continuation) {
      // A new instance is built for each run, carrying the same list, owner and focus flag.
      return new ShowHiddenStreams(this.list, this.owner, this.focusFirst, continuation);
   }

   /**
    * Builds a fresh instance and runs its body directly with Unit. The body never suspends, so all
    * UI work is done before this returns Unit.
    */
   @Override
   public final Object invoke(Object scope, Object continuation) {
      ShowHiddenStreams coroutine = (ShowHiddenStreams) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if the coroutine was resumed with a failure.
      ResultKt.throwOnFailure($result);
      List items = this.list;
      Unit unit = Unit.INSTANCE;
      HiddenStreamsFragment fragment = this.owner;
      // In the empty case the adapter's items are left as they were; only visibility changes.
      if (items.isEmpty()) {
         ViewUtils.show(((HiddenStreamsBinding) fragment.getBinding()).noStreams);
         ViewUtils.hide(((HiddenStreamsBinding) fragment.getBinding()).streams);
      } else {
         ViewUtils.hide(((HiddenStreamsBinding) fragment.getBinding()).noStreams);
         ViewUtils.show(((HiddenStreamsBinding) fragment.getBinding()).streams);
         HiddenStreamsAdapter adapter = (HiddenStreamsAdapter) fragment.adapter.getValue();
         ArrayList adapterItems = adapter.items;
         // Clearing and refilling keeps the adapter's own list object. selectedPosition is reset
         // to 0 before the full redraw, so it cannot point past the new, non-empty items.
         adapterItems.clear();
         adapterItems.addAll(items);
         adapter.selectedPosition = 0;
         adapter.notifyDataSetChanged();
         // The focus move is posted to the root view so it runs after the refreshed list is laid out.
         if (this.focusFirst) {
            ((HiddenStreamsBinding) fragment.getBinding()).rootView.post(fragment::focusFirstStream);
         }
      }

      return unit;
   }
}
