/*
 * Robolectric tests of the outlet name-and-logo page in AccountActivity. pick drives the page's
 * image picker from start to finish: it clicks whichever image button exists, writes a real PNG of
 * the requested size to the cache dir, serves that file through the shadow content resolver and
 * returns its Uri as the picker's result. brandImage reads the customer's brand_image field and
 * maps an absent field or JSON null to null. One test uploads a logo with a new name and then
 * removes it. The other checks that a too-wide image and a portrait image are refused, and that a
 * later save sends the name with no image.
 */
package id.lanmerio.whitelabel.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;

/** The outlet's logo on the "Nama dan Logo Outlet" page: picked from the gallery, sent with the name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutletLogoTest {
    /**
     * The image picker the page opens, answered as the gallery answers: a content Uri of a PNG of
     * this size, which the test writes.
     */
    static void pick(AccountActivity page, int width, int height) throws Exception {
        // Without a logo the placeholder view is present and is the one clicked. Once a logo is
        // shown the change button is clicked instead, so the lookup by name picks whichever view
        // exists.
        page.findViewById(AppRun.view(page, "placeholder_image") != null ? R.id.placeholder_image : R.id.btn_change_image).performClick();
        // getNextStartedActivityForResult pops the request this click started, so the intent
        // checked here and answered below belongs to the picker.
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // The file name carries the size, so each picked size gets its own file: pick(page, 600,
        // 300) writes logo600x300.png.
        java.io.File file = new java.io.File(page.getCacheDir(), "logo" + width + "x" + height + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect; only the width and
            // height differ between calls.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Width and height are joined without a separator: 600 by 300 gives a Uri ending in
        // /media/600300.
        Uri uri = Uri.parse("content://media/external/images/media/" + width + height);
        // The supplier opens a fresh stream on every call. A supplier cannot throw a checked
        // exception, so a missing file is rethrown unchecked.
        shadowOf(page.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new java.io.FileInputStream(file);
            } catch (java.io.FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        // RESULT_OK with the Uri as data is the gallery's answer. AppRun.idle lets the work that
        // follows the result run before the caller asserts.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        AppRun.idle();
    }

    static String brandImage() throws Exception {
        com.google.gson.JsonElement image = AccountPagesTest.customer().get("brand_image");
        // A missing key and an explicit JSON null both mean no logo, so callers compare with null
        // in either case.
        return image == null || image.isJsonNull() ? null : image.getAsString();
    }

    /** A logo picked from the gallery is uploaded with the name (multipart); removed, the next save drops it. */
    @Test
    public void outletLogoIsUploadedThenRemoved() throws Exception {
        AppRun.member("081377770200", "112233", 0);
        AccountActivity page = AccountPagesTest.page("081377770200", "112233", "Nama dan Logo Outlet");
        pick(page, 600, 300);
        // The remove button's presence shows that the 600 by 300 landscape pick was accepted.
        assertTrue(AppRun.view(page, "btn_remove_image") != null);
        AccountPagesTest.text(page, R.id.input_outlet, "Toko Logo Baru");
        page.findViewById(R.id.btn_save).performClick();
        AccountPagesTest.confirm();
        assertTrue(AppRun.waitFor(() -> AccountPagesTest.shows("Data outlet disimpan.")));
        assertEquals("Toko Logo Baru", AccountPagesTest.customer().get("brand_name").getAsString());
        // The stored path is built from the customer id; for example, id 42 gives a value ending
        // in /img/brand/42.png.
        assertTrue(brandImage().endsWith("/img/brand/" + AccountPagesTest.customer().get("id").getAsInt() + ".png"));
        // The success dialog is closed before the remove click, so that click reaches the page.
        AccountPagesTest.close("OK");

        page.findViewById(R.id.btn_remove_image).performClick();
        // After removal the placeholder is back, which is also the state pick checks for when
        // choosing its button.
        assertTrue(AppRun.view(page, "placeholder_image") != null);
        page.findViewById(R.id.btn_save).performClick();
        AccountPagesTest.confirm();
        // The lambda cannot throw brandImage's checked exception, so it is rethrown unchecked.
        // waitFor keeps polling until the save reaches the server and brand_image is cleared.
        assertTrue(AppRun.waitFor(() -> {
            try {
                return brandImage() == null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
    }

    /**
     * The picked image's rules: wider than 700 px or portrait is refused with its message and not
     * sent; a save then sends the name alone.
     */
    @Test
    public void tooWideOrPortraitImagesAreRefused() throws Exception {
        AppRun.member("081377770201", "112233", 0);
        AccountActivity page = AccountPagesTest.page("081377770201", "112233", "Nama dan Logo Outlet");
        // 701 is one pixel over the 700 px width limit the message names.
        pick(page, 701, 300);
        assertTrue(AppRun.waitFor(() -> AccountPagesTest.shows("Ukuran gambar terlalu besar. Maksimal lebar gambar adalah 700px.")));
        AccountPagesTest.close("OK");
        // Idling after the close lets the dialog go away before the next pick opens the picker
        // again.
        AppRun.idle();
        // 300 wide by 400 high is the portrait case.
        pick(page, 300, 400);
        assertTrue(AppRun.waitFor(() -> AccountPagesTest.shows("Tidak bisa menggunakan gambar portrait.")));
        AccountPagesTest.close("OK");
        AppRun.idle();
        // No remove button means neither refused image was kept.
        assertEquals(null, AppRun.view(page, "btn_remove_image"));

        AccountPagesTest.text(page, R.id.input_outlet, "Toko Tanpa Logo");
        page.findViewById(R.id.btn_save).performClick();
        AccountPagesTest.confirm();
        assertTrue(AppRun.waitFor(() -> AccountPagesTest.shows("Data outlet disimpan.")));
        assertEquals("Toko Tanpa Logo", AccountPagesTest.customer().get("brand_name").getAsString());
        // The save that follows the two refusals carries no image, so brand_image stays null.
        assertEquals(null, brandImage());
    }
}
