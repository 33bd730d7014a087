package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;

/** Stops animators that may not exist. */
public class AnimatorUtil {

    public static void cancelAnimator(Animator animator) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    public static void cancelAnimatorSet(AnimatorSet animatorSet) {
        cancelAnimator(animatorSet);
    }
}
