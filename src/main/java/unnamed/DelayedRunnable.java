package unnamed;

import id.lanmerio.whitelabel.view.account.CameraActivity;

/**
 * Steps posted with a delay. 9: CameraActivity starts its camera once the preview container is
 * laid out. 17 (InformationFragment, with its view) is posted by onViewCreated: the news list
 * gets the fragment's adapter, which outlives the view.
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
        } else if (this.caseIndex == 17) {
            androidx.recyclerview.widget.RecyclerView list = ((android.view.View) this.target).findViewById(id.lanmerio.whitelabel.R.id.rv_information);
            list.setAdapter(((id.lanmerio.whitelabel.view.mainmenu.InformationFragment) this.owner).productAdapter);
        }
    }
}
