package unnamed;

import android.content.res.AssetManager;

/**
 * Builds a LoadedFont from a path inside the given AssetManager.
 */
public interface FontLoader {
	
	public LoadedFont createFromAsset(AssetManager assets, String path);
	
}
