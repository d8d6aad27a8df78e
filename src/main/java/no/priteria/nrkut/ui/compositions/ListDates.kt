/*
 * Draws a list's status and date summary next to a follow button, using Jetpack Compose. ListDate
 * takes the status label, the tints and the date range from the UTList it is given. It takes the
 * follower count and the following flag from the uiState flow of FollowListViewModel, so those
 * parts redraw whenever that view model emits. The button does not change any state itself; it
 * passes the list to the caller's onClick. Two preview helpers wrap ListDate and a lazy column for
 * design-time rendering.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.material.composethemeadapter.MdcTheme
import android.app.Application
import androidx.compose.ui.platform.LocalContext
import java.time.ZonedDateTime
import no.priteria.nrkut.R
import no.priteria.nrkut.data.mappers.ListStates
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.ui.viewmodel.FollowListViewModel

/**
 * The sample list starts tomorrow, ends eight days from now and has state UPCOMING, so the preview
 * shows the KOMMENDE branch with green tints; the view model is built from LocalContext's
 * application context.
 */
@Preview
@Composable
fun previewListDate() {
    MdcTheme {
        ListDate(
            list = UTList(
                id = 1,
                name = "DNT TESTLIST",
                description = "HYTTETUR",
                activeFrom = ZonedDateTime.now().plusDays(1),
                activeTo = ZonedDateTime.now().plusDays(8),
                listState = ListStates.UPCOMING,
                followersCount = 10,
                items = emptyList(),
                isPublic = true,
                isOwner = false
            ),
            viewModel = FollowListViewModel(LocalContext.current.applicationContext as Application),
            { })
    }
}

@Composable
fun previewListDates(lists: List<UTList>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyColumn {
            items(lists) { }
        }
    }
}

/**
 * Lays out a row with a status column on the left and a follow button on the right; the follower
 * count and the button's look come from viewModel, not from list.followersCount.
 */
@Composable
fun ListDate(
    list: UTList,
    viewModel: FollowListViewModel,
    onClick: (UTList) -> Unit
) {
    // collectAsState subscribes this composable to uiState, so each state.value read below sees
    // the latest emission and triggers recomposition when it changes.
    val state = viewModel.uiState.collectAsState()

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // NODATE lists show only the follower count, so activeFrom and activeTo are never
            // formatted in this branch.
            if (list.listState == ListStates.NODATE)
                Text(text = "${state.value.numFollowers} følgere", fontSize = 13.sp)
            else {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The calendar icon is red only for DEACTIVE and green for every other state,
                    // matching the label colour below.
                    Icon(
                        painter = painterResource(R.drawable.calendar_blank),
                        contentDescription = "Favorite",
                        modifier = Modifier.size(18.dp),
                        tint = colorResource(
                            if (list.listState == ListStates.DEACTIVE)
                                R.color.colorRedBase
                            else
                                R.color.colorGreenBase
                        )
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text =
                        when (list.listState) {
                            // Any state other than ACTIVE or DEACTIVE falls to KOMMENDE; for
                            // example, ACTIVE with 10 followers reads "AKTIV (10 følgere)".
                            ListStates.ACTIVE -> "AKTIV (${state.value.numFollowers} følgere)"
                            ListStates.DEACTIVE -> "UTGÅTT (${state.value.numFollowers} følgere)"
                            else -> "KOMMENDE (${state.value.numFollowers} følgere)"
                        },
                        fontSize = 15.sp,
                        color = colorResource(
                            if (list.listState != ListStates.DEACTIVE)
                                R.color.colorGreenBase
                            else
                                R.color.colorRedBase
                        )
                    )
                }

                // Formats both ends of the active period with the shared UTList.outputFormat and
                // joins them with " - ".
                Text(
                    text =
                    "${UTList.outputFormat.format(list.activeFrom)} - ${
                        UTList.outputFormat.format(
                            list.activeTo
                        )
                    }", fontSize = 13.sp
                )
            }
        }

        Spacer(modifier = Modifier.width(8.dp))

        // isFollowing is compared with == true, so a null value gets the not-following look: a
        // green background, a white plus icon and "Følg lista".
        androidx.compose.material.Button(
            modifier = Modifier
                .height(34.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(
                    if (state.value.isFollowing == true)
                        android.R.color.white
                    else
                        R.color.colorGreenBase
                )
            ),
            contentPadding = PaddingValues(
                start = 8.dp,
                top = 0.dp,
                end = 8.dp,
                bottom = 0.dp
            ),
            onClick = { onClick(list) }) {
            // When following, Color.Unspecified leaves the list_following drawable in its own
            // colours on the white background; otherwise the plus icon is tinted white to stand
            // out on green.
            Icon(
                painter = painterResource(
                    if (state.value.isFollowing == true)
                        R.drawable.list_following
                    else
                        R.drawable.plus
                ),
                contentDescription = "Favorite",
                modifier = Modifier.size(18.dp),
                tint =
                if (state.value.isFollowing == true)
                    Color.Unspecified
                else
                    colorResource(android.R.color.white)
            )
            // ButtonDefaults.IconSpacing gives the standard Material gap between a button's icon
            // and its label.
            Spacer(Modifier.size(ButtonDefaults.IconSpacing))
            // The text colour is the inverse of the background, green on white when following and
            // white on green otherwise, so the label stays readable in both states.
            Text(
                text =
                if (state.value.isFollowing == true)
                    "Følger"
                else
                    "Følg lista",
                fontSize = 13.sp,
                color = colorResource(
                    if (state.value.isFollowing == true)
                        R.color.colorGreenBase
                    else
                        android.R.color.white
                )
            )
        }
    }
}
