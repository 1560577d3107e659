/*
 * Argument-free, one-method callback that signals a finished step to its listener.
 */
package unnamed;

public interface CompletionCallback {
    void onComplete();
}
