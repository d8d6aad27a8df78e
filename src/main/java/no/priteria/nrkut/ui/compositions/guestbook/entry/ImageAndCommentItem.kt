/*
 * Builds one guestbook entry row with a 100dp image thumbnail on the left and a comment field on
 * the right. Tapping the thumbnail asks imageSelectionState to select an image. A close icon over
 * its top-right corner asks it to remove the photo. Both taps are ignored while state.isLoading.
 * The field always shows state.comment and reports edits through onTextChanged, so typed text
 * appears only once the caller supplies a new state. Implementing the composable function type
 * lets an instance be handed directly as lazy list item content.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.shimmer.ShimmerPlugin

import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons

internal class ImageAndCommentItem(
    private val state: GuestbookEntryUiState,
    private val onTextChanged: (String) -> Unit,
    private val imageSelectionState: ImageSelectionState
) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Colors.bomull)
                .padding(Spacing.M),
            horizontalArrangement = Arrangement.spacedBy(Spacing.M),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box {
                // The model is a lambda remembered per imageSelectionState, so imageUrl is read
                // when Glide asks for it. A null URL becomes an empty string, and the shimmer
                // plugin paints a placeholder while loading.
                GlideImage(
                    imageModel = remember(imageSelectionState) { { imageSelectionState.imageUrl ?: "" } },
                    modifier = Modifier
                        .size(100.dp)
                        .padding(Spacing.Xs)
                        .clickable {
                            // Ignoring taps while saving keeps the image from changing under a
                            // pending save.
                            if (!state.isLoading) imageSelectionState.onSelectImageClicked()
                        },
                    component = rememberImageComponent {
                        +ShimmerPlugin(
                            baseColor = Colors.blueGreyLight,
                            highlightColor = Colors.blueGreyVeryLight
                        )
                    },
                    imageOptions = ImageOptions(contentScale = ContentScale.Crop)
                )
                // isNullOrBlank hides the icon for null, empty and whitespace-only URLs alike, so
                // "  " shows no remove button.
                if (!imageSelectionState.imageUrl.isNullOrBlank()) {
                    // clip comes before background, so the fill is drawn as a circle. clickable
                    // sits earlier in the chain and covers the whole 20dp square.
                    Icon(
                        painter = UtIcons.close,
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.TopEnd)
                            .clickable {
                                if (!state.isLoading) imageSelectionState.onRemovePhoto()
                            }
                            .clip(CircleShape)
                            .background(Colors.klorofyll),
                        tint = Colors.bomull
                    )
                }
            }
            // Disabled while loading, and outlined in the error color whenever
            // state.commentHasError is true.
            OutlinedTextField(
                value = state.comment,
                onValueChange = remember(onTextChanged) { { textValue: String -> onTextChanged(textValue) } },
                enabled = !state.isLoading,
                isError = state.commentHasError,
                placeholder = {
                    Text(text = stringResource(R.string.guestbook_entry_comment_hint))
                },
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    cursorColor = Colors.barskog,
                    focusedBorderColor = Colors.blueGreyLight
                ),

                )
        }
    }
}
