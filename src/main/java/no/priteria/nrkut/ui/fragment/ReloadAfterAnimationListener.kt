/*
 * Animator listener that asks the fragment to reload map items once an animation ends. It ignores
 * start, repeat and cancel callbacks.
 */
package no.priteria.nrkut.ui.fragment

import android.animation.Animator

internal class ReloadAfterAnimationListener(
    private val fragment: MapFragment
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        fragment.reloadMapItemsIfNecessary()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
