/*
 * No-argument callback that forwards a click to the fragment's serviceInfoOnClick.
 */
package no.priteria.nrkut.ui.fragment

internal class ServiceInfoAction(private val fragment: CabinItemFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.serviceInfoOnClick()
    }
}
