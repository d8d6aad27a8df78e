/*
 * Stores fixed composable lambdas for the guestbook screen in an object, so each value is created
 * once and the same instance is reused. Most values run inside a LazyItemScope, so they can be
 * passed straight in as lazy-list item content. Two offline blocks each pair a centred, full-width
 * headline with an explanatory paragraph. The remaining values set up placeholder plugins for
 * image loading and draw a close icon for a dialog. No state is shared; each value reads only
 * string, drawable, colour and spacing resources while it composes.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.skydoves.landscapist.components.ImagePluginComponent
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin

import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons

object ComposableSingletons {

    object GuestbookScreen {

        /**
         * `lambda-1` through `lambda-3` hold whatever errorStateItem(), onlineLoadErrorItem() and
         * footerGapItem() return when the object is first initialised. Those factory calls
         * therefore run once, not on every composition.
         */
        internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = errorStateItem()

        internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = onlineLoadErrorItem()

        internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = footerGapItem()

        /**
         * The title gets Spacing.m padding on every side, but the message below gets only
         * horizontal padding. This keeps the pair visually close, with no extra gap between them.
         */
        internal val offlineHeadline: @Composable LazyItemScope.() -> Unit = {
            Text(
                text = stringResource(id = R.string.guestbook_offline_title),
                fontStyle = FontStyle.Italic,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                color = Colors.barskog,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.m)
            )
            Text(
                text = stringResource(id = R.string.guestbook_offline_msg),
                fontStyle = FontStyle.Italic,
                fontSize = 16.sp,
                color = Colors.barskog,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.m)
            )
        }

        /**
         * Shown when the guestbook has no entries while offline. The bold 24sp title is pushed
         * down by Spacing.xl top padding and uses Colors.kullsvart. The italic message below is
         * padded by Spacing.m on all sides and uses Colors.barskog, so the two lines read as
         * separate weights.
         */
        internal val offlineWelcomeMessage: @Composable LazyItemScope.() -> Unit = {
            Text(
                text = stringResource(id = R.string.guestbook_no_elements_offline_title),
                fontWeight = FontWeight.Bold,
                fontSize = 24.sp,
                color = Colors.kullsvart,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.xl)
            )
            Text(
                text = stringResource(id = R.string.guestbook_no_elements_offline_msg),
                fontStyle = FontStyle.Italic,
                fontSize = 16.sp,
                color = Colors.barskog,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.m, vertical = Spacing.m)
            )
        }

        /**
         * Wraps GuestbookContentLoading so it can be emitted as a single lazy-list item.
         */
        internal val `lambda-6`: @Composable LazyItemScope.() -> Unit = {
            GuestbookContentLoading()
        }

        /**
         * A vertical gap of height Spacing.s, emitted as its own list item; its width is left to
         * the list.
         */
        internal val `lambda-7`: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(Spacing.s))
        }

        // Same placeholder image while loading and on failure
        internal val `lambda-8`: @Composable ImagePluginComponent.() -> Unit = {
            +PlaceholderPlugin.Loading(painterResource(id = R.drawable.image_placeholder))
            +PlaceholderPlugin.Failure(painterResource(id = R.drawable.image_placeholder))
        }

        /**
         * The contentDescription is a fixed literal, so it stays the same in every locale, unlike
         * the texts above, which come from string resources.
         */
        internal val `lambda-9`: @Composable () -> Unit = {
            Icon(
                UtIcons.close,
                contentDescription = "Lukk dialog knapp",
                modifier = Modifier.size(28.dp)
            )
        }
    }
}
