/*
 * Single-method callback that receives a Pascabayar result.
 */
package unnamed;

import id.lanmerio.whitelabel.modelnetwork.Pascabayar;

public interface PascabayarCallback {
    void onPascabayarResult(Pascabayar pascabayar);
}
