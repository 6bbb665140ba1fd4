/*
 * Renderer that adds nothing of its own and passes its configuration straight to RendererBase.
 */
package unnamed;

public final class ContentRenderer extends RendererBase {
  public ContentRenderer(RendererConfig rendererConfig) {
    super(rendererConfig);
  }
}
