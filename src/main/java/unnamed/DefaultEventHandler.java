/*
 * Event handler that forwards each event to Notifier.send with target, the EventCodes description
 * of the reference code and the event's details.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

public class DefaultEventHandler
extends BaseHandler
{
    public DefaultEventHandler() { super(); }

    public DefaultEventHandler(WindowInsetsCompat base) {
        super(base);
    }

    @Override
    public void onEvent(int reference, EventInfo info) {
        Notifier.send(target, EventCodes.describe(reference), info.details());
    }
}
