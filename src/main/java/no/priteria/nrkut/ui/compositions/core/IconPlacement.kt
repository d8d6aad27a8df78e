/*
 * Lists the sides, Left or Right, where an icon can sit.
 */
package no.priteria.nrkut.ui.compositions.core

enum class IconPlacement { Left, Right }
