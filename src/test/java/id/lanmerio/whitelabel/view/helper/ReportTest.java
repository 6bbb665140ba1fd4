package id.lanmerio.whitelabel.view.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.R;

/** The report form, opened in LinksActivity: a category and a text sent to the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ReportTest {
    @Test
    public void aReportWithACategoryAndTextIsSentAndOneWithoutTextRefused() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        Activity links = Robolectric.buildActivity(LinksActivity.class,
                new Intent(main, LinksActivity.class).putExtra("page", R.id.reportFragment)).setup().get();
        NavHostFragment host = (NavHostFragment) ((LinksActivity) links).getSupportFragmentManager().findFragmentById(2131362633);
        ReportFragment report = (ReportFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(AppRun.waitFor(() -> report.getSheet().adapter.getItemCount() == 4));

        links.findViewById(R.id.editTextCategory).performClick();
        AppRun.idle();
        assertTrue(report.getSheet().isShowing());
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) report.getSheet().findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Deposit belum masuk", ((TextView) links.findViewById(R.id.editTextCategory)).getText().toString());

        // Without text the stand-in refuses the report and the field's error shows.
        links.findViewById(R.id.btn_save).performClick();
        TextView error = links.findViewById(R.id.labelErrorChat);
        assertTrue(AppRun.waitFor(() -> error.isShown()));
        assertEquals("Keterangan wajib diisi.", error.getText().toString());

        TextView detail = links.findViewById(R.id.editTextDetail);
        detail.setText("Saldo belum bertambah");
        links.findViewById(R.id.btn_save).performClick();
        assertTrue(AppRun.waitFor(() -> detail.getText().length() == 0));
    }
}
