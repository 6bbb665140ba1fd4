package unnamed;

import com.airbnb.lottie.LottieDrawable;

/**
 * Lottie's drawable under the names the first commit calls: play starts the animation from its
 * start, resume goes on from where it stopped.
 */
public class AnimatedDrawable extends LottieDrawable {
    public void play() {
        playAnimation();
    }

    public void resume() {
        resumeAnimation();
    }
}
