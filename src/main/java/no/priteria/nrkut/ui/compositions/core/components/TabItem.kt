/*
 * Pairs a tab's title and optional icon with the composable lambda that renders its content.
 */
package no.priteria.nrkut.ui.compositions.core.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

data class TabItem(
    val title: String,
    val icon: ImageVector? = null,
    val content: @Composable () -> Unit,
)
