/*
 * An icon given as a single character code point, plus the icon font that draws it.
 */
package app.font;

public interface FontIcon {

    char getCodePoint();

    IconFont getFont();
}
