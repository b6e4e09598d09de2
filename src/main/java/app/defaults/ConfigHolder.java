package app.defaults;

import s6.l_2;

/**
 * Holds a shared default instance.
 */
public abstract class ConfigHolder {

    /**
     * Built once during class initialization, and this final reference is never replaced.
     */
    public static final l_2 defaultInstance = new l_2();
}
