package app.data.db;

import java.util.List;

/**
 * Type token that carries List<? extends String> for generic deserialization.
 */
public final class StringListTypeToken extends vc.a_2<List<? extends String>> {
}
