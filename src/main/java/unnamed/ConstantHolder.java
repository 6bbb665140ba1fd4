/*
 * Holds one MediaHelper, built with argument 5 when the class loads.
 */
package unnamed;

public final class ConstantHolder {

    public static final MediaHelper POOL = new MediaHelper(5);
}
