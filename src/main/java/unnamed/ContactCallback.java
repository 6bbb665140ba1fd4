package unnamed;

import android.os.Bundle;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.contact.ListContactsFragment;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callbacks of ListContactsFragment: 0 a tapped contact goes back to a purchase as its number,
 * or opens the contact form with its id,
 * name and number (ContactFormArgs email), 1 the view model's errors are shown as a toast.
 */
public final class ContactCallback implements Function1<Object, Object> {
    public final ListContactsFragment target;
    public final int caseIndex;

    public ContactCallback(ListContactsFragment target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0: {
                JsonObject contact = (JsonObject) value;
                // Opened from a purchase, the tapped contact's number goes back as the result's
                // "value", which the purchase puts into its number field.
                if ("Purchase".equals(this.target.getViewModel().fromSource)) {
                    android.app.Activity activity = this.target.requireActivity();
                    activity.setResult(android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("value", stringOf(contact.get("phone"))));
                    activity.finish();
                    break;
                }
                Bundle args = new Bundle();
                args.putInt("id", intOf(contact.get("id")));
                args.putString("name", stringOf(contact.get("name")));
                args.putString("email", stringOf(contact.get("phone")));
                NavHostFragment.findNavController(this.target).navigate(R.id.contactFormFragment, args);
                break;
            }
            default: {
                Collection errors = (Collection) value;
                if (errors != null && !errors.isEmpty()) {
                    Toast.makeText(this.target.requireContext(), String.valueOf(errors.iterator().next()), Toast.LENGTH_SHORT).show();
                }
            }
        }
        return Unit.INSTANCE;
    }

    private static int intOf(JsonElement element) {
        return element == null || element.isJsonNull() ? 0 : element.getAsInt();
    }

    private static String stringOf(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
