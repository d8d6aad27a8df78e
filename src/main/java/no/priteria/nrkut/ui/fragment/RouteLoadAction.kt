/*
 * When invoked, it first shows the loading box, then stores the view model's LiveData for shortId
 * in the shared Ref so the holder can observe it.
 */
package no.priteria.nrkut.ui.fragment

import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import kotlin.jvm.internal.Ref
import no.priteria.nrkut.data.database.entity.RouteWithAll

internal data class RouteLoadAction(
    private val fragment: RouteItemFragment,
    private val routeLiveData: Ref.ObjectRef<LiveData<List<RouteWithAll>>>,
    private val shortId: Long
) :
    () -> Unit {
    override fun invoke() {
        val loadingBox = fragment.stubBinding.sheetLoading
        loadingBox.isVisible = true

        routeLiveData.element =
            fragment.routeViewModel.getRouteWithAll(shortId)
    }
}
