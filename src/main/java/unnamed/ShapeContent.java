/*
 * Supplies the path of one animated shape and caches it until an animation changes. The
 * constructor registers the path animation with the layer and listens to it. setContents collects
 * trim contents of type 1 into a trim group and other modifier contents into the animation's
 * modifier list, and listens to both. Any of these changes calls invalidatePath, which marks the
 * cache stale and asks the drawable to redraw; getPath then rebuilds the path from the animation's
 * current value and applies the trims.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class ShapeContent implements ShapeContentSource, ContentListener, KeyPathTarget {
    public final AnimatedDrawable callback;
    public final boolean hidden;
    public final String name;
    public final PathAnimation pathAnimation;
    public boolean pathValid;
    public final Path path = new Path();
    public final TrimPathGroup pathModifier = new TrimPathGroup(0);

    public ShapeContent(AnimatedDrawable drawable, DrawingLayer layer, ShapePathModel shapePath) {
        this.name = shapePath.name;
        this.hidden = shapePath.hidden;
        this.callback = drawable;
        PathAnimation animation = new PathAnimation((List) shapePath.shape.keyframes);
        this.pathAnimation = animation;
        layer.addAnimation(animation);
        animation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged(ClickHolder keyPath, Object callback) {
        // Only the PATH property is routed to the animation; other properties are ignored.
        if (callback == PropertyKeys.PATH) {
            this.pathAnimation.setValueCallback(keyPath);
        }
    }

    @Override
    public final void invalidatePath() {
        this.pathValid = false;
        this.callback.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        ArrayList modifiers = null;
        int i = 0;
        while (true) {
            ArrayList contentList = (ArrayList) contentsBefore;
            if (i >= contentList.size()) {
                break;
            }
            ContentItem content = (ContentItem) contentList.get(i);
            if ((content instanceof TrimContent) && ((TrimContent) content).type == 1) {
                TrimContent trim = (TrimContent) content;
                this.pathModifier.contents.add(trim);
                trim.addListener(this);
            } else if (content instanceof ModifierContent) {
                if (modifiers == null) {
                    modifiers = new ArrayList();
                }
                ModifierContent modifier = (ModifierContent) content;
                modifier.animation.addUpdateListener(this);
                modifiers.add(modifier);
            }
            i++;
        }
        this.pathAnimation.shapeModifiers = modifiers;
    }

    @Override
    public final Path getPath() {
        PathAnimation animation;
        boolean valid = this.pathValid;
        animation = this.pathAnimation;
        Path path = this.path;
        // A value callback can change the path without any invalidation, so the cache is bypassed
        // whenever one is set.
        if (valid && animation.valueCallback == null) {
            return path;
        }
        path.reset();
        // A hidden shape caches an empty path.
        if (this.hidden) {
            this.pathValid = true;
            return path;
        }
        Path currentPath = (Path) animation.getValue();
        // A null value returns the reset, empty path without marking it valid, so a stale cache is
        // retried on the next call.
        if (currentPath == null) {
            return path;
        }
        path.set(currentPath);
        path.setFillType(Path.FillType.EVEN_ODD);
        this.pathModifier.apply(path);
        this.pathValid = true;
        return path;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void resolveKeyPath(ElementPath keyPath, int depth, ArrayList accumulator, ElementPath callback) {
        KeyPathUtils.resolve(keyPath, depth, accumulator, callback, this);
    }
}
