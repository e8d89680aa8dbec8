package app.timeout;

/** The cache request a {@link TimeoutSource} aborts when its response can't be read in full. */
public interface c_2 {
    /** Aborts the cache request. */
    void a();
}
