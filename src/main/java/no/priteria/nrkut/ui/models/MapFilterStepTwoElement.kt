/*
 * Groups filter items under one title string resource; types defaults to empty.
 */
package no.priteria.nrkut.ui.models

data class MapFilterStepTwoElement(
  val nameResource: Int,
  val types: List<MapFilterItem> = emptyList()
)
