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

/** The favourite contacts (ContactActivity) as a purchase opens them: page 2131361885, FROM "Purchase". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FavouriteContactTest {
    @Test
    public void aFavouritePickedOrAddedFromAPurchaseReturnsItsNumber() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        Intent intent = new Intent(main, ContactActivity.class).putExtra("page", 2131361885).putExtra("FROM", "Purchase");
        Activity contacts = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
        RecyclerView list = contacts.findViewById(R.id.rvContactList);
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null));
        TextView number = list.findViewHolderForAdapterPosition(0).itemView.findViewById(android.R.id.text2);
        assertEquals("085711112222", number.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(contacts.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(contacts).getResultCode());
        assertEquals("085711112222", shadowOf(contacts).getResultIntent().getStringExtra("value"));

        // A new favourite (page 2131361884) is saved at the stand-in and its number goes back too.
        Activity form = Robolectric.buildActivity(ContactActivity.class, new Intent(main, ContactActivity.class)
                .putExtra("page", 2131361884).putExtra("FROM", "Purchase")).setup().get();
        ((TextView) form.findViewById(R.id.inputNewName)).setText("Budi");
        ((TextView) form.findViewById(R.id.inputNewEmailAddress)).setText("081377778888");
        form.findViewById(R.id.addButton).performClick();
        assertTrue(AppRun.waitFor(form::isFinishing));
        assertEquals("081377778888", shadowOf(form).getResultIntent().getStringExtra("value"));
        String token = AppRun.app().getSharedPreferences("account", 0).getString("token", null);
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
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.view.View row = list.findViewHolderForAdapterPosition(i).itemView;
            if ("Rina".contentEquals(((TextView) row.findViewById(android.R.id.text1)).getText())) {
                row.performClick();
            }
        }
        AppRun.idle();

        TextView name = contacts.findViewById(R.id.inputNewName);
        assertEquals("Rina", name.getText().toString());
        assertEquals("085711112222", ((TextView) contacts.findViewById(R.id.inputNewEmailAddress)).getText().toString());
        name.setText("Bu Rina");
        contacts.findViewById(R.id.addButton).performClick();
        String token = AppRun.app().getSharedPreferences("account", 0).getString("token", null);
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
