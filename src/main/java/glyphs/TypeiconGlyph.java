package glyphs;

import androidx.annotation.NonNull;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;
import com.mikepenz.iconics.typeface.library.typeicons.Typeicons;

/**
 * The glyphs of the Typeicons font, each with its character in the font. The app draws no typ_
 * glyph, so none is declared; the font is registered with its (empty) glyph map.
 */
public enum TypeiconGlyph implements IIcon {
   /**
    * The lone semicolon ends an empty constant list; each glyph added needs its font character as
    * the constructor argument.
    */
   ;

   public final char character;

   TypeiconGlyph(char character) {
      this.character = character;
   }

   @Override
   public char getCharacter() {
      return character;
   }

   @Override
   @NonNull
   public String getFormattedName() {
      // The braced name is the form Iconics looks glyphs up by in text.
      return "{" + name() + "}";
   }

   @Override
   @NonNull
   public String getName() {
      return name();
   }

   @Override
   @NonNull
   public ITypeface getTypeface() {
      // Every glyph belongs to the one Typeicons typeface instance.
      return Typeicons.INSTANCE;
   }
}
