/*
 * A top-up amount picker. It pairs a text input with a RecyclerView of preset amounts taken from
 * an XML text-array attribute. The input gets two text watchers, one that delegates back to this
 * view and one that validates into the validation TextView. The adapter receives the same input
 * through an ActionDispatcher. getNominal reads the typed amount and shows an error message when
 * it is empty.
 */
package id.lanmerio.whitelabel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import unnamed.ActionDispatcher;
import unnamed.ApiConfig;
import unnamed.DelegatingTextWatcher;
import unnamed.MultiTypeAdapter;
import unnamed.NominalValidationWatcher;
import unnamed.Binder2;
import unnamed.StyleableAttrs;

public final class CpNominalSelector extends ConstraintLayout {
   /**
    * Listener slot, set by callers and only stored and returned here.
    */
   public Binder2 onNominalChanged;
   public final CharSequence[] nominals;
   public final TextView nominalValidation;

   public CpNominalSelector(Context context, AttributeSet attrs) {
      super(context, attrs);
      inflate(this.getContext(), 2131558451, this);
      TypedArray array = this.getContext().obtainStyledAttributes(attrs, StyleableAttrs.standaloneAttrs, 0, 0);
      // TypedArray.getTextArray returns null when the attribute is missing, and that null is
      // passed straight to the adapter.
      this.nominals = array.getTextArray(0);
      array.recycle();
      TextInputEditText nominalInput = (TextInputEditText) this.findViewById(2131363162);
      this.nominalValidation = (TextView) this.findViewById(2131363163);
      if (nominalInput != null) {
         nominalInput.setTypeface(ApiConfig.loadTypeface(this.getContext()));
      }

      if (nominalInput != null) {
         // The delegating watcher is registered first, so it is notified before the validation
         // watcher on each edit.
         nominalInput.addTextChangedListener(new DelegatingTextWatcher(0, this));
      }

      if (nominalInput != null) {
         nominalInput.addTextChangedListener(new NominalValidationWatcher(this.getContext(), nominalInput, this.nominalValidation));
      }

      TextInputEditText adapterInput = (TextInputEditText) this.findViewById(2131363162);
      RecyclerView nominalList = (RecyclerView) this.findViewById(2131362138);
      if (nominalList != null) {
         nominalList.setAdapter(new MultiTypeAdapter(this.nominals, new ActionDispatcher(adapterInput, this), 12));
      }

   }

   /**
    * Returns the current text or null. For example, "" becomes null and shows the error message,
    * while "50000" is returned as is and leaves the validation view unchanged.
    */
   public final String getNominal() {
      TextInputEditText nominalInput = (TextInputEditText) this.findViewById(2131363162);
      String nominal = null;
      Editable text;
      if (nominalInput != null && (text = nominalInput.getText()) != null) {
         nominal = text.toString();
      }

      // An empty string is treated like a missing one, so callers only need to check for null.
      if (nominal != null && nominal.length() == 0) {
         nominal = null;
      }

      if (nominal == null) {
         TextView validation = this.nominalValidation;
         Context validationContext = validation.getContext();
         validation.setTextColor(validationContext.getColor(2131100561));
         validation.setVisibility(0);
         validation.setText(validation.getContext().getString(2132017292));
      }

      return nominal;
   }

   public final Binder2 getOnNominalChanged() {
      return this.onNominalChanged;
   }

   public final void setOnNominalChanged(Binder2 listener) {
      this.onNominalChanged = listener;
   }
}
