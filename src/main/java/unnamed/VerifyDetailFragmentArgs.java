package unnamed;

import android.os.Bundle;

/** The arguments of VerifyDetailFragment: the account to show, as JSON. */
public final class VerifyDetailFragmentArgs {
    public final String json;

    public VerifyDetailFragmentArgs(String json) {
        this.json = json;
    }

    public static VerifyDetailFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(VerifyDetailFragmentArgs.class.getClassLoader());
        return new VerifyDetailFragmentArgs(bundle.getString("json"));
    }
}
