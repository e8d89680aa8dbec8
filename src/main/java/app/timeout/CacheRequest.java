package app.timeout;

/** The cache request a {@link TimeoutSource} aborts when its response can't be read in full. */
public interface CacheRequest {
    /** Aborts the cache request. */
    void abort();
}
