package providers;

import com.mikepenz.iconics.typeface.library.typeicons.Typeicons;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initialisers of the merged lambda class; kind 16, the only one this build has, builds the
 * Typeicons glyph map.
 */
public final class CharactersSupplier implements Function0<Object> {
   public final int kind;

   public CharactersSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      // kind is never checked; every instance builds the Typeicons glyph map.
      return Typeicons.createCharacters();
   }
}
