/*
 * A dashboard tile that inflates its layout, then takes an icon drawable and a label string from
 * XML attributes and puts them in its image and text views.
 */
package id.lanmerio.whitelabel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.StyleableAttrs;

public final class CpHomeDashboard extends ConstraintLayout {
   public CpHomeDashboard(Context context, AttributeSet attrs) {
      super(context, attrs);
      inflate(this.getContext(), 2131558448, this);
      TypedArray array = this.getContext().obtainStyledAttributes(attrs, StyleableAttrs.attrIdsA, 0, 0);
      String labelValue = array.getString(1);
      Drawable iconValue = array.getDrawable(0);
      // Recycling is safe at this point because the label and icon were already read out of the
      // array. If the attribute is missing, the icon is null and the label is null, and the views
      // show nothing.
      array.recycle();
      ((ImageView) this.findViewById(2131362378)).setImageDrawable(iconValue);
      ((TextView) this.findViewById(2131363133)).setText(labelValue);
   }
}
