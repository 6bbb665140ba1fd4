package unnamed;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

/**
 * The deposit screen's view model: its page, the deposit or history entry shown (as JSON), the
 * payment banks, the detail loaded and the result to hand back.
 */
public final class DepositViewModel extends ViewModel {
    public Integer currentPage;
    public String dataJson;
    public boolean isDeposit;
    public Intent resultIntent;
    public final LiveEvent<Object> banks = new LiveEvent<>();
    public final LiveEvent<Object> depositDetail = new LiveEvent<>();
    /** The payment groups, as the method sheet's list reads them. */
    public final LiveEvent<Object> liveData = this.banks;
}
