/*
 * Supplies ListService instances from a Context.
 */
package no.priteria.nrkut.data.service

import android.content.Context

internal object ListServiceFactory : (Context) -> ListService {
    /**
     * Each call builds a new ListService; none is cached or reused.
     */
    override fun invoke(context: Context) = ListService(context)
}
