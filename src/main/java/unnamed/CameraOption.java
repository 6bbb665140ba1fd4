/*
 * Immutable value made of a string id, a required class and an optional CaptureRequest key. All
 * three fields decide equality, hashing and printing.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class CameraOption {
    public final String optionId;
    public final Class valueClass;
    public final Object value;

    public CameraOption(String str, Class cls, CaptureRequest.Key obj) {
        this.optionId = str;
        // A null class goes to NullChecks.fail, and the throw null after it ends the constructor
        // in NullPointerException if that call returns.
        if (cls != null) {
            this.valueClass = cls;
            this.value = obj;
            return;
        }
        NullChecks.fail("Null valueClass");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CameraOption) {
            CameraOption option = (CameraOption) obj;
            // A null id throws NullPointerException here, and also in hashCode and toString. A
            // null value equals only another null value.
            if (this.optionId.equals(option.optionId) && this.valueClass.equals(option.valueClass)) {
                Object obj2 = option.value;
                Object obj3 = this.value;
                if (obj3 == null ? obj2 == null : obj3.equals(obj2)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.optionId;
        int hashCode = obj.hashCode();
        // Computes ((h(id) ^ 1000003) * 1000003 ^ h(class)) * 1000003 ^ h(value), where a null
        // value hashes to 0. Equal options share a hash because the same three fields decide
        // equals.
        hashCode = ((hashCode ^ 1000003) * 1000003 ^ this.valueClass.hashCode()) * 1000003;
        Object obj2 = this.value;
        int i = 0;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        String obj = this.optionId;
        Class cls = this.valueClass;
        Object obj2 = this.value;
        int length = obj.length();
        // The capacity is only a hint; StringBuilder grows past it when the value's text is
        // longer.
        int length2 = length + 13;
        String valueOf = String.valueOf(cls);
        StringBuilder stringBuilder = new StringBuilder(length2 + valueOf.length());
        stringBuilder.append("Option{id=");
        stringBuilder.append(obj);
        stringBuilder.append(", valueClass=");
        stringBuilder.append(valueOf);
        stringBuilder.append(", token=");
        // The value prints under the label "token", and a null value prints as "null".
        stringBuilder.append(obj2);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
