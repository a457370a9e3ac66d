// Stands in for the State<Float> that InfiniteTransition.animateFloat returns (its TransitionAnimationState)
// under the invented wrapper name animation.AnimatedFloat, whose compiled readers take the value through
// its field state (app.anim.TransitionAnimations.animateFloat hands one out).
package animation;

import androidx.compose.runtime.State;

public final class AnimatedFloat {
    public final State<Float> state;

    public AnimatedFloat(State<Float> state) {
        this.state = state;
    }
}
