package no.priteria.nrkut.ui.compositions

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import no.priteria.nrkut.R
import no.priteria.nrkut.SampleData
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.ui.compositions.core.UtIcons
import no.priteria.nrkut.util.CloudinaryTransformer

/**
 * A list in the explore screens, laid out like EntitiyListCard: the list's first picture (or the
 * bundled placeholder) on the left, its name and number of places on the right.
 */
@Composable
fun ListCard(list: UTList, onCardClick: (UTList) -> Unit) {
    val context = LocalContext.current
    val transformer = CloudinaryTransformer(context)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .padding(horizontal = 16.dp)
            .clickable { onCardClick(list) },
        elevation = 10.dp
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // ListCardKtLambda reads media[0], so it is only used when there is a picture.
            if (!list.media.isNullOrEmpty()) {
                GlideImage(
                    imageModel = ListCardKtLambda(transformer, list),
                    modifier = Modifier
                        .height(120.dp)
                        .width(100.dp),
                    imageOptions = ImageOptions(contentScale = ContentScale.Crop)
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.placeholder),
                    contentDescription = "",
                    modifier = Modifier
                        .height(120.dp)
                        .width(100.dp),
                    contentScale = ContentScale.Crop
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                modifier = Modifier.padding(top = 10.dp, end = 16.dp, bottom = 10.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = list.name,
                    color = colorResource(R.color.colorGreenDarkest),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
                // numItems comes from the server; without it the count of the loaded items is
                // shown.
                val count = list.numItems ?: list.items.size
                Text(
                    text = "$count steder",
                    color = colorResource(R.color.textColor),
                    fontSize = 12.sp,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * The list item shown while the first page of lists loads.
 */
@Composable
fun LoadingState() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Spinner(dotSize = 16.dp)
    }
}

/**
 * Three dots that fade in and out one after the other.
 */
@Composable
fun Spinner(dotSize: Dp) {
    val transition = rememberInfiniteTransition()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dotSize),
        horizontalArrangement = Arrangement.spacedBy(dotSize / 2, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(3) { index ->
            // Each dot runs the same fade, started a third of the cycle after the previous one.
            val alpha = transition.animateFloat(
                initialValue = 0.2f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 600),
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(index * 200)
                )
            )
            Box(
                modifier = Modifier
                    .size(dotSize)
                    .alpha(alpha.value)
                    .clip(CircleShape)
                    .background(colorResource(R.color.colorGreenBase))
            )
        }
    }
}

/**
 * Label of the button beside an explore header, which opens the full list of that section.
 */
@Composable
fun ExploreHeaderButtonContent() {
    Text(
        text = "Se alle",
        color = colorResource(R.color.colorGreenDarkest),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
    Spacer(modifier = Modifier.width(4.dp))
    Icon(
        painter = UtIcons.arrowRightThin,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = colorResource(R.color.colorGreenDarkest)
    )
}

/**
 * Content of the last card of an explore pager, which opens the full list of that section.
 */
@Composable
fun SeeMoreItemsContent() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = UtIcons.arrowRightThin,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = colorResource(R.color.colorGreenDarkest)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "Se flere",
            color = colorResource(R.color.colorGreenDarkest),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * What the explore pager shows for one section, with sample data and no view model: the header,
 * a card and the see-more card.
 */
@Composable
fun ExploreCardsPagerPreviewContent() {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        ExploreHeader(stringResource(R.string.explore_trips_header)) {}
        ExploreCard(SampleData.listShortItem) {}
        ExploreCardSeeMoreItems {}
    }
}
