/*
 * Lets a view expose and replace the menu item it displays.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuItemView {
  MenuItemImpl getItemData();

  void setItemData(MenuItemImpl itemData);
}
