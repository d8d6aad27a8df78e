/*
 * Lists button styles; Primary is the only value defined here.
 */
package no.priteria.nrkut.ui.compositions.core

enum class ButtonType { Primary }
