/*
 * Holds fixed composable lambdas for the guestbook destination: bottom sheet content that picks
 * the edit or add sheet, and button labels. Because Bundle.getInt returns 0 for a missing key,
 * entryId is null only when the entry has no arguments at all.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Bottom sheet content: the edit sheet when the back stack entry has arguments, otherwise the
 * add sheet
 */
internal val entryBottomSheetContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
  val entryId: Int? = it.arguments?.getInt("entryId")
  if (entryId != null) EditEntryBottomSheet() else AddEntryBottomSheet()
}

/**
 * A RowScope receiver lets this label fill a button's content slot.
 */
internal val navigateButtonContent: @Composable RowScope.() -> Unit = { Text("Click me to navigate!") }

internal val showAnotherSheetButtonContent: @Composable RowScope.() -> Unit = { Text("Click me to show another sheet!") }

/**
 * Shows the same text as navigateButtonContent but is a separate value.
 */
internal val secondNavigateButtonContent: @Composable RowScope.() -> Unit = { Text("Click me to navigate!") }

internal val secondShowAnotherSheetButtonContent: @Composable RowScope.() -> Unit = { Text("Click me to show another sheet!") }
