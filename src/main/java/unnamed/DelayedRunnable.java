package unnamed;

import id.lanmerio.whitelabel.view.account.CameraActivity;

/**
 * Steps posted with a delay. 9: CameraActivity starts its camera once the preview container is
 * laid out. 17 (InformationFragment, with its view) is posted by onViewCreated; what it should run
 * is not known from the fragment, so it runs nothing.
 */
public final class DelayedRunnable implements Runnable {
    public final int caseIndex;
    public final Object target;
    public final Object owner;

    public DelayedRunnable(int caseIndex, Object target) {
        this(caseIndex, target, null);
    }

    public DelayedRunnable(int caseIndex, Object target, Object owner) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.caseIndex == 9) {
            ((CameraActivity) this.target).startCamera();
        }
    }
}
