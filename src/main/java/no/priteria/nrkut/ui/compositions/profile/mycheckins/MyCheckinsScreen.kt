/*
 * Renders the user's check-ins screen in Compose. MyCheckinsScreen collects the view model's state
 * flows, shows its snackbar messages, and chooses between an empty-state layout and a two-tab
 * pager. A pull-to-refresh box wraps both, and a delete dialog driven by the view model sits on
 * top. In MyCheckinsContent one pager state drives both the tab row and the pager: tapping a tab
 * scrolls the pager, and swiping the pager moves the selected tab and its indicator. User actions
 * on check-in items are passed straight to view model methods.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.ButtonType
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UTButton
import no.priteria.nrkut.ui.compositions.core.UtScreen
import no.priteria.nrkut.ui.compositions.core.components.DeleteDialog
import no.priteria.nrkut.ui.compositions.core.components.TabItem
import no.priteria.nrkut.ui.compositions.core.components.UTTopBar

/**
 * The model defaults to a Hilt-provided view model; the two callbacks leave navigation to the
 * caller.
 */
@ExperimentalPagerApi
@Composable
fun MyCheckinsScreen(
    model: MyCheckinsViewModel = hiltViewModel(),
    onBackClicked: () -> Unit,
    checkinMoreInfoClicked: () -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    val state by model.uiState.collectAsState()
    model.isOffline.collectAsState()
    val deleteCheckinState by model.deleteCheckinState.collectAsState()

    // The refresh indicator is driven only by this flow; onRefresh just asks the model to reload,
    // and the spinner stays until the model sets isRefreshing back to false.
    val isRefreshing: Boolean by model.isRefreshing.collectAsState()
    val pullRefreshState =
        rememberPullRefreshState(refreshing = isRefreshing, onRefresh = { model.pullRefresh() })

    val context = LocalContext.current

    // The constant key starts this collector once when the screen enters composition and keeps it
    // across recompositions. Because showSnackbar suspends until the snackbar is dismissed,
    // messages emitted in quick succession are shown one after another rather than replacing each
    // other.
    LaunchedEffect("snackbarMsg") {
        model.snackbarMessage.collect { message ->
            scaffoldState.snackbarHostState.showSnackbar(message.asString(context))
        }
    }

    UtScreen(
        scaffoldState = scaffoldState,
        topBar = {
            UTTopBar(
                onBackClicked = onBackClicked,
                title = stringResource(id = R.string.my_checkins_title)
            )
        },
        content = {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = Colors.bomull
            ) {
                // Box draws its children in order, so the delete dialog and refresh indicator are
                // layered above whichever content branch is chosen.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState)
                ) {
                    // The empty layout is used only when not refreshing. For example, with state
                    // Empty and isRefreshing true, MyCheckinsContent is shown with the Empty
                    // state, so the tabs stay visible while the spinner runs.
                    if (state is MyCheckinsUiState.Empty && !isRefreshing) {
                        MyCheckinsEmptyContent(checkinMoreInfoClicked)
                    } else {
                        // Creating and editing a guestbook entry both go to showAddGuestbookEntry,
                        // which receives the same CheckinItem in both cases.
                        MyCheckinsContent(
                            state = state,
                            deleteCheckinClicked = model::deleteCheckinClicked,
                            openGuestbookClicked = model::openGuestbook,
                            newGuestbookEntryClicked = model::showAddGuestbookEntry,
                            editGuestbookEntryClicked = model::showAddGuestbookEntry,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                    // The dialog is always composed; whether and what it shows depends entirely on
                    // deleteCheckinState.
                    DeleteDialog(deleteCheckinState)
                    // fillMaxWidth followed by wrapContentSize(TopCenter) centers the indicator
                    // horizontally at the top of the box.
                    PullRefreshIndicator(
                        refreshing = isRefreshing,
                        state = pullRefreshState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentSize(Alignment.TopCenter)
                    )
                }
            }
        }
    )
}

/**
 * The empty state is a centered column with a fixed 70dp top gap and Spacing.l between the
 * illustration, header, body text and the button that calls infoButtonOnClick.
 */
@Composable
fun MyCheckinsEmptyContent(infoButtonOnClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(Spacing.l),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(70.dp))
        Image(
            painter = painterResource(id = R.drawable.ut_illustration_3),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.l),
            contentScale = ContentScale.FillWidth
        )
        Text(
            text = stringResource(id = R.string.my_checkins_no_content_header),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.m),
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = R.string.my_checkins_empty_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.m),
            textAlign = TextAlign.Center
        )
        UTButton(
            type = ButtonType.Primary,
            text = stringResource(id = R.string.my_checkins_empty_button_text),
            onClick = infoButtonOnClick
        )
    }
}

/**
 * Only the first tab receives the UI state and item callbacks; the second tab renders
 * MostVisitedCheckinsScreen with no arguments.
 */
@ExperimentalPagerApi
@Composable
fun MyCheckinsContent(
    modifier: Modifier,
    state: MyCheckinsUiState,
    deleteCheckinClicked: (CheckinItem) -> Unit,
    openGuestbookClicked: (CheckinItem) -> Unit,
    newGuestbookEntryClicked: (CheckinItem) -> Unit,
    editGuestbookEntryClicked: (CheckinItem) -> Unit,
) {
    // The pager state is the single source for the selected page; the tab row reads from it and
    // never keeps its own selection.
    val pagerState = rememberPagerState()
    val coroutineScope = rememberCoroutineScope()
    // The tab list is rebuilt on each recomposition, so the first tab's lambda always captures the
    // latest state and callbacks.
    val tabs = listOf(
        TabItem(
            title = stringResource(id = R.string.my_checkins_all_visits_title),
            content = {
                AllMyCheckinsScreen(
                    modifier = Modifier.fillMaxSize(),
                    deleteCheckinClicked,
                    openGuestbookClicked,
                    newGuestbookEntryClicked,
                    editGuestbookEntryClicked,
                    state
                )
            }
        ),
        TabItem(
            title = stringResource(id = R.string.my_checkins_most_visited_title),
            content = { MostVisitedCheckinsScreen() }
        )
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The indicator uses pagerTabIndicatorOffset, which follows the pager's scroll position,
        // so it slides during a swipe instead of jumping when currentPage changes.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = Color.Transparent,
            contentColor = Colors.barskog,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier.pagerTabIndicatorOffset(
                        pagerState,
                        tabPositions
                    ), color = Colors.barskog
                )
            },
        ) {
            // animateScrollToPage is a suspend function, so each tab click launches it in the
            // composition-scoped coroutine scope; that scope is cancelled when this content leaves
            // composition.
            tabs.forEachIndexed { index, tabItem ->
                Tab(
                    selected = index == pagerState.currentPage,
                    onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(text = tabItem.title) },
                )
            }
        }

        // count is taken from tabs.size so page indices match tab indices one to one; page 1
        // renders tabs[1].content().
        HorizontalPager(
            count = tabs.size,
            state = pagerState
        ) { page ->
            tabs[page].content()
        }
    }
}
