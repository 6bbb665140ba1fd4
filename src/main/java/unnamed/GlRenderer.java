package unnamed;

/**
 * A GL renderer: whether it is set up, its GL thread, the input format and texture it samples;
 * activateProgram switches to the shader program of the current input format.
 */
public abstract class GlRenderer {
    public boolean initialized;
    public Thread glThread;
    public TextureFormat inputFormat = TextureFormat.DEFAULT;
    public int textureId;

    public abstract void activateProgram(int textureId);
}
