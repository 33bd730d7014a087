package transition;

import android.transition.Transition;
import android.transition.TransitionSet;

/**
 * A set of transitions played together, which its owner can also cancel while it runs.
 */
public class TransitionUtils extends TransitionSet {

    @Override
    public TransitionUtils addTransition(Transition transition) {
        super.addTransition(transition);
        return this;
    }

    @Override
    public void cancel() {
        super.cancel();
    }
}
