package collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers under the name the icon font calls them by. */
public final class IterableUtils {
   private IterableUtils() {
   }

   /** Adds every element of source to destination and returns destination. */
   public static <T, C extends Collection<? super T>> C toCollection(Iterable<? extends T> source, C destination) {
      // The same destination instance is returned, so calls can be chained; whether duplicates are
      // kept is up to that collection.
      return CollectionsKt.toCollection(source, destination);
   }
}
