/*
 * Plays a list of animators together in one AnimatorSet, padding it with a no-op animator that
 * lasts until the latest end time.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

public class AnimatorUtils {

    /**
     * 在列表开头插入一个空动画，其时长为所有动画中最晚的结束时间，然后一起播放
     *
     * @param animatorSet 用于播放的动画集合
     * @param items 要一起播放的动画，会被修改
     */
    public static void playTogether(AnimatorSet animatorSet, List<Animator> items) {
        final int itemCount = items.size();
        long maxDuration = 0;
        for (int i = 0; i < itemCount; i++) {
            Animator animator = items.get(i);
            // End time counts the start delay, so a delay of 100 and a duration of 300 give 400;
            // an empty list leaves 0.
            maxDuration = Math.max(maxDuration, animator.getStartDelay() + animator.getDuration());
        }
        Animator animator = ValueAnimator.ofInt(0, 0);
        animator.setDuration(maxDuration);
        // Index 0 changes the caller's list, which must therefore allow add.
        items.add(0, animator);
        animatorSet.playTogether(items);
    }

}
