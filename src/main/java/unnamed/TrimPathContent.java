/*
 * Immutable description of a trim-path shape: animatable start, end and offset values plus a type
 * and a multiple flag. toContent turns it into a TrimPathDrawer bound to the given layer and to
 * this model. toString prints only the three animatables.
 */
package unnamed;

public final class TrimPathContent implements ShapeModel {
    public final int type;
    public final FloatAnimatable start;
    public final FloatAnimatable end;
    public final FloatAnimatable offset;
    public final boolean multiple;

    public TrimPathContent(String name, int type, FloatAnimatable start, FloatAnimatable end, FloatAnimatable offset, boolean multiple) {
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.multiple = multiple;
    }

    @Override
    public final DrawContent toContent(DrawableHost drawableHost, Composition composition, LayerBase layer) {
        return new TrimPathDrawer(layer, this);
    }

    @Override
    public final String toString() {
        return "Trim Path: {start: " + this.start + ", end: " + this.end + ", offset: " + this.offset + "}";
    }
}
