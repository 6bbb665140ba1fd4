package unnamed;

import androidx.lifecycle.ViewModel;

/** The transfer confirmation's view model: the transfer's result. */
public final class SecureTransferViewModel extends ViewModel {
    public final LiveEvent<Object> transferResult = new LiveEvent<>();
}
