/*
 * Holds the values a switch is drawn from, and copies one state's four fields into another.
 */
package unnamed;

public class SwitchDrawState {
    public float progress;
    public int backgroundColor;
    public int alpha;
    public float offset;

    private void copyFrom(SwitchDrawState drawState) {
        this.progress = drawState.progress;
        this.backgroundColor = drawState.backgroundColor;
        this.alpha = drawState.alpha;
        this.offset = drawState.offset;
    }

    /**
     * The destination comes first, so copy(a, b) overwrites a with b's values.
     */
    public static void copy(SwitchDrawState to, SwitchDrawState from){
        to.copyFrom(from);
    }
}
