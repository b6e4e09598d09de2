package collections;

import kotlin.collections.MapsKt;

/** Kotlin's map helpers under the name the icon font calls them by. */
public final class MapUtils {
   private MapUtils() {
   }

   /** The hash map capacity that holds expectedSize entries without a rehash. */
   public static int mapCapacity(int expectedSize) {
      // The result is only a capacity hint for a hash map constructor.
      return MapsKt.mapCapacity(expectedSize);
   }
}
