/*
 * Mutable pair of a display name and an optional icon name.
 */
package no.priteria.nrkut.domain

data class HTGTAccessibleItem(var name: String, var iconName: String?)
