/*
 * A Function0 whose caseIndex, fixed at construction, selects what invoke() does for the given
 * activity. Index 0 reports the activity fully drawn, 1 builds a lifecycle helper, 2 creates a
 * NavigationEventHandler and registers it with the activity's dispatcher, and 3 builds a
 * ViewModelFactory. Any other index builds an ActionDispatcher. Cases 1 to 3 and the default build
 * a new object on each call.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.Lifecycle;

public final class ComponentInitializer implements Function0 {
    public final int caseIndex;
    public final GoogleIdOptionRequest activity;

    public ComponentInitializer(
            GoogleIdOptionRequest activity,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                GoogleIdOptionRequest activity = this.activity;
                activity.reportFullyDrawn();
                return Unit.INSTANCE;
            }
            case 1: {
                GoogleIdOptionRequest componentActivity = this.activity;
                return LifecycleHelper.createForActivity(componentActivity);
            }
            case 2: {
                GoogleIdOptionRequest activity = this.activity;
                NavigationEventHandler handler = new NavigationEventHandler();
                activity.getNavigationEventDispatcher().addHandler(handler);
                return handler;
            }
            case 3: {
                GoogleIdOptionRequest componentActivity = this.activity;
                return new ViewModelFactory(
                        componentActivity.getApplication(),
                        componentActivity,
                        componentActivity.getIntent() != null ? componentActivity.getIntent().getExtras() : null);
            }
            default: {
                GoogleIdOptionRequest componentActivity = this.activity;
                ActionDispatcher actionDispatcher = new ActionDispatcher(new ActivityAction(componentActivity, 0));
                // Below API 33 the dispatcher is returned without any lifecycle observer.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Observers are registered on the main thread only
                    if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        // Off the main thread the registration is posted to the main looper, so
                        // the observer may be attached only after this call has already returned
                        // the dispatcher.
                        new Handler(Looper.getMainLooper()).post(new ActivityTask(17, componentActivity, actionDispatcher));
                    } else {
                        Lifecycle lifecycle = componentActivity.getLifecycle();
                        DispatcherObserver observer = new DispatcherObserver(0, actionDispatcher, componentActivity);
                        lifecycle.addObserver(observer);
                    }
                }
                return actionDispatcher;
            }
        }
    }
}
