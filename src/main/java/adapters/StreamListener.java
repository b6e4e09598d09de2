package adapters;

/**
 * Host of a StreamGridAdapter: the movies / series grid screen.
 */
public interface StreamListener {
}
