/*
 * Callback that receives the switch that changed and its new checked state.
 */
package unnamed;

import com.suke.widget.SwitchButton;

public interface OnSwitchCheckedListener {

    void onCheckedChanged(SwitchButton view, boolean isChecked);
}
