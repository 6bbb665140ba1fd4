package unnamed;

import id.lanmerio.whitelabel.modelnetwork.Pascabayar;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Order of a replaced MultiTypeAdapter list. Case 1 (postpaid products of the operator sheet)
 * sorts by product name, names missing first; other rows (the verification methods) keep the
 * order they came in.
 */
public final class ItemComparator implements Comparator {
    public final int caseIndex;

    public ItemComparator(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (!(first instanceof Pascabayar) || !(second instanceof Pascabayar)) {
            return 0;
        }
        return ComparisonsKt.compareValues(((Pascabayar) first).getProduct_name(), ((Pascabayar) second).getProduct_name());
    }
}
