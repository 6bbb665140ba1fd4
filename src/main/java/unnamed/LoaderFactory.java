package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** Builds a Glide model loader from the loaders the registry knows. */
public interface LoaderFactory {
    ModelLoader createLoader(MultiModelLoaderFactory factory);
}
