package startup;

import androidx.startup.Initializer;

/** A component that androidx.startup creates at the app's start (listed in the manifest). */
public interface AppInitializer extends Initializer<Object> {
}
