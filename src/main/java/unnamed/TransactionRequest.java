package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The transform a DataStore update runs on the current data: hands the data and the caller's
 * continuation straight to the block, so a suspending block resumes the update itself.
 */
public final class TransactionRequest implements Function2 {
    public final Function2 block;
    public final int caseId;

    public TransactionRequest(Function2 block, Object completion, int caseId) {
        this.block = block;
        this.caseId = caseId;
    }

    @Override
    public Object invoke(Object current, Object continuation) {
        return block.invoke(current, continuation);
    }
}
