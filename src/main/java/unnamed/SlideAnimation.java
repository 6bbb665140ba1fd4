package unnamed;

/**
 * A running edge slide of an EdgeSlideAnimator, from its current insets to its target.
 */
public interface SlideAnimation {
}
