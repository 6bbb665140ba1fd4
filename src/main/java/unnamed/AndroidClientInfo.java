/*
 * Holds the twelve device and build descriptors of a client as an immutable value that can be used
 * wherever the data-transport library's AndroidClientInfo is expected. The constructor stores each
 * argument as given, and the getters hand the fields back. equals, hashCode and toString are built
 * from all twelve fields in declaration order. equals reads the other object only through the base
 * type's getters, so it can compare against any implementation of that base type, not just this
 * class.
 */
package unnamed;

/**
 * Extends the library type, so code that consumes that type reads these values through the
 * overridden getters below.
 */
public final class AndroidClientInfo extends com.google.android.datatransport.cct.internal.AndroidClientInfo {
   /**
    * Boxed so the SDK level can be absent; equals and hashCode handle a null here the same way
    * they handle the String fields.
    */
   public final Integer sdkVersion;
   public final String model;
   public final String hardware;
   public final String device;
   public final String product;
   public final String osBuild;
   public final String manufacturer;
   public final String fingerprint;
   public final String locale;
   public final String country;
   public final String mccMnc;
   public final String applicationBuild;

    /**
     * Nothing is null-checked here; equals and hashCode treat a null field as a value of its own.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        super();
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Two objects are equal when every field matches by value, with null matching only null.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(other != this) {
            // The test is against the library base type rather than this class, so the other
            // object may be a different implementation, and its fields are read through its
            // getters.
            boolean same = other instanceof com.google.android.datatransport.cct.internal.AndroidClientInfo;
            if(!same) {
                return false;
            } else {
                com.google.android.datatransport.cct.internal.AndroidClientInfo info = (com.google.android.datatransport.cct.internal.AndroidClientInfo)other;
                // Each comparison runs only if every earlier one matched, so the first differing
                // field in declaration order ends the check and leads to the final false.
                same = (this.sdkVersion == null ? info.getSdkVersion() == null : this.sdkVersion.equals(info.getSdkVersion()));
                if(same) {
                    same = (this.model == null ? info.getModel() == null : this.model.equals(info.getModel()));
                    if(same) {
                        same = (this.hardware == null ? info.getHardware() == null : this.hardware.equals(info.getHardware()));
                        if(same) {
                            same = (this.device == null ? info.getDevice() == null : this.device.equals(info.getDevice()));
                            if(same) {
                                same = (this.product == null ? info.getProduct() == null : this.product.equals(info.getProduct()));
                                if(same) {
                                    same = (this.osBuild == null ? info.getOsBuild() == null : this.osBuild.equals(info.getOsBuild()));
                                    if(same) {
                                        same = (this.manufacturer == null ? info.getManufacturer() == null : this.manufacturer.equals(info.getManufacturer()));
                                        if(same) {
                                            same = (this.fingerprint == null ? info.getFingerprint() == null : this.fingerprint.equals(info.getFingerprint()));
                                            if(same) {
                                                same = (this.locale == null ? info.getLocale() == null : this.locale.equals(info.getLocale()));
                                                if(same) {
                                                    same = (this.country == null ? info.getCountry() == null : this.country.equals(info.getCountry()));
                                                    if(same) {
                                                        same = (this.mccMnc == null ? info.getMccMnc() == null : this.mccMnc.equals(info.getMccMnc()));
                                                        if(same) {
                                                            same = (this.applicationBuild == null ? info.getApplicationBuild() == null : this.applicationBuild.equals(info.getApplicationBuild()));
                                                            if(same) {
                                                                // Reached only after all twelve fields compared
                                                                // equal.
                                                                return result;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                return false;
            }
        } else {
            // Identity shortcut: an object always equals itself without any field being read.
            return true;
        }
    }

    /**
     * Combines the same twelve fields that equals compares, each as its hashCode or 0 when null,
     * so two equal instances of this class hash alike.
     */
    @Override
    public final int hashCode() {
        // Rolling combine: start with the first field's hash XOR 1000003, then for each following
        // field multiply by 1000003 and XOR in its hash, letting int overflow wrap; the trailing
        // multiply prepares for the last field.
        int hash = ((((((((((((this.sdkVersion == null ? 0 : this.sdkVersion.hashCode()) ^ 1000003) * 1000003 ^ (this.model == null ? 0 : this.model.hashCode())) * 1000003 ^ (this.hardware == null ? 0 : this.hardware.hashCode())) * 1000003 ^ (this.device == null ? 0 : this.device.hashCode())) * 1000003 ^ (this.product == null ? 0 : this.product.hashCode())) * 1000003 ^ (this.osBuild == null ? 0 : this.osBuild.hashCode())) * 1000003 ^ (this.manufacturer == null ? 0 : this.manufacturer.hashCode())) * 1000003 ^ (this.fingerprint == null ? 0 : this.fingerprint.hashCode())) * 1000003 ^ (this.locale == null ? 0 : this.locale.hashCode())) * 1000003 ^ (this.country == null ? 0 : this.country.hashCode())) * 1000003 ^ (this.mccMnc == null ? 0 : this.mccMnc.hashCode())) * 1000003;
        // The last field is XORed in without a further multiply, which ends the chain.
        return (this.applicationBuild == null ? 0 : this.applicationBuild.hashCode()) ^ hash;
    }

    /**
     * Renders every field as name=value inside AndroidClientInfo{...}; StringBuilder.append writes
     * a null field as the text null.
     */
    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("AndroidClientInfo{sdkVersion=")).append(this.sdkVersion).append(", model=").append(this.model).append(", hardware=").append(this.hardware).append(", device=").append(this.device).append(", product=").append(this.product).append(", osBuild=").append(this.osBuild).append(", manufacturer=").append(this.manufacturer).append(", fingerprint=").append(this.fingerprint).append(", locale=").append(this.locale).append(", country=").append(this.country).append(", mccMnc=").append(this.mccMnc).append(", applicationBuild=");
        String applicationBuild = this.applicationBuild;
        builder.append(applicationBuild).append("}");
        return builder.toString();
    }

    /**
     * Each getter returns its field unchanged; equals reads the other object through these, so
     * both sides compare the same values.
     */
    @Override
    public final Integer getSdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public final String getModel() {
        return this.model;
    }

    @Override
    public final String getHardware() {
        return this.hardware;
    }

    @Override
    public final String getDevice() {
        return this.device;
    }

    @Override
    public final String getProduct() {
        return this.product;
    }

    @Override
    public final String getOsBuild() {
        return this.osBuild;
    }

    @Override
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public final String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    public final String getLocale() {
        return this.locale;
    }

    @Override
    public final String getCountry() {
        return this.country;
    }

    @Override
    public final String getMccMnc() {
        return this.mccMnc;
    }

    @Override
    public final String getApplicationBuild() {
        return this.applicationBuild;
    }
}
