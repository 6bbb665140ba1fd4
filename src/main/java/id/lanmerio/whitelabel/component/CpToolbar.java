/*
 * A toolbar with a title, a back button, a "more" button and a "more" layout. Their text, colour,
 * visibilities and icon come from XML attributes and are pushed onto the views by refresh. The
 * title, colour, back-visibility and drawable setters each call refresh. setActivity and
 * setFragmentActivity replace the back click listener and attach it to the button at once.
 */
package id.lanmerio.whitelabel.component;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import unnamed.ActionClickListener;
import unnamed.StyleableAttrs;
import unnamed.ToolbarClickListener;

public final class CpToolbar extends LinearLayout {
   public String title;
   /**
    * -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
    */
   public int titleColor = -1;
   public int toolbarBackVisibility = 8;
   public int moreButtonVisibility;
   public int moreLayoutVisibility;
   public boolean showBackButton;
   public boolean onBackHideBack;
   public OnClickListener onBackClick;
   public Drawable toolbarMoreDrawable;

   public CpToolbar(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.moreButtonVisibility = 8;
      this.moreLayoutVisibility = 8;
      // Back-button defaults: enabled, with a ToolbarClickListener until another listener replaces
      // it.
      this.showBackButton = true;
      this.onBackClick = new ToolbarClickListener(this, 1);
      inflate(this.getContext(), 2131558460, this);
      TypedArray array = this.getContext().obtainStyledAttributes(attrs, StyleableAttrs.attrIdsE, 0, 0);
      this.title = array.getString(3);
      // setTitleColor already calls refresh, at a point where the visibilities below still hold
      // their defaults. The final refresh call in the constructor applies the values read from
      // XML.
      this.setTitleColor(array.getColor(4, this.titleColor));
      this.toolbarBackVisibility = array.getInteger(5, this.toolbarBackVisibility);
      this.moreButtonVisibility = array.getInteger(7, this.moreButtonVisibility);
      this.moreLayoutVisibility = array.getInteger(6, this.moreLayoutVisibility);
      // The attribute is inverted. When it is absent, the default !true = false gives
      // showBackButton = true. When it is set to true, showBackButton becomes false and refresh
      // attaches no back listener.
      this.showBackButton = !array.getBoolean(2, !this.showBackButton);
      if (array.hasValue(0)) {
         this.setToolbarMoreDrawable(array.getDrawable(0));
         Drawable moreDrawable = this.getToolbarMoreDrawable();
         if (moreDrawable != null) {
            // Setting the callback lets an animated or state-changing drawable invalidate this
            // toolbar.
            moreDrawable.setCallback(this);
         }
      }

      array.recycle();
      this.refresh();
   }

   public final void refresh() {
      TextView titleView = (TextView) this.findViewById(2131363047);
      titleView.setText(this.getTitle());
      titleView.setVisibility(0);
      titleView.setTextColor(this.getTitleColor());
      // Only the click listener depends on showBackButton. The button's visibility always follows
      // toolbarBackVisibility.
      if (this.showBackButton) {
         ((ImageButton) this.findViewById(2131363043)).setOnClickListener(this.onBackClick);
      }

      ((ImageButton) this.findViewById(2131363043)).setVisibility(this.toolbarBackVisibility);
      ImageButton moreButton = (ImageButton) this.findViewById(2131363046);
      int moreVisibility = this.moreButtonVisibility;
      moreButton.setVisibility(moreVisibility);
      // When the more button is VISIBLE (0), the more layout is forced to GONE. In every other
      // case the layout uses moreLayoutVisibility and gets its own click listener.
      if (moreVisibility == 0) {
         ((LinearLayout) this.findViewById(2131362008)).setVisibility(8);
      } else {
         LinearLayout moreLayout = (LinearLayout) this.findViewById(2131362008);
         if (moreLayout != null) {
            moreLayout.setVisibility(this.moreLayoutVisibility);
            moreLayout.setOnClickListener(new ToolbarClickListener(this, 0));
         }
      }

      // A null drawable leaves the button's current image in place rather than clearing it.
      Drawable drawable = this.getToolbarMoreDrawable();
      if (drawable != null) {
         ((ImageButton) this.findViewById(2131363046)).setImageDrawable(drawable);
      }

   }

   public final OnClickListener getOnBackClick() {
      return this.onBackClick;
   }

   public final boolean getOnBackHideBack() {
      return this.onBackHideBack;
   }

   public final String getTitle() {
      return this.title;
   }

   public final int getTitleColor() {
      return this.titleColor;
   }

   public final int getToolbarBackVisibility() {
      return this.toolbarBackVisibility;
   }

   public final Drawable getToolbarMoreDrawable() {
      return this.toolbarMoreDrawable;
   }

   /**
    * The listener is attached right away, without refresh and whatever showBackButton is.
    */
   public final void setActivity(Activity a) {
      this.onBackClick = new ActionClickListener(7, a);
      ((ImageButton) this.findViewById(2131363043)).setOnClickListener(this.onBackClick);
   }

   public final void setFragmentActivity(FragmentActivity f) {
      this.onBackClick = new ActionClickListener(8, f);
      ((ImageButton) this.findViewById(2131363043)).setOnClickListener(this.onBackClick);
   }

   /**
    * Only stores the listener. It reaches the button on the next refresh, and only if
    * showBackButton is true.
    */
   public final void setOnBackClick(OnClickListener listener) {
      this.onBackClick = listener;
   }

   /**
    * Stored and returned only. Nothing in this class reads it.
    */
   public final void setOnBackHideBack(boolean value) {
      this.onBackHideBack = value;
   }

   public final void setTitle(String value) {
      this.title = value;
      this.refresh();
   }

   public final void setTitleColor(int value) {
      this.titleColor = value;
      this.refresh();
   }

   public final void setToolbarBackVisibility(int value) {
      this.toolbarBackVisibility = value;
      this.refresh();
   }

   public final void setToolbarMoreDrawable(Drawable value) {
      this.toolbarMoreDrawable = value;
      this.refresh();
   }
}
