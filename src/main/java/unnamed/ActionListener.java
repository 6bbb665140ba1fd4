package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.whitelabel.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

/**
 * The main screen's callbacks, by case id: 0 an info id posted to idSource opens its info sheet;
 * 1 the exit dialog's "Ya" closes the app; 2 Back steps back in the navigation graph, or at its
 * start asks to exit; 3 the balance arriving hides the loading view; 4 an activity a tab asks for
 * starts through the result launcher.
 */
public final class ActionListener implements Function0, Function1 {
    public final MainActivity activity;
    public final int caseIndex;

    public ActionListener(MainActivity activity, int caseIndex) {
        this.activity = activity;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // Case 1: the exit was confirmed.
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        MainActivity activity = this.activity;
        switch (this.caseIndex) {
            case 0:
                if (value != null) {
                    Number id = (Number) value;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                            kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> ApiCallCoroutineKt.loadInfoSheet(activity, id, continuation));
                }
                break;
            case 1:
                // The dialog hands TRUE for "Ya" and FALSE for "Tidak"; only "Ya" closes the app.
                if (Boolean.TRUE.equals(value)) {
                    return this.invoke();
                }
                break;
            case 2:
                NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_034a);
                NavController controller = host != null ? host.getNavController() : null;
                if (controller != null && controller.getPreviousBackStackEntry() != null) {
                    controller.navigateUp();
                } else if (activity.exitDialog != null) {
                    activity.exitDialog.show();
                }
                break;
            case 3:
                activity.setLoadingVisibility(8);
                break;
            default:
                activity.activityResultLauncher.launch(value);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
