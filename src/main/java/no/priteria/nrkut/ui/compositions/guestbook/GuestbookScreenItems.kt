package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing

/**
 * Shown in place of the guestbook when it could not be loaded, for reasons other than being
 * offline.
 */
@Composable
fun ErrorScreen() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.m, vertical = Spacing.xl),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.error_unknown),
            modifier = Modifier.fillMaxWidth(),
            fontStyle = FontStyle.Italic,
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            color = Colors.barskog
        )
    }
}

/**
 * The headline over the entries stored on the device while offline.
 */
@Composable
fun LazyItemScope.OfflineHeadline() = ComposableSingletons.GuestbookScreen.offlineHeadline(this)

/**
 * The message shown offline when no entries are stored on the device.
 */
@Composable
fun LazyItemScope.OfflineWelcomeMessage() = ComposableSingletons.GuestbookScreen.offlineWelcomeMessage(this)

/**
 * Item content of the screen's error state.
 */
internal fun errorStateItem(): @Composable LazyItemScope.() -> Unit = { ErrorScreen() }

/**
 * Item content shown when the entries could not be loaded while online.
 */
internal fun onlineLoadErrorItem(): @Composable LazyItemScope.() -> Unit = { ErrorScreen() }

/**
 * The footer gap below the last entry.
 */
internal fun footerGapItem(): @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(32.dp)) }
