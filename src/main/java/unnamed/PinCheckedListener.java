package unnamed;

import android.widget.CompoundButton;

/**
 * The PIN switch of AccountPinFragment. It captures nothing: the switch only shows the stored PIN
 * state, so a change of the switch is not acted on here.
 */
public final class PinCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
