/*
 * Abstract Service adding nothing; concrete subclasses must still implement onBind.
 */
package unnamed;

import android.app.Service;

public abstract class BaseService extends Service {
	
}
