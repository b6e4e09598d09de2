package util;

import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.ITypeface;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import lazy.LazyValue;

/** The icon font helpers: a lazy value, and a font's typeface loaded as Iconics loads it. */
public final class TypefaceLoader {
   private TypefaceLoader() {
   }

   public static LazyValue lazy(Function0<?> initializer) {
      return new LazyValue(LazyKt.lazy(initializer));
   }

   /** The font's resource as a typeface, Typeface.DEFAULT when it cannot be read. */
   public static Typeface load(ITypeface font) {
      return ITypeface.DefaultImpls.getRawTypeface(font);
   }
}
