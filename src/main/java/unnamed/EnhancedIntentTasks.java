package unnamed;

import android.content.Intent;

import com.google.firebase.messaging.EnhancedIntentService;

import java.lang.reflect.Method;

/**
 * Hands a finished intent back to the messaging service's own task count (EnhancedIntentService's
 * finishTask, which releases the intent's wake lock and stops the service after its last task).
 */
public final class EnhancedIntentTasks {
    private EnhancedIntentTasks() {
    }

    public static void finishTask(EnhancedIntentService service, Intent intent) {
        try {
            Method finishTask = EnhancedIntentService.class.getDeclaredMethod("finishTask", Intent.class);
            finishTask.setAccessible(true);
            finishTask.invoke(service, intent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
