package unnamed;

import android.os.Bundle;

/**
 * The arguments of ContactFormFragment: the contact to edit (id 0 and no name or email for a new
 * contact).
 */
public final class ContactFormArgs {
    public final int id;
    public final String name;
    public final String email;

    public ContactFormArgs(int id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;
    }

    public static ContactFormArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ContactFormArgs.class.getClassLoader());
        return new ContactFormArgs(bundle.getInt("id", 0), bundle.getString("name"), bundle.getString("email"));
    }
}
