package unnamed;

/** The preview implementation drawn through a texture. */
public class TextureViewImpl extends PreviewImplementation {
    public TextureViewImpl(PreviewView owner, ImplementationBridge bridge) {
        super(owner, bridge);
    }
}
