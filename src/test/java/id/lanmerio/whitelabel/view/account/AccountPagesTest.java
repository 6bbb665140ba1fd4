package id.lanmerio.whitelabel.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;

/** The account tab's pages, each opened from its menu as the user opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AccountPagesTest {
    /** Signed in as the account, the account tab's menu row with this label tapped: the page. */
    static AccountActivity page(String phone, String pin, String label) throws Exception {
        AppRun.signedIn(phone, pin);
        Activity main = AppRun.start();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.action_or_destination_0038);
        View[] row = new View[1];
        assertTrue(AppRun.waitFor(() -> (row[0] = row(main, label)) != null));
        row[0].performClick();
        Intent intent = shadowOf(AppRun.app()).getNextStartedActivity();
        return Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
    }

    private static View row(Activity main, String label) {
        LinearLayout menu = (LinearLayout) AppRun.view(main, "account_menu");
        for (int i = 0; menu != null && i < menu.getChildCount(); i++) {
            if (label.contentEquals(((TextView) menu.getChildAt(i)).getText())) {
                return menu.getChildAt(i);
            }
        }
        return null;
    }

    static void text(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The confirmation dialog shown last, answered "Ya". */
    static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Whether the dialog or sheet shown last holds this text. */
    static boolean shows(String text) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && holds(dialog.getWindow().getDecorView(), text);
    }

    static boolean holds(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (holds(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void changePasswordRefusesAWrongOldOneThenSavesTheNew() throws Exception {
        AccountActivity page = page(AppRun.PHONE, AppRun.PIN, "Ubah Kata Sandi");
        text(page, R.id.edt_password, "salah12345");
        text(page, R.id.password, "Baru#2026x");
        text(page, R.id.re_password, "Baru#2026x");
        page.findViewById(R.id.btn_simpan).performClick();
        confirm();
        TextView oldError = page.findViewById(R.id.txv_password_lama_validation);
        assertTrue(AppRun.waitFor(oldError::isShown));
        assertEquals("Password lama salah.", oldError.getText().toString());

        text(page, R.id.edt_password, "rahasia123");
        page.findViewById(R.id.btn_simpan).performClick();
        confirm();
        assertTrue(AppRun.waitFor(() -> shows("Password berhasil diubah.")));
    }
}
