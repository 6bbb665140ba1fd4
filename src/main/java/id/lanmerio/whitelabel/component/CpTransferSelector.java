/*
 * A layout-backed view that inflates its own children and, when the label view is present, makes
 * the tail of the label text a coloured clickable span. The constructor also creates a
 * TransferListener and gives it an ActiveCounter tied to this view. Setters can later replace the
 * sheet and store a view model, which this class only holds.
 */
package id.lanmerio.whitelabel.component;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import kotlin.text.StringsKt;
import unnamed.ColoredClickableSpan;
import unnamed.TransferViewModel;
import unnamed.TransferListener;
import unnamed.ActiveCounter;

public final class CpTransferSelector extends ConstraintLayout {
   public ActiveCounter onItemClickListener;
   public TransferListener cpDfDepositSheet;
   public TransferViewModel secureTransferViewModel;

   public CpTransferSelector(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Inflating with this view as root attaches the layout as children, so the findViewById
      // lookups below search inside this view.
      View.inflate(getContext(), 2131558462, this);
      if(findViewById(2131362524) != null) {
         TextView vt = this.findViewById(2131362524);
         SpannableString content = new SpannableString(vt.getText());
         String argx = getContext().getString(2132017294);
         // style the label from the matched text to its end
         int startIndex = StringsKt.indexOf(content, argx, 0, false);
         int endIndex = content.length();
         Context context1 = this.getContext();
         // The span runs from where the resource string first occurs, matched case-sensitively, to
         // the end of the text. For example, in a 30-character label whose match starts at 18,
         // characters 18 to 29 are styled.
         content.setSpan(new ColoredClickableSpan(Objects.requireNonNull(context1), 2131296263), startIndex, endIndex, 18);
         vt.setText(content);
      }

      this.cpDfDepositSheet = (new TransferListener(Objects.requireNonNull(this.getContext())));
      CpTransferSelector that = this;
      // Only the listener built here gets this counter; a sheet passed later to
      // setCpDfDepositSheet keeps whatever counter it already has.
      this.cpDfDepositSheet.counter = new ActiveCounter(that);
   }

   public final void setSecureTransferViewModel(TransferViewModel secureTransferViewModel) {
      this.secureTransferViewModel = secureTransferViewModel;
   }

   public final TransferViewModel getSecureTransferViewModel() {
      return this.secureTransferViewModel;
   }

   public final void setOnItemClickListener(ActiveCounter listener) {
      this.onItemClickListener = listener;
   }

   public final TransferListener getCpDfDepositSheet() {
      return this.cpDfDepositSheet;
   }

   public final void setCpDfDepositSheet(TransferListener sheet) {
      this.cpDfDepositSheet = sheet;
   }
}
