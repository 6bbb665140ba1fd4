/*
 * Feeds a RecyclerView in one of two modes, chosen by the constructor and kept in type. Mode 1
 * shows banner images from a data source's banners stream; mode 0 shows one button per verify
 * method, labelled with a target string. Both modes read the same items list, so the element class
 * must match the mode: DataBanner in mode 1 and VerifyMethod in mode 0. The banner mode's observer
 * has no lifecycle, so it stays registered until the owner removes it through the stored viewModel
 * and observer fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.modelnetwork.DataBanner;
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;

import java.util.ArrayList;

public final class ContentAdapter extends ListAdapterBase {
    public final int type;
    public final Object primary;
    public final Object secondary;
    public final Object extra;
    public final ArrayList items;

    public ContentAdapter(DataSource dataSource, TextSource textSource) {
        this.type = 1;
        this.primary = dataSource;
        this.secondary = textSource;
        this.items = new ArrayList();
        // The observer is built around this adapter and registered with observeForever, so it
        // keeps receiving banner updates until someone removes it explicitly.
        this.extra = new ChangeObserver(3, this);
        dataSource.banners.observeForever((Observer) this.extra);
        // HomeFragment.onDestroy removes the observer through these two.
        this.viewModel = dataSource;
        this.observer = this.extra;
    }

    /**
     * Verify-method mode shows the first string for non-mail methods and the second for mail
     * methods, and holds the action in extra.
     */
    public ContentAdapter(String str, String str2, UiUpdateAction uiUpdateAction) {
        this.type = 0;
        this.primary = str;
        this.secondary = str2;
        this.extra = uiUpdateAction;
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public HolderBase onCreateViewHolder(ViewGroup viewGroup) {
        switch (this.type) {
            case 0:
                return new GenericViewHolder(EncoderUtils.inflate(viewGroup, R.layout.layout_item_verify_method, viewGroup, false));
            default:
                return new GenericViewHolder(EncoderUtils.inflate(viewGroup, R.layout.layout_item_banner, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(HolderBase holderBase, int i) {
        String str;
        switch (this.type) {
            case 0:
                View view = ((GenericViewHolder) holderBase).itemView.findViewById(2131363192);
                MaterialButton materialButton = (MaterialButton) view;
                // Chooses the target by the method name. A method named "Email" contains "mail",
                // so its label is "Email ke " plus secondary; a name without "mail", such as
                // "SMS", uses primary.
                if (StringMatcher.contains((CharSequence) ((VerifyMethod) this.items.get(i)).getName(), (CharSequence) "mail", false)) {
                    str = ((VerifyMethod) this.items.get(i)).getName() + " ke " + ((String) this.secondary);
                } else {
                    str = ((VerifyMethod) this.items.get(i)).getName() + " ke " + ((String) this.primary);
                }
                materialButton.setText(str);
                // The click listener receives this adapter and the bound position.
                materialButton.setOnClickListener(new VerifyClickListener(this, i, 11));
                return;
            default:
                GenericViewHolder genericViewHolder = (GenericViewHolder) holderBase;
                Object obj = this.items.get(i);
                DataBanner dataBanner = (DataBanner) obj;
                View view2 = genericViewHolder.itemView;
                Context context = view2.getContext();
                String baseUrl = ApiConfig.buildBaseUrl(context);
                ImageView imageView = (ImageView) view2.findViewById(R.id.img_banner);
                // The image URL joins three parts: the base URL built from the item's context, the
                // "img/banner/" folder and the banner's file name.
                String buildUrl = ApiClientFactory.buildUrl(baseUrl, "img/banner/", dataBanner.getBanner());
                Context context2 = imageView.getContext();
                RequestManager requestManager = Glide.with(context2);
                // Default options are applied to the request manager before load, so this request
                // uses them.
                requestManager.applyDefaultRequestOptions(ApiConfig.options);
                requestManager.load(buildUrl).into(imageView);
                view2.setOnClickListener(new MultiActionClickListener(9, this, dataBanner));
                return;
        }
    }
}
