package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * A listener for a finished Play services task (such as the Firebase Messaging token request):
 * the finished task is handed to onSubscriptionResult.
 */
public interface TaskCompleteListener extends OnCompleteListener {
    void onSubscriptionResult(Task result);

    @Override
    default void onComplete(Task task) {
        onSubscriptionResult(task);
    }
}
