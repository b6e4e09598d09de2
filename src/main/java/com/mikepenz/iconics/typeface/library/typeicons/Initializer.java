/*
 * Startup hook that registers the Typeicons singleton with IconicsHolder and returns it. It lists
 * IconicsInitializer as the one initializer it depends on.
 */
package com.mikepenz.iconics.typeface.library.typeicons;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mikepenz.iconics.typeface.IconicsInitializer;

import com.mikepenz.iconics.typeface.IconicsHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

import startup.AppInitializer;

public final class Initializer implements AppInitializer {
   @Override
   @NonNull
   public final Object create(@NonNull Context context) {
      Typeicons typeicons = Typeicons.INSTANCE;
      IconicsHolder.registerFont(typeicons);
      return typeicons;
   }

   @Override
   @NonNull
   public final List dependencies() {
      return CollectionsKt.listOf(IconicsInitializer.class);
   }
}
