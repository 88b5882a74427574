/*
 * Fades a list item in by animating its alpha from fromAlpha, 0 by default, to 1 over 300 ms at a
 * constant rate, returned as BaseAnimation's single animator.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.chad.library.adapter.base.animation.BaseAnimation

class AlphaAnimation(
    private val fromAlpha: Float = 0f
) : BaseAnimation {

    override fun animators(view: View): Array<Animator> {
        return ObjectAnimator.ofFloat(view, "alpha", fromAlpha, 1f).run {
            duration = 300
            interpolator = LinearInterpolator()
            arrayOf(this)
        }
    }

    companion object
}
