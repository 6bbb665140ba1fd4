package unnamed;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import java.io.File;

/**
 * The account screen's view model: its current page, the PIN flow (mode such as "reset-confirm",
 * the flow type, the PIN entered and the one confirmed), the identity photos taken for
 * verification and the result to hand back.
 */
public final class ResetFlowState extends ViewModel {
    public Integer currentPage;
    public String mode;
    public Integer flowType;
    public String pin;
    public String confirmedPin;
    public Intent resultIntent;
    public File ktpPhoto;
    public File selfiePhoto;
    public File documentPhoto;

    /** Clears the verification photos once they were sent. */
    public final void reset() {
        this.ktpPhoto = null;
        this.selfiePhoto = null;
        this.documentPhoto = null;
    }
}
