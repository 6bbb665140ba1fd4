/*
 * Turns an inflated view into its generated data-binding object for five layouts. The static
 * layoutIds table maps each layout resource id to a case number from 1 to 5. getDataBinder looks
 * that number up, checks the view's tag string against the one expected for that layout, and
 * builds the matching binding or returns null. For three of the layouts it first collects the
 * tagged child views into an array with ViewTagHolder.mapBindings, passes the needed ones to the
 * binding, stores the binding on the root view and requests a first rebind. getDependencies adds
 * the data binding library's base adapters mapper alongside this one.
 */
package id.lanmerio.whitelabel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.component.CpInputEditText;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCameraBinding;
import unnamed.DataBinderMapperBase;
import unnamed.DfSheetInquiryBinding;
import unnamed.ErrorReporter;
import unnamed.FragmentPurchasePascabayarBinding;
import unnamed.FragmentPurchasePrabayarPostpaidBinding;
import unnamed.ItemPrinterBinding;
import unnamed.Preconditions;
import unnamed.ViewTagHolder;

public class DataBinderMapperImpl extends DataBinderMapperBase {
    /**
     * Keys are layout resource ids and values are the case numbers switched on in getDataBinder.
     * An id not put here reads back as 0 from SparseIntArray.get, which getDataBinder treats as
     * not handled.
     */
    public static final SparseIntArray layoutIds;

    static {
        // Capacity 5 matches the five entries put below. Adding a layout means adding a key here
        // and a case with the same number in getDataBinder.
        SparseIntArray keys = new SparseIntArray(5);
        layoutIds = keys;
        keys.put(0x7f0d001c, 1);
        keys.put(0x7f0d0055, 2);
        keys.put(0x7f0d0091, 3);
        keys.put(0x7f0d0093, 4);
        keys.put(0x7f0d00c2, 5);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public final List getDependencies() {
        ArrayList dependencies = new ArrayList(1);
        // The list has one entry, the base adapters mapper from the data binding library, created
        // fresh on each call.
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int resourceId) {
        // Example: resourceId 0x7f0d0055 gives 2 and leads to the df_sheet_inquiry case. An
        // unknown id gives 0, skips the block and ends at the final return null.
        int localizedLayoutId = layoutIds.get(resourceId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A view with no tag gets no binding: after this call, control leaves the if/else
                // and reaches the final return null.
                Preconditions.require("view must have a tag");
            } else {
                switch(localizedLayoutId) {
                    case 1:
                        // The layout's root tag must equal this exact string, suffix included. Any
                        // other value is reported below and yields null.
                        if ("layout/activity_camera_0".equals(tag)) {
                            // Size 10 covers the highest index read below, which is 9. mapBindings
                            // fills the slots from the view tree using the binding's viewsWithIds
                            // table, and index 0 is the root.
                            Object[] bindings = new Object[10];
                            ViewTagHolder.mapBindings(view, bindings, ActivityCameraBinding.viewsWithIds, true);
                            // Each cast throws ClassCastException if the layout holds a different
                            // view type at that index.
                            ImageView firstImage = (ImageView) bindings[8];
                            ImageView secondImage = (ImageView) bindings[9];
                            ImageView thirdImage = (ImageView) bindings[6];
                            ImageView fourthImage = (ImageView) bindings[7];
                            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                            LottieAnimationView animationView = (LottieAnimationView) bindings[3];
                            View overlayView = (View) bindings[1];
                            TextView firstText = (TextView) bindings[5];
                            TextView secondText = (TextView) bindings[4];
                            PreviewView previewView = (PreviewView) bindings[2];
                            ActivityCameraBinding binding = new ActivityCameraBinding(view, firstImage, secondImage,
                                    thirdImage, fourthImage, rootLayout, animationView, firstText, secondText,
                                    previewView);
                            // -1 sets every bit. It is overwritten below, under the binding's own
                            // lock, by the single flag value the first rebind starts from.
                            binding.dirtyFlags = -1L;
                            // The root's tag has already served the check above, so it is cleared
                            // before the binding is stored on the view.
                            binding.rootLayout.setTag(null);
                            // The binding is kept on the view under this fixed key, so it can be
                            // read back from the view later.
                            view.setTag(2131362156, binding);
                            // The write is made while holding the binding's monitor, so code that
                            // reads dirtyFlags under the same lock sees it.
                            synchronized (binding) {
                                binding.dirtyFlags = 1L;
                            }
                            // requestRebind, from ViewDataBinding, schedules the binding's values
                            // to be applied to the views instead of applying them within this
                            // call.
                            binding.requestRebind();
                            return binding;
                        }
                        ErrorReporter.report("The tag for activity_camera is invalid. Received: ", tag);
                        return null;
                    case 2:
                        if ("layout/df_sheet_inquiry_0".equals(tag)) {
                            // Size 13 covers the highest index read below, which is 12.
                            Object[] bindings = new Object[13];
                            ViewTagHolder.mapBindings(view, bindings, DfSheetInquiryBinding.viewsWithIds, true);
                            CardView firstCard = (CardView) bindings[8];
                            CardView secondCard = (CardView) bindings[3];
                            TextView firstText = (TextView) bindings[9];
                            TextView secondText = (TextView) bindings[10];
                            TextView thirdText = (TextView) bindings[5];
                            Guideline firstGuideline = (Guideline) bindings[7];
                            Guideline secondGuideline = (Guideline) bindings[6];
                            LinearLayout container = (LinearLayout) bindings[4];
                            MaterialButton firstButton = (MaterialButton) bindings[11];
                            CpInputEditText inputText = (CpInputEditText) bindings[2];
                            MaterialButton secondButton = (MaterialButton) bindings[12];
                            RecyclerView recyclerView = (RecyclerView) bindings[1];
                            // The constructor takes the root view and five of the mapped views:
                            // secondText, the two buttons, the input field and the list.
                            DfSheetInquiryBinding binding = new DfSheetInquiryBinding(view, secondText, firstButton,
                                    inputText, secondButton, recyclerView);
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.inquiryInput.setTag(null);
                            binding.inquiryList.setTag(null);
                            view.setTag(2131362156, binding);
                            synchronized (binding) {
                                // This layout starts from flag value 2, not 1 as in the other two
                                // mapped cases.
                                binding.dirtyFlags = 2L;
                            }
                            binding.requestRebind();
                            return binding;
                        }
                        ErrorReporter.report("The tag for df_sheet_inquiry is invalid. Received: ", tag);
                        return null;
                    case 3:
                        if ("layout/fragment_purchase_pascabayar_0".equals(tag)) {
                            // These two layouts skip tagged-view mapping here, and the binding is
                            // built from the root view alone.
                            return new FragmentPurchasePascabayarBinding(view);
                        }
                        ErrorReporter.report("The tag for fragment_purchase_pascabayar is invalid. Received: ", tag);
                        return null;
                    case 4:
                        if ("layout/fragment_purchase_prabayar_postpaid_0".equals(tag)) {
                            return new FragmentPurchasePrabayarPostpaidBinding(view);
                        }
                        ErrorReporter.report("The tag for fragment_purchase_prabayar_postpaid is invalid. Received: ", tag);
                        return null;
                    case 5:
                        if ("layout/item_printer_0".equals(tag)) {
                            // Size 7 covers the highest index read below, which is 6. Index 0 is
                            // the root card.
                            Object[] bindings = new Object[7];
                            ViewTagHolder.mapBindings(view, bindings, ItemPrinterBinding.viewsWithIds, true);
                            ImageView firstImage = (ImageView) bindings[5];
                            CardView card = (CardView) bindings[0];
                            LinearLayout container = (LinearLayout) bindings[1];
                            ImageView secondImage = (ImageView) bindings[6];
                            TextView firstText = (TextView) bindings[4];
                            TextView secondText = (TextView) bindings[3];
                            TextView thirdText = (TextView) bindings[2];
                            ItemPrinterBinding binding = new ItemPrinterBinding(view, firstImage, card, secondText,
                                    thirdText);
                            binding.dirtyFlags = -1L;
                            binding.rootCard.setTag(null);
                            view.setTag(2131362156, binding);
                            synchronized (binding) {
                                binding.dirtyFlags = 1L;
                            }
                            binding.requestRebind();
                            return binding;
                        }
                        ErrorReporter.report("The tag for item_printer is invalid. Received: ", tag);
                        return null;
                }
            }
        }
        // Reached for ids absent from layoutIds and for views without a tag.
        return null;
    }
}
