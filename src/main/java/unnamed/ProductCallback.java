package unnamed;

import id.lanmerio.whitelabel.modelnetwork.Operator;

/**
 * Told by CpPrabayarSelector which operator the user picked in its sheet.
 */
public interface ProductCallback {
    void onOperatorSelected(Operator operator);
}
