/*
 * Decides whether a quirk class counts as enabled, from a default flag and two override sets.
 * Equality, hashing and the string form use all three. The constructor copies each given set, or
 * uses an empty set for null, so later changes to the caller's sets don't reach these settings.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class QuirkSettings {
    public final boolean enabledWhenDeviceHasQuirk;
    public final Set forceDisabledQuirks;
    public final Set forceEnabledQuirks;

    public QuirkSettings(boolean bl, HashSet hashSet, HashSet hashSet2) {
        this.enabledWhenDeviceHasQuirk = bl;
        Set set = hashSet == null ? Collections.emptySet() : new HashSet(hashSet);
        this.forceEnabledQuirks = set;
        set = hashSet2 == null ? Collections.emptySet() : new HashSet(hashSet2);
        this.forceDisabledQuirks = set;
    }

    public final boolean isQuirkEnabled(Class clazz, boolean bl) {
        Set set = this.forceDisabledQuirks;
        // Force-enabled wins over everything, even force-disabled. Otherwise a force-disabled
        // class is off, and any other class is on only when both enabledWhenDeviceHasQuirk and bl
        // are true. For example, a class in both sets is enabled, and with the flag false and bl
        // true an unlisted class is disabled.
        if (!this.forceEnabledQuirks.contains(clazz) && (set.contains(clazz) || !this.enabledWhenDeviceHasQuirk || !bl)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof QuirkSettings)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        object = (QuirkSettings)object;
        if (this.enabledWhenDeviceHasQuirk != ((QuirkSettings)object).enabledWhenDeviceHasQuirk) return false;
        // Set equality compares contents, so an empty copied HashSet equals Collections.emptySet.
        if (!Objects.equals(this.forceEnabledQuirks, ((QuirkSettings)object).forceEnabledQuirks)) return false;
        if (Objects.equals(this.forceDisabledQuirks, ((QuirkSettings)object).forceDisabledQuirks)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.enabledWhenDeviceHasQuirk, this.forceEnabledQuirks, this.forceDisabledQuirks);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("QuirkSettings{enabledWhenDeviceHasQuirk=");
        stringBuilder.append(this.enabledWhenDeviceHasQuirk);
        stringBuilder.append(", forceEnabledQuirks=");
        stringBuilder.append(this.forceEnabledQuirks);
        stringBuilder.append(", forceDisabledQuirks=");
        stringBuilder.append(this.forceDisabledQuirks);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
