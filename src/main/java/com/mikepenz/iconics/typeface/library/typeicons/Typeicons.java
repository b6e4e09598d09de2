/*
 * Describes the Typeicons icon font to Iconics: its font resource, the "typ" mapping prefix,
 * credit and license text, and a map from glyph name to character. The map is built once, on first
 * use, by the lazy characters$delegate, and getCharacters, getIcons and getIconCount all read it.
 * getIcon does not use the map and resolves a key through the glyph enum instead.
 */
package com.mikepenz.iconics.typeface.library.typeicons;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import collections.IterableUtils;
import collections.MapUtils;

import com.obletix.R;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import glyphs.TypeiconGlyph;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

import providers.CharactersSupplier;

public final class Typeicons implements ITypeface {
   /**
    * The one shared instance; the constructor is private, so code outside this class cannot make
    * another.
    */
   @NonNull
   public static final Typeicons INSTANCE = new Typeicons();
   @NonNull
   private static final Lazy characters$delegate = LazyKt.lazy(new CharactersSupplier(16));

   private Typeicons() {
   }

   @Override
   @NonNull
   public IIcon getIcon(@NonNull String key) {
      // The lookup goes by enum constant name, so an unknown key throws IllegalArgumentException
      // instead of returning null.
      return TypeiconGlyph.valueOf(key);
   }

   @NonNull
   public String getFontName() {
      return "Typeicons";
   }

   @Override
   public int getFontRes() {
      return R.font.typeicons_font_v2_0_7_1;
   }

   @Override
   @NonNull
   public Typeface getRawTypeface() {
      return ITypeface.DefaultImpls.getRawTypeface(this);
   }

   @Override
   @NonNull
   public String getMappingPrefix() {
      return "typ";
   }

   @NonNull
   public Map<String, Character> getCharacters() {
      return (Map) characters$delegate.getValue();
   }

   @NonNull
   public List<String> getIcons() {
      Set<String> keys = this.getCharacters().keySet();
      // The keys are copied into a fresh list, so callers can change the returned list without
      // touching the map.
      LinkedList<String> icons = new LinkedList<>();
      IterableUtils.toCollection(keys, icons);
      return icons;
   }

   public int getIconCount() {
      return this.getCharacters().size();
   }

   public static Map createCharacters() {
      return buildCharacterMap();
   }

   // Maps each glyph name to its character, sized for all glyphs.
   private static final Map buildCharacterMap() {
      TypeiconGlyph[] values = TypeiconGlyph.values();
      int capacity = MapUtils.mapCapacity(values.length);
      // The capacity never falls below 16; any smaller mapCapacity result is raised to 16.
      int initialCapacity = capacity < 16 ? 16 : capacity;

      // LinkedHashMap keeps the order of values(), which is enum declaration order. Each name() is
      // unique, so every glyph gets exactly one entry.
      Map destination = new LinkedHashMap<>(initialCapacity);
      for (TypeiconGlyph glyph : values) {
         destination.put(glyph.name(), glyph.character);
      }

      return destination;
   }

   @NonNull
   public String getAuthor() {
      return "Rowan Ashby";
   }

   @NonNull
   public String getLicense() {
      return "SIL OPEN FONT LICENSE";
   }

   @NonNull
   public String getLicenseUrl() {
      return "http://scripts.sil.org/cms/scripts/page.php?item_id=OFL_web";
   }

   @NonNull
   public String getVersion() {
      return "2.0.7.1";
   }

   @NonNull
   public String getDescription() {
      return "336 pixel perfect, all-purpose vector icons";
   }

   @NonNull
   public String getUrl() {
      return "http://typicons.com/";
   }
}
