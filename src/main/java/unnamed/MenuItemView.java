package unnamed;

/**
 * Gives get and set access to a view's MenuItemData.
 */
public interface MenuItemView {
  MenuItemData getItemData();

  void setItemData(MenuItemData itemData);
}
