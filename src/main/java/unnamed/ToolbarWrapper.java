/*
 * Keeps a Toolbar in step with action-bar style settings. If the constructor flag is true, it
 * reads the ActionBar style attributes into fields and onto the toolbar: text, logo, icon, custom
 * view, height, insets, text appearances and popup theme. If false, it only chooses default
 * display options. displayOptions is the shared state: a applies a new mask and redraws only the
 * parts whose bits changed, and updateLogo and updateNavigationContentDescription read the mask to
 * decide what to show. Values are kept in fields even while their bit is off, so they can be shown
 * later.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.Toolbar;

/*
 * Wraps a Toolbar, applying action bar style attributes and display option flags to it.
 */
public final class ToolbarWrapper {
    public final Toolbar toolbar;
    public CharSequence title;
    public CharSequence subtitle;
    public boolean hasTitle;
    public boolean titleSet;
    public Drawable defaultNavigationIcon;
    public Drawable navigationIcon;
    public View customView;
    public Drawable icon;
    public Drawable logo;
    public MenuPresenter menuPresenter;
    public int displayOptions;
    public Window.Callback windowCallback;
    public CharSequence navigationContentDescription;
    public int navDescResId;

    public ToolbarWrapper(Toolbar toolbar, boolean createNavigationDrawerInstead) {
        this.navDescResId = 0;
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        this.hasTitle = this.title != null;
        this.navigationIcon = toolbar.getNavigationIcon();
        Context context = toolbar.getContext();
        TintTypedArray localStyledAttributes = TintTypedArray.obtainStyledAttributes(context, null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        this.defaultNavigationIcon = localStyledAttributes.getDrawable(15);
        TypedArray typedArray = localStyledAttributes.getWrappedTypeArray();
        // 15 sets bits 1, 2, 4 and 8; the value 11 below drops bit 4, the navigation icon.
        int defaultOptions = 15;
        CharSequence text;
        int height;
        int insetStart;
        int insetEnd;
        // displayOptions is still 0 in this branch until a runs further down. The bit checks
        // against 8 and 4 therefore fail, and the text only reaches the fields; a then pushes it
        // to the toolbar when it turns those bits on.
        if (createNavigationDrawerInstead) {
            text = typedArray.getText(27);
            if (!TextUtils.isEmpty(text)) {
                this.hasTitle = true;
                this.title = text;
                if ((this.displayOptions & 8) != 0) {
                    this.toolbar.setTitle(text);
                    if (this.hasTitle) {
                        androidx.core.view.ViewCompat.setAccessibilityPaneTitle(this.toolbar.getRootView(), text);
                    }
                }
            }
            text = typedArray.getText(25);
            if (!TextUtils.isEmpty(text)) {
                this.subtitle = text;
                if ((this.displayOptions & 8) != 0) {
                    this.toolbar.setSubtitle(text);
                }
            }

            // updateLogo runs with displayOptions still 0 here, so the toolbar logo is cleared
            // until a turns on bit 2.
            Drawable drawable = localStyledAttributes.getDrawable(20);
            if (drawable != null) {
                this.logo = drawable;
                this.updateLogo();
            }

            drawable = localStyledAttributes.getDrawable(17);
            if (drawable != null) {
                this.icon = drawable;
                this.updateLogo();
            }

            if (this.navigationIcon == null && this.defaultNavigationIcon != null) {
                this.navigationIcon = this.defaultNavigationIcon;
                if ((this.displayOptions & 4) != 0) {
                    this.toolbar.setNavigationIcon(this.defaultNavigationIcon);
                } else {
                    this.toolbar.setNavigationIcon(null);
                }
            }

            // a is called with the option mask at index 10, default 0. Because the old mask is 0,
            // every bit that is set counts as changed and gets applied.
            this.a(typedArray.getInt(10, 0));
            int resId = typedArray.getResourceId(9, 0);
            if (resId != 0) {
                // The view is inflated without being attached. If bit 16 was off, a on the
                // following call sees it change and adds the view. If bit 16 was already on, the
                // view was added directly and a sees no change.
                View tv = LayoutInflater.from(this.toolbar.getContext()).inflate(resId, this.toolbar, false);
                if (this.customView != null && (this.displayOptions & 16) != 0) {
                    this.toolbar.removeView(this.customView);
                }

                this.customView = tv;
                if (this.customView != null && (this.displayOptions & 16) != 0) {
                    this.toolbar.addView(this.customView);
                }

                this.a(this.displayOptions | 16);
            }

            // Only a positive height is applied. Unset (0) and the negative MATCH_PARENT and
            // WRAP_CONTENT values leave the layout as it is.
            height = typedArray.getLayoutDimension(13, 0);
            if (height > 0) {
                ViewGroup.LayoutParams lp = this.toolbar.getLayoutParams();
                lp.height = height;
                this.toolbar.setLayoutParams(lp);
            }

            // -1 marks an inset as unset. If either one is set, a missing side becomes 0; for
            // example, start 16 with end unset gives (16, 0).
            insetStart = typedArray.getDimensionPixelOffset(7, -1);
            insetEnd = typedArray.getDimensionPixelOffset(3, -1);
            if (insetStart >= 0 || insetEnd >= 0) {
                int start = Math.max(insetStart, 0);
                int end = Math.max(insetEnd, 0);
                this.toolbar.setContentInsetsRelative(start, end);
            }

            // A resource id of 0 means the attribute is absent, so nothing is applied.
            int styleResId = typedArray.getResourceId(28, 0);
            if (styleResId != 0) {
                Context toolbarContext = this.toolbar.getContext();
                this.toolbar.setTitleTextAppearance(toolbarContext, styleResId);
            }

            styleResId = typedArray.getResourceId(26, 0);
            if (styleResId != 0) {
                Context toolbarContext = this.toolbar.getContext();
                this.toolbar.setSubtitleTextAppearance(toolbarContext, styleResId);
            }

            styleResId = typedArray.getResourceId(22, 0);
            if (styleResId != 0) {
                this.toolbar.setPopupTheme(styleResId);
            }
        } else {
            if (this.toolbar.getNavigationIcon() != null) {
                this.defaultNavigationIcon = this.toolbar.getNavigationIcon();
            } else {
                defaultOptions = 11;
            }
            this.displayOptions = defaultOptions;
        }

        // Recycling also releases typedArray, so no values can be read after this point.
        localStyledAttributes.recycle();

        // navDescResId was set to 0 above, so this branch runs every time. The string for the id
        // is used only when the toolbar has no navigation description of its own.
        if (2132017153 != this.navDescResId) {
            this.navDescResId = 2132017153;
            if (TextUtils.isEmpty(this.toolbar.getNavigationContentDescription())) {
                height = this.navDescResId;
                navigationContentDescription = height != 0 ? this.toolbar.getContext().getString(height) : null;
                this.updateNavigationContentDescription();
            }
        }
        // This replaces the value loaded above with whatever the toolbar now reports.
        this.navigationContentDescription = this.toolbar.getNavigationContentDescription();
        this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    // Option bits: 1 prefer logo, 2 show logo/icon, 4 show navigation icon, 8 show title, 16 show custom view.
    public final void a(int options) {
        // XOR keeps only the bits that differ; for example, going from 11 to 15 gives 4, so only
        // the navigation part runs.
        int changed = this.displayOptions ^ options;
        this.displayOptions = options;
        if (changed != 0) {
            if ((changed & 4) != 0) {
                // When bit 4 turns on, the description is applied before the icon. The icon uses
                // navigationIcon and falls back to defaultNavigationIcon.
                if ((options & 4) != 0) {
                    this.updateNavigationContentDescription();
                }

                if ((this.displayOptions & 4) != 0) {
                    this.toolbar.setNavigationIcon((this.navigationIcon != null) ? this.navigationIcon : this.defaultNavigationIcon);
                } else {
                    this.toolbar.setNavigationIcon(null);
                }
            }

            // A change in either bit 1 or bit 2 redraws the logo.
            if ((changed & 3) != 0) {
                this.updateLogo();
            }

            if ((changed & 8) != 0) {
                if ((options & 8) != 0) {
                    this.toolbar.setTitle(this.title);
                    this.toolbar.setSubtitle(this.subtitle);
                } else {
                    this.toolbar.setTitle(null);
                    this.toolbar.setSubtitle(null);
                }
            }

            // With no custom view, a change in bit 16 only updates the mask.
            if ((changed & 16) != 0 && this.customView != null) {
                if ((options & 16) != 0) {
                    this.toolbar.addView(this.customView);
                } else {
                    this.toolbar.removeView(this.customView);
                }
            }

        }
    }

    public final void updateNavigationContentDescription() {
        // Does nothing while bit 4 is off. An empty stored description falls back to the resource
        // id in navDescResId.
        if ((this.displayOptions & 4) != 0) {
            if (TextUtils.isEmpty(this.navigationContentDescription)) {
                this.toolbar.setNavigationContentDescription(this.navDescResId);
            } else {
                this.toolbar.setNavigationContentDescription(this.navigationContentDescription);
            }
        }
    }

    public final void updateLogo() {
        Drawable drawable = null;
        // With bit 2 off, the logo is set to null. With bits 2 and 1 on, the logo is used if
        // present, otherwise the icon. With only bit 2 on, the icon is used.
        if ((this.displayOptions & 2) != 0) {
            if ((this.displayOptions & 1) != 0) {
                drawable = this.logo != null ? this.logo : this.icon;
            } else {
                drawable = this.icon;
            }
        }
        toolbar.setLogo(drawable);
    }
}
