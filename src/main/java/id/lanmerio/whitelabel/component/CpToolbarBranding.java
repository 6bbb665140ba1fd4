/*
 * A branding bar that inflates its layout, sets the visibility of its branding layout from an XML
 * attribute and adds an ActionClickListener to it. getImageBranding exposes the branding image
 * view.
 */
package id.lanmerio.whitelabel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.ActionClickListener;
import unnamed.StyleableAttrs;

public final class CpToolbarBranding extends LinearLayout {
   public int brandingVisibility;

   public CpToolbarBranding(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Default 8 is View.GONE, so the branding stays hidden unless the attribute sets it visible.
      this.brandingVisibility = 8;
      inflate(this.getContext(), 2131558461, this);
      TypedArray array = this.getContext().obtainStyledAttributes(attrs, StyleableAttrs.attrIdsF, 0, 0);
      this.brandingVisibility = array.getInteger(0, this.brandingVisibility);
      array.recycle();
      LinearLayout brandingLayout = (LinearLayout) this.findViewById(2131362008);
      // The visibility and the click listener are applied only when the layout exists in the
      // inflated view.
      if (brandingLayout != null) {
         brandingLayout.setVisibility(this.brandingVisibility);
         brandingLayout.setOnClickListener(new ActionClickListener(9, this));
      }

   }

   public final ImageView getImageBranding() {
      View view = this.findViewById(2131363044);
      // The cast gives null when no view with that id exists.
      return (ImageView) view;
   }
}
