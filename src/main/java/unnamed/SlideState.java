package unnamed;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.Insets;

/**
 * What an EdgeSlideAnimator last applied to its view (kept even while no view is attached): the
 * view's size (-1 until known), the insets being animated to, and the translation, alpha and
 * background set on it.
 */
public final class SlideState {
    public ViewRef view;
    public int width;
    public int height;
    public Insets event;
    public boolean running;
    public Drawable backgroundDrawable;
    public float translationX;
    public float translationY;
    public float alpha;
}
