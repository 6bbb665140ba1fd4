/*
 * A labelled text field built from a TextInputLayout and a validation TextView. XML attributes
 * supply the hint, placeholder, input type, validation visibility, text alignment, prefix text and
 * an optional replacement id. Each setter stores its value and calls updateViews, which pushes all
 * current values onto the views. showValidation and clearValidation show or hide a message, and
 * setPasswordMode switches the field to masked input with a toggle icon.
 */
package id.lanmerio.whitelabel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ChildViewProvider;
import unnamed.DateTimeUtils;
import androidx.core.content.res.ResourcesCompat;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.StyleableAttrs;

public final class CpInputEditText extends ConstraintLayout {
   public final TextInputEditText inputEditText;
   public String hintValue;
   public String placeholderValue;
   /**
    * Default input type 1 is InputType.TYPE_CLASS_TEXT.
    */
   public int type = 1;
   /**
    * Default 8 is View.GONE, so the validation line is hidden unless the attribute or a setter
    * says otherwise.
    */
   public int inputValidateVisibility = 8;
   public final Lazy inputLayoutLazy;
   public final Lazy validationTextViewLazy;
   public final int inputId;

   public CpInputEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
      // The lazies must exist before the setters below, because each setter calls updateViews,
      // which resolves the layout and validation view.
      this.inputLayoutLazy = LazyKt.lazy(new ChildViewProvider(this, 0));
      this.validationTextViewLazy = LazyKt.lazy(new ChildViewProvider(this, 1));
      inflate(this.getContext(), 2131558449, this);
      TypedArray array = this.getContext().obtainStyledAttributes(attrs, StyleableAttrs.inputTypeAttrs, 0, 0);
      // These setters run while inputEditText is still null, so their null checks skip the edit
      // text. The updateViews call at the end of the constructor reapplies the type once the field
      // is set.
      this.setHintValue(array.getString(4));
      this.setPlaceholderValue(array.getString(6));
      this.setType(array.getInteger(0, this.type));
      this.setInputValidateVisibility(array.getInteger(5, this.inputValidateVisibility));
      // This integer is passed unchanged to setTextAlignment. The default 0 is
      // View.TEXT_ALIGNMENT_INHERIT.
      int gravity = array.getInteger(1, 0);
      String prefixText = array.getString(7);
      this.inputEditText = (TextInputEditText) this.findViewById(2131362420);
      this.inputId = array.getResourceId(3, 0);
      array.recycle();
      this.getInputLayout().setPrefixText(prefixText);
      // A non-zero resource id replaces the edit text's own id, so callers can find the field by
      // that id. 0 means the attribute was absent.
      if (this.inputId != 0) {
         if (this.inputEditText != null) {
            this.inputEditText.setId(this.inputId);
         }
      }

      if (this.inputEditText != null) {
         this.inputEditText.setTextAlignment(gravity);
      }

      if (this.inputEditText != null) {
         // On API 26 and above the typeface is loaded from Resources; older versions go through
         // ResourcesCompat with the application context.
         this.inputEditText.setTypeface(Build.VERSION.SDK_INT >= 26
               ? DateTimeUtils.loadTypefaceFromResources(this.getResources())
               : ResourcesCompat.getFont(this.getContext().getApplicationContext(), 2131296261));
      }

      this.updateViews();
   }

   private TextInputLayout getInputLayout() {
      return (TextInputLayout) this.inputLayoutLazy.getValue();
   }

   private TextView getValidationTextView() {
      return (TextView) this.validationTextViewLazy.getValue();
   }

   public final String getHintValue() {
      return this.hintValue;
   }

   public final int getInputValidateVisibility() {
      return this.inputValidateVisibility;
   }

   public final String getPlaceholderValue() {
      return this.placeholderValue;
   }

   public final int getType() {
      return this.type;
   }

   /**
    * Resets the text as well as hiding the line, so a later change to the visibility alone cannot
    * bring back an old message.
    */
   public final void clearValidation() {
      TextView validationTextView = this.getValidationTextView();
      validationTextView.setText("");
      validationTextView.setVisibility(8);
   }

   public final void setPasswordMode() {
      if (this.inputEditText != null) {
         // 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, which masks the characters. A
         // later setType or updateViews call overwrites it with the stored type.
         this.inputEditText.setInputType(129);
      }

      // End icon mode 1 is the Material password toggle, which gets a custom drawable here.
      this.getInputLayout().setEndIconMode(1);
      this.getInputLayout().setEndIconDrawable(this.getResources().getDrawable(2131231188, null));
   }

   public final void setHintValue(String value) {
      this.hintValue = value;
      this.updateViews();
   }

   public final void setInputValidateVisibility(int value) {
      this.inputValidateVisibility = value;
      this.updateViews();
   }

   public final void setPlaceholderValue(String value) {
      this.placeholderValue = value;
      this.updateViews();
   }

   public final void setType(int value) {
      this.type = value;
      if (this.inputEditText != null) {
         this.inputEditText.setInputType(value);
      }

      this.updateViews();
   }

   /**
    * Reapplies every stored value, so calling it again is harmless and it can run after any
    * setter.
    */
   public final void updateViews() {
      TextInputLayout inputLayout = this.getInputLayout();
      inputLayout.setHint(this.getHintValue());
      inputLayout.setPlaceholderText(this.getPlaceholderValue());
      if (this.inputEditText != null) {
         this.inputEditText.setInputType(this.getType());
      }

      this.getValidationTextView().setVisibility(this.getInputValidateVisibility());
   }

   public final void showValidation(String message) {
      TextView validationTextView = this.getValidationTextView();
      validationTextView.setText(message);
      validationTextView.setVisibility(0);
   }
}
