/*
 * DataStore keys for three int timeouts and a string output format, plus slider bounds for the
 * three timeouts. CONNECT_TIMEOUT defaults to its own minimum of 10 and reaches 200 in steps of 5,
 * giving 39 positions.
 */
package settings;

import com.obletix.data.models.SliderParams;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class ConnectionKeys {
    public static final Preferences.Key<Integer> connectTimeout = PreferencesKeys.intKey("connect_timeout");
    public static final Preferences.Key<Integer> connectReadTimeout = PreferencesKeys.intKey("connect_read_timeout");
    public static final Preferences.Key<Integer> connectWriteTimeout = PreferencesKeys.intKey("connect_write_timeout");
    public static final Preferences.Key<String> defaultOutputFormat = PreferencesKeys.stringKey("default_output_format");

    /**
     * Each slider pairs with the int key of the same name above: default, range and step.
     */
    public static final SliderParams CONNECT_TIMEOUT = new SliderParams(10, 10, 200, 5);

    /**
     * Same 10..200 range and step as the connect slider, but defaulting to 20, as the write slider
     * also does.
     */
    public static final SliderParams CONNECT_READ_TIMEOUT = new SliderParams(20, 10, 200, 5);

    public static final SliderParams CONNECT_WRITE_TIMEOUT = new SliderParams(20, 10, 200, 5);
}
