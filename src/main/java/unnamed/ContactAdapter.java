/*
 * Shows a list of JSON contact objects in two-line platform rows of a RecyclerView and reports
 * taps. Each row shows the name field and the phone field, and a missing or JSON-null field shows
 * as empty text. A tap passes that contact object itself to callback. The adapter reads items
 * directly, so changes to the list appear only once the adapter is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The favourite contacts of ListContactsFragment (rows of the contacts reply): name and number,
 * a tapped row handed to the callback.
 */
public final class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.Holder> {
    /**
     * Every element must be a JsonObject, or the cast in onBindViewHolder throws.
     */
    public final ArrayList items;
    public final Function1 callback;

    public ContactAdapter(ArrayList items, Function1 callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new Holder(row);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        final JsonObject contact = (JsonObject) this.items.get(position);
        holder.name.setText(textOf(contact.get("name")));
        holder.email.setText(textOf(contact.get("phone")));
        // Each bind sets a new listener holding this position's contact, so a recycled row never
        // reports the contact it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactAdapter.this.callback.invoke(contact);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    private static String textOf(JsonElement element) {
        // getAsString fails when the field holds a JSON object, so name and phone are expected to
        // be plain values.
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        /**
         * Despite its name, this shows the phone field on the row's second line.
         */
        public final TextView email;

        public Holder(View itemView) {
            super(itemView);
            this.name = (TextView) itemView.findViewById(android.R.id.text1);
            this.email = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
