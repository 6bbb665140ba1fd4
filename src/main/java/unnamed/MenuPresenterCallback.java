package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/** Told by an app-compat menu when its panel menu opens or changes state. */
public interface MenuPresenterCallback {
    void setMenuState(MenuBuilder menu, boolean menuVisible);

    boolean onMenuOpened(MenuBuilder menu);
}
