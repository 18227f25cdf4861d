/*
 * Accepts a Runnable to post; where and when it runs depends on the implementation.
 */
package unnamed;

public interface ThreadPoster {
    void post(Runnable r);
}
