/*
 * Runtime-retained annotation whose enabled value defaults to true when omitted.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface FeatureFlag {
	
	public boolean enabled() default true;
	
}
