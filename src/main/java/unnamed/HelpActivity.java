package unnamed;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen the web home opens for its MOBILE_PAGE_KASIR link. The first commit holds no code or layout
 * for it: a plain titled screen stands in (README, "Placeholders").
 */
public final class HelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle("Kasir");
        this.setContentView(new FrameLayout(this));
    }
}
