/*
 * Drives the report form end to end. It signs in and reaches the form through the account tab
 * helper in LinksTest, then takes the ReportFragment as the primary navigation fragment of the
 * form's NavHostFragment. It picks the second category from the fragment's bottom sheet and tries
 * to send. A save with an empty detail must show the server's refusal under the field. Each of two
 * saves with text must then show the sent dialog and clear the detail field, and that dialog is
 * closed before the next save.
 */
package id.lanmerio.whitelabel.view.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.account.AccountPagesTest;

/** The report form, opened from the account tab in LinksActivity: a category and a text sent to the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ReportTest {
    @Test
    public void aReportWithoutTextIsRefusedThenTwoAreSent() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity links = id.lanmerio.whitelabel.LinksTest.fromAccountTab(AppRun.start(), "Laporkan Masalah");
        // The host is looked up by a literal id rather than through R. The report fragment is
        // whichever destination the host's child manager marks as primary, and the cast fails if
        // that is not a ReportFragment.
        NavHostFragment host = (NavHostFragment) ((LinksActivity) links).getSupportFragmentManager().findFragmentById(2131362633);
        ReportFragment report = (ReportFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Categories reach the sheet's adapter asynchronously. Waiting for four items keeps the
        // later tap on row 1 from landing on an empty list.
        assertTrue(AppRun.waitFor(() -> report.getSheet().adapter.getItemCount() == 4));

        links.findViewById(R.id.editTextCategory).performClick();
        AppRun.idle();
        assertTrue(report.getSheet().isShowing());
        // The sheet's list is taken as the first child of the Material bottom-sheet container, so
        // any other view placed first there would break this cast.
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) report.getSheet().findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Deposit belum masuk", ((TextView) links.findViewById(R.id.editTextCategory)).getText().toString());

        // Without text the stand-in refuses the report and the field's error shows.
        links.findViewById(R.id.btn_save).performClick();
        TextView error = links.findViewById(R.id.labelErrorChat);
        assertTrue(AppRun.waitFor(() -> error.isShown()));
        assertEquals("Keterangan wajib diisi.", error.getText().toString());

        TextView detail = links.findViewById(R.id.editTextDetail);
        for (String text : new String[] {"Saldo belum bertambah", "Sudah dua jam"}) {
            detail.setText(text);
            links.findViewById(R.id.btn_save).performClick();
            assertTrue(AppRun.waitFor(() -> AccountPagesTest.shows("Laporan terkirim, tim kami akan menghubungi kamu.")));
            // A successful send clears the field, so each pass of the loop starts from an empty
            // detail and sets its own text.
            assertEquals("", detail.getText().toString());
            // The dialog is closed by its OK button before the next pass, so the next shows check
            // must find a fresh dialog.
            AccountPagesTest.close("OK");
            AppRun.idle();
        }
    }
}
