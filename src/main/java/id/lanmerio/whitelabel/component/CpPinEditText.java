/*
 * A PIN input field that inflates its layout, reads the hint, placeholder, input type and optional
 * replacement id from XML, and applies a PIN-specific typeface. Every setter stores its value and
 * reapplies the stored input type to the edit text when it exists.
 */
package id.lanmerio.whitelabel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.DateTimeUtils;
import androidx.core.content.res.ResourcesCompat;
import unnamed.StyleableAttrs;

public final class CpPinEditText extends ConstraintLayout {
   public final EditText pinEditText;
   public String hintValue;
   public String placeholderValue;
   /**
    * Default 2 is InputType.TYPE_CLASS_NUMBER.
    */
   public int type = 2;
   public final int inputId;

   public CpPinEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
      inflate(this.getContext(), 2131558453, this);
      TypedArray array = this.getContext().obtainStyledAttributes(attrs, StyleableAttrs.inputTypeShortAttrs, 0, 0);
      // These setters run before pinEditText is assigned, so they change only the stored fields.
      // The input type reaches the view through the explicit call at the end of the constructor.
      this.setHintValue(array.getString(2));
      this.setPlaceholderValue(array.getString(3));
      this.setType(array.getInteger(0, this.type));
      this.pinEditText = (EditText) this.findViewById(2131362420);
      this.inputId = array.getResourceId(1, 0);
      array.recycle();
      // A resource id of 0 means the attribute was absent, and the inflated id is kept.
      if (this.inputId != 0) {
         if (this.pinEditText != null) {
            this.pinEditText.setId(this.inputId);
         }
      }

      if (this.pinEditText != null) {
         this.pinEditText.setTypeface(Build.VERSION.SDK_INT >= 26
               ? DateTimeUtils.loadPinTypefaceFromResources(this.getResources())
               : ResourcesCompat.getFont(this.getContext().getApplicationContext(), 2131296263));
      }

      if (this.pinEditText != null) {
         this.pinEditText.setInputType(this.getType());
      }

   }

   public final String getHintValue() {
      return this.hintValue;
   }

   public final String getPlaceholderValue() {
      return this.placeholderValue;
   }

   public final int getType() {
      return this.type;
   }

   /**
    * Stores the hint for getHintValue. The view only gets the input type again.
    */
   public final void setHintValue(String value) {
      this.hintValue = value;
      if (this.pinEditText != null) {
         this.pinEditText.setInputType(this.getType());
      }

   }

   public final void setPlaceholderValue(String value) {
      this.placeholderValue = value;
      if (this.pinEditText != null) {
         this.pinEditText.setInputType(this.getType());
      }

   }

   public final void setType(int value) {
      this.type = value;
      if (this.pinEditText != null) {
         this.pinEditText.setInputType(this.getType());
      }

   }
}
