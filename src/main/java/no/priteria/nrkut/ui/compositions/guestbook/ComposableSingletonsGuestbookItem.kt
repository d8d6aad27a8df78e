package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.UtIcons

/** Icon of the context menu button, without a content description */
internal val menuIcon: @Composable () -> Unit =
    @Composable {
      // A null contentDescription marks the icon as decorative, so accessibility services do not
      // announce it; any spoken label has to come from the enclosing button.
      Icon(UtIcons.dotsVertical, contentDescription = null)
    }

/** Text of the "edit" context menu item */
internal val editMenuItemText: @Composable RowScope.() -> Unit =
    @Composable { Text(text = stringResource(R.string.guestbook_menu_edit)) }

/** Text of the "delete" context menu item */
internal val deleteMenuItemText: @Composable RowScope.() -> Unit =
    @Composable { Text(text = stringResource(R.string.guestbook_menu_delete)) }
