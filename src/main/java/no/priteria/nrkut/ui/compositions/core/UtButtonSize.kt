package no.priteria.nrkut.ui.compositions.core

/**
 * UTButton picks its content padding from these three sizes, so a when over them needs no else
 * branch.
 */
enum class UtButtonSize { Small, Basic, Large }
