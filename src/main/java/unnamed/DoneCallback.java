/*
 * One-method callback; FinishHideListener calls onDone after hiding the earth and lights.
 */
package unnamed;

public interface DoneCallback {
    void onDone();
}
