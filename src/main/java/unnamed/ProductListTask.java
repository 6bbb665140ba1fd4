package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import id.lanmerio.whitelabel.modelnetwork.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * Works out, off the main thread, how a product list changed: the rows shown before (copied when
 * the task is made, since the list is refilled right after) against the new ones. A product is the
 * same row when its product_id is; its row is redrawn when anything else differs.
 */
public final class ProductListTask implements Callable<DiffUtil.DiffResult>, Function0<DiffUtil.DiffResult> {
    public final List oldItems;
    public final List newItems;

    public ProductListTask(List oldItems, List newItems) {
        this.oldItems = new ArrayList(oldItems);
        this.newItems = new ArrayList(newItems);
    }

    @Override
    public final DiffUtil.DiffResult call() {
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return Objects.equals(((Product) oldItems.get(oldPosition)).getProduct_id(), ((Product) newItems.get(newPosition)).getProduct_id());
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return oldItems.get(oldPosition).equals(newItems.get(newPosition));
            }
        });
    }

    @Override
    public final DiffUtil.DiffResult invoke() {
        return call();
    }
}
