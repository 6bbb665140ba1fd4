package unnamed;

import java.util.ArrayList;

/**
 * The source of a payment-method click: the items it lists and the factory that builds an item's
 * view.
 */
public class ClickSource {
    public ArrayList items = new ArrayList();
    public Object factory;
}
