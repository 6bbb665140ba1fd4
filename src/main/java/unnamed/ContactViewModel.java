package unnamed;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The favourite contacts' view model: where the screen was opened from ("Purchase" returns the
 * picked value), its page, the query and search, the contacts and their filtered list, and the
 * form's loading, deleting, message and error state.
 */
public final class ContactViewModel extends ViewModel {
    public String fromSource;
    public String origin;
    public Integer lastPage;
    public String contactsQuery;
    public String searchQuery;
    public final LiveEvent<Object> contactsResult = new LiveEvent<>();
    public final LiveEvent<Object> filteredContacts = new LiveEvent<>();
    public final LiveEvent<Object> liveDataValueAdd = new LiveEvent<>();
    public final LiveEvent<Object> errors = new LiveEvent<>();
    public final LiveEvent<Boolean> loading = new LiveEvent<>();
    public final LiveEvent<Boolean> deleting = new LiveEvent<>();
    public final LiveEvent<String> message = new LiveEvent<>();
    /** The form's state under the names the form's click handler uses. */
    public final LiveEvent<Boolean> isLoading = this.loading;
    public final LiveEvent<String> errorMessage = this.message;
    /** Whether the last save succeeded, and true once a contact was saved (liveDataValueAdd). */
    public final LiveEvent<Boolean> success = new LiveEvent<>();
    public final LiveEvent<Object> contactSaved = this.liveDataValueAdd;
    /** The contacts of the last load (JsonObject rows: id, name, phone). */
    public final LiveEvent<ArrayList<JsonObject>> contacts = new LiveEvent<>();

    /**
     * Loads the contacts matching query off the main thread: contactsResult is true while it runs,
     * filteredContacts tells whether the list is empty, errors gets the message of a failure.
     */
    public final void load(AccountRepository repository, String query) {
        this.contactsQuery = query;
        this.contactsResult.setValue(true);
        new Thread(() -> {
            try {
                ApiResult<JsonObject> result = repository.fetchContacts(repository.authorization(), query);
                ArrayList<JsonObject> rows = new ArrayList<>();
                JsonObject body = result.body;
                JsonElement data = body == null ? null : body.get("data");
                if (data != null && data.isJsonObject()) {
                    data = data.getAsJsonObject().get("data");
                }
                if (data != null && data.isJsonArray()) {
                    for (JsonElement row : data.getAsJsonArray()) {
                        rows.add(row.getAsJsonObject());
                    }
                }
                this.contacts.postValue(rows);
                this.filteredContacts.postValue(rows.isEmpty());
                if (!result.raw.isSuccessful()) {
                    this.errors.postValue(Collections.singletonList(body == null ? result.raw.message() : String.valueOf(body.get("message"))));
                }
            } catch (Exception e) {
                this.errors.postValue(Collections.singletonList(String.valueOf(e.getMessage())));
            }
            this.contactsResult.postValue(false);
        }).start();
    }

    public final LiveEvent<Boolean> hasNextPage = new LiveEvent<>();
}
