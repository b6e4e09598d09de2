package com.bumptech.glide;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The shrinker's merged helpers (not Glide): Kotlin's listOf for Java callers. */
public final class SharedHelpers {
   private SharedHelpers() {
   }

   public static <T> List<T> listOf(T element) {
      return CollectionsKt.listOf(element);
   }
}
