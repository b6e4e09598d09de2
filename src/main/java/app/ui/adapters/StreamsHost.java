package app.ui.adapters;

/**
 * Host of a StreamGridAdapter (= adapters.StreamListener): the movies / series grid screen.
 */
public interface StreamsHost {
}
