package lazy;

import kotlin.Lazy;

/** A value computed on its first read and kept (Kotlin's Lazy). */
public final class LazyValue {
   private final Lazy<?> lazy;

   public LazyValue(Lazy<?> lazy) {
      this.lazy = lazy;
   }

   public Object getValue() {
      return lazy.getValue();
   }
}
