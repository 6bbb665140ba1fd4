package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the start, camera and printer screens; statusBarView is the spacer under the status bar. */
public abstract class BaseActivity extends AppCompatActivity {
    public View statusBarView;
}
