package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * Builds a Typeface from a path inside the given AssetManager.
 */
public interface FontLoader {
	
	public Typeface createFromAsset(AssetManager assets, String path);
	
}
