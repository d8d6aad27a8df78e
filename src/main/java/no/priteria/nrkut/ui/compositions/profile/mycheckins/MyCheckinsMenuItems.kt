package no.priteria.nrkut.ui.compositions.profile.mycheckins

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import no.priteria.nrkut.R

/** Text of the "new guestbook entry" item of a check-in's menu */
internal val newMenuItemText: @Composable RowScope.() -> Unit =
    @Composable { Text(text = stringResource(R.string.checkin_btn_new_guestbook_entry)) }

/** Text of the "open guestbook" item of a check-in's menu */
internal val openMenuItemText: @Composable RowScope.() -> Unit =
    @Composable { Text(text = stringResource(R.string.guestbook_screen_title)) }
