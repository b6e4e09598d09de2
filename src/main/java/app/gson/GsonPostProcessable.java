package app.gson;

/**
 * An interface for Gson post process.
 */
public interface GsonPostProcessable {
    /**
     * Takes nothing and returns nothing, so it acts only through side effects.
     */
    void gsonPostProcess();
}
