package unnamed;

import androidx.lifecycle.ViewModel;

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
    public final LiveEvent<Boolean> hasNextPage = new LiveEvent<>();
}
