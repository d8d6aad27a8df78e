package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import no.priteria.nrkut.R

/** Content of the add-entry button */
internal val addEntryButtonContent: @Composable RowScope.() -> Unit =
        { Text(stringResource(R.string.guestbook_add_entry_button_text)) }
