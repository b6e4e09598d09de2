/*
 * Gson type token that keeps the element type List<? extends String> at runtime.
 */
package app.data.db;

import java.util.List;

public final class StringListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends String>> {
}
