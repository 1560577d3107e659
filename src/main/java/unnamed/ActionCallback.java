/*
 * Single-method callback signalling that an action has finished.
 */
package unnamed;

public interface ActionCallback {
    void onComplete();
}
