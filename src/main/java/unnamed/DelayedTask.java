package unnamed;

import id.lanmerio.whitelabel.service.FireMessagingService;

/**
 * Posted by FireMessagingService after a top-up notification (case 10): speaks the text once the
 * service's text-to-speech is ready, starting it on first use.
 */
public final class DelayedTask implements Runnable {
    public final int caseIndex;
    public final FireMessagingService service;
    public final String text;

    public DelayedTask(int caseIndex, FireMessagingService service, String text) {
        this.caseIndex = caseIndex;
        this.service = service;
        this.text = text;
    }

    @Override
    public final void run() {
        if (this.service.notificationHelper == null) {
            this.service.notificationHelper = new TtsManager(this.service.getApplicationContext());
            // The engine that ActionDispatcher 12 speaks with once it is ready.
            this.service.voiceEngine = this.service.notificationHelper;
        }
        this.service.notificationHelper.enqueue(new ActionDispatcher(12, this.service, this.text));
    }
}
