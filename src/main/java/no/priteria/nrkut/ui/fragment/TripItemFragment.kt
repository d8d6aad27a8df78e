package no.priteria.nrkut.ui.fragment

/**
 * Bundle key for the item; writer and reader must use this same key.
 */
const val ItemBundleId = "item"
