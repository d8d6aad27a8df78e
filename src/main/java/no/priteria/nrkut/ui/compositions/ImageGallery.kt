/*
 * Shows a list of media entries as a horizontally swipeable image pager, with a 1-based page
 * counter, the current entry's caption and photographer line, and back and forward buttons beneath
 * it. One pager state is shared by the pager, the text row and both buttons, so a swipe or a
 * button press moves all of them together. Tapping an image stores its URL in a remembered dialog
 * state, which opens ZoomableImageDialog, and dismissing that dialog resets the state. When the
 * list is empty, only the dialog branch can draw anything.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.android.material.composethemeadapter.MdcTheme
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.ui.compositions.guestbook.ImageDialogState
import no.priteria.nrkut.ui.compositions.guestbook.ZoomableImageDialog
import no.priteria.nrkut.util.CloudinaryTransformer

/**
 * Preview wraps the gallery in MdcTheme and a colored Surface and gives it a single entry, so both
 * arrow buttons render disabled.
 */
@OptIn(ExperimentalPagerApi::class)
@Preview
@Composable
fun previewFilterSelectableList() {
    MdcTheme {Surface(color = colorResource(id = R.color.nrk_primary_button_text_color_disabled)) {
        ImageGallery(pictures = listOf(MediaEntity(id = 0, url = "https://res.cloudinary.com/YOUR_CLOUD_NAME/video/upload/nrk/1/img/2e218042-4fb2-545a-8d9b-7a95d0322e17.jpg", caption = "Rec", order = 1) ))}
    }
}

@ExperimentalPagerApi
@Composable
fun ImageGallery(pictures: List<MediaEntity>){
    // Tied to this composition; the click lambdas need it because animateScrollToPage is a suspend
    // call and onClick is not.
    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState()

    val context = LocalContext.current
    // Built again on every recomposition from the current Android context.
    val transformer = CloudinaryTransformer(context)

    // Held across recompositions and starts as Dismissed, so no dialog shows until an image is
    // tapped.
    var showImage by remember { mutableStateOf<ImageDialogState>(ImageDialogState.Dismissed) }

    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page ->

            }
    }

    Column() {
        // Skipping the pager, counter and buttons on an empty list avoids a "1/0" label and
        // indexing pictures with currentPage.
        if(pictures.isNotEmpty()) {
            // The 64dp end padding leaves part of the next page visible beside the current one.
            HorizontalPager(
                modifier = Modifier,
                count = pictures.size,
                state = pagerState,
                contentPadding = PaddingValues(end = 64.dp)
            ) { page ->
                if (page < pictures.size) {
                    // The dialog gets the entry's stored URL, while the pager itself loads
                    // whatever determineResizedUrl returns for that URL.
                    GlideImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 16.dp)
                            .height(200.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .clickable { showImage = ImageDialogState.ShowImage(pictures[page].url) },
                        component = rememberImageComponent {
                        },
                        imageModel = {
                            transformer.determineResizedUrl(pictures[page].url)
                        },
                        imageOptions = ImageOptions(
                            contentScale = ContentScale.Crop
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(modifier = Modifier) {
                // The counter shows currentPage plus one, so page index 0 of three entries reads
                // "1/3".
                Text(
                    text = "${pagerState.currentPage + 1}/${pictures.size}",
                    fontSize = 13.sp,
                )
                Spacer(modifier = Modifier.width(16.dp))
                Column(modifier = Modifier.padding(end = 16.dp)) {
                    // Keeps pictures[currentPage] in bounds if the list is shorter than the
                    // pager's current page.
                    if (pagerState.currentPage < pictures.size) {
                        // A null caption renders as an empty line, which keeps the photographer
                        // line in the same place.
                        Text(
                            modifier = Modifier.widthIn(min = 0.dp, max = 200.dp),
                            text = pictures[pagerState.currentPage].caption ?: "",
                            fontSize = 13.sp,
                        )
                        // A null photographerName still shows the "Foto: " prefix followed by
                        // nothing.
                        Text(
                            modifier = Modifier.widthIn(min = 0.dp, max = 200.dp),
                            text = "Foto: ${pictures[pagerState.currentPage].photographerName ?: ""}",
                            fontSize = 13.sp,
                        )
                    }
                }
                // The weighted spacer takes up the remaining width, which pushes both buttons to
                // the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                Button(
                    onClick = {
                        coroutineScope.launch {
                            // The button is disabled on page 0, so the target page here is never
                            // negative.
                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        }
                    },
                    modifier = Modifier.size(36.dp),
                    enabled = pagerState.currentPage != 0,
                    shape = CircleShape,
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Icon(
                        modifier = Modifier,
                        painter = painterResource(id = R.drawable.ic_baseline_arrow_back_24),
                        contentDescription = "Forrige bilde",
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                Button(
                    onClick = {
                        coroutineScope.launch {
                            // The button is disabled on the last index; for example, with three
                            // entries it turns off at page 2. With one entry both buttons are off.
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    },
                    modifier = Modifier.size(36.dp),
                    enabled = pagerState.currentPage != pictures.size - 1,
                    shape = CircleShape,
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Icon(
                        modifier = Modifier,
                        painter = painterResource(id = R.drawable.ic_baseline_arrow_forward_24),
                        contentDescription = "Neste bilde",
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }
    // Placed outside the Column, so the dialog state is handled even when the list is empty.
    when(val state = showImage) {
        is ImageDialogState.Dismissed -> {}
        is ImageDialogState.ShowImage -> {
            // Setting the state back to Dismissed removes the dialog on the next recomposition.
            ZoomableImageDialog(imageUrl = state.imageUrl, onDismiss = { showImage = ImageDialogState.Dismissed })
        }
    }
}
