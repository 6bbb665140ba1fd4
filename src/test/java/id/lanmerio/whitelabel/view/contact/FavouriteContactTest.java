/*
 * Robolectric tests of ContactActivity, the favourite-contact page opened from the prepaid
 * purchase and from a direct intent. contactsFrom clicks a purchase button, checks that the click
 * asked for ContactActivity for a result, and builds that activity from the same intent. Each test
 * then passes the contact page's result code and data back to the purchase with receiveResult,
 * which is how a picked or newly added favourite reaches the purchase's number field. The server's
 * contact list, read through AppRun.post on api/cf/contacts with the stored account token,
 * confirms what was saved or renamed.
 */
package id.lanmerio.whitelabel.view.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.account.AccountPagesTest;
import id.lanmerio.whitelabel.view.purchase.PrepaidPurchaseTest;

/** The favourite contacts (ContactActivity): picked or added from a purchase's number field, edited from the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FavouriteContactTest {
    /** The favourite contacts a purchase's button opens, then their result handed back to the purchase. */
    static Activity contactsFrom(Activity purchase, int button) throws Exception {
        // Clearing the recorded starts first means the intent read next is the one this click
        // started, not one left from an earlier step.
        shadowOf(AppRun.app()).clearNextStartedActivities();
        purchase.findViewById(button).performClick();
        Intent open = shadowOf(purchase).getNextStartedActivityForResult().intent;
        // The intent is reused as it stands, so the built activity sees the extras the purchase
        // set.
        assertEquals(ContactActivity.class.getName(), open.getComponent().getClassName());
        // setup runs create, start and resume, so the list loads as it would on screen.
        return Robolectric.buildActivity(ContactActivity.class, open).setup().get();
    }

    @Test
    public void aFavouritePickedOrAddedFromAPurchaseFillsItsNumberField() throws Exception {
        // The home's Pulsa tile opens the prepaid purchase.
        Activity purchase = PrepaidPurchaseTest.fromTile(AppRun.PHONE, AppRun.PIN, 0, "Pulsa");
        TextView field = purchase.findViewById(R.id.destination_number);
        assertTrue(AppRun.waitFor(() -> purchase.findViewById(R.id.favorite_contact_card).isShown()));

        // The favourite card: the list, a tap on its first favourite.
        Activity contacts = contactsFrom(purchase, R.id.favorite_contact_card);
        RecyclerView list = contacts.findViewById(R.id.rvContactList);
        // The first row exists only once the list has loaded and been laid out, so waitFor polls
        // for its view holder.
        assertTrue(AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        // In each row, text2 holds the number and text1 the name; the edit test below reads text1.
        String number = ((TextView) row.findViewById(android.R.id.text2)).getText().toString();
        assertTrue(number.startsWith("08"));
        row.performClick();
        // A tap on a row finishes the contact page at once. Its result is then read from the
        // shadow and delivered by hand.
        assertTrue(contacts.isFinishing());
        // contacts.getIntent() is the purchase's original request, which receiveResult matches the
        // result against.
        shadowOf(purchase).receiveResult(contacts.getIntent(), shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals(number, field.getText().toString());

        // The shortcut: without a name the stand-in refuses it and the sheet tells why; named, a new
        // favourite is saved at the stand-in and its number fills the field.
        Activity form = contactsFrom(purchase, R.id.favorite_shortcut);
        ((TextView) form.findViewById(R.id.inputNewEmailAddress)).setText("081377778888");
        // This first add has a number but no name, so the server's required-name message is
        // expected.
        form.findViewById(R.id.addButton).performClick();
        assertTrue(AppRun.waitFor(() -> AccountPagesTest.shows("Nama wajib diisi.")));
        AccountPagesTest.close("OK");
        AppRun.idle();
        // After the refusal the form stays open, so the same form takes a name and is submitted
        // again.
        assertFalse(form.isFinishing());
        ((TextView) form.findViewById(R.id.inputNewName)).setText("Budi");
        form.findViewById(R.id.addButton).performClick();
        // waitFor on isFinishing covers the server round trip before the form closes itself.
        assertTrue(AppRun.waitFor(form::isFinishing));
        shadowOf(purchase).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("081377778888", field.getText().toString());
        String token = AppRun.app().getSharedPreferences("account", 0).getString("token", null);
        // Posting null to the contacts endpoint reads the list back. Finding the new number there
        // proves the save reached the server, not just the field.
        assertTrue(AppRun.post("api/cf/contacts", null, token).toString().contains("081377778888"));
    }

    @Test
    public void aFavouriteTappedInTheListIsEditedInItsForm() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        // As the web home's MOBILE_CF_CONTACTFAVORITE link opens it.
        Activity contacts = Robolectric.buildActivity(ContactActivity.class, new Intent(main, ContactActivity.class).putExtra("page", 2131361885)).setup().get();
        RecyclerView list = contacts.findViewById(R.id.rvContactList);
        assertTrue(AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
        // Each laid-out row whose name matches is clicked. findViewHolderForAdapterPosition
        // returns null for rows that are not laid out, so the whole list has to fit on screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.view.View row = list.findViewHolderForAdapterPosition(i).itemView;
            if ("Rina".contentEquals(((TextView) row.findViewById(android.R.id.text1)).getText())) {
                row.performClick();
            }
        }
        // Idling lets the click open the edit form inside the same activity before its fields are
        // read.
        AppRun.idle();

        TextView name = contacts.findViewById(R.id.inputNewName);
        assertEquals("Rina", name.getText().toString());
        // The form comes filled with the tapped favourite's saved name and number.
        assertEquals("085711112222", ((TextView) contacts.findViewById(R.id.inputNewEmailAddress)).getText().toString());
        name.setText("Bu Rina");
        contacts.findViewById(R.id.addButton).performClick();
        String token = AppRun.app().getSharedPreferences("account", 0).getString("token", null);
        // The server list is polled until the new name appears. A failed read counts as not yet,
        // and the poll tries again.
        assertTrue(AppRun.waitFor(() -> {
            try {
                return AppRun.post("api/cf/contacts", null, token).toString().contains("Bu Rina");
            } catch (Exception e) {
                return false;
            }
        }));
        // The same contact (same number) under its new name, not a second one.
        assertFalse(AppRun.post("api/cf/contacts", null, token).toString().contains("\"Rina\""));
    }
}
