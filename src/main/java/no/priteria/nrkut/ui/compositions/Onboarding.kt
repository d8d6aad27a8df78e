/*
 * Shows a four-page onboarding pager and routes the user either to close it or to log in,
 * depending on login state. Onboarding reads user data from the view model and hands it to
 * OnboardingSlides, which renders the pages, arrow navigation, a page indicator and a finish link.
 * A single pager state drives every part: the current page decides which arrows and which
 * call-to-action button are visible. The last page index, 3, is hard-coded in several places and
 * must stay equal to the pager's count minus one.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.google.android.material.composethemeadapter.MdcTheme

import kotlinx.coroutines.launch

import no.priteria.nrkut.R
import no.priteria.nrkut.ui.models.UserData
import no.priteria.nrkut.ui.viewmodel.UserViewModel

/**
 * With null data the preview renders the logged-out variant, so the last page shows the login
 * text.
 */
@Preview
@Composable
fun PreviewOnboardingSlides() {
    MdcTheme {
        OnboardingSlides(null, {}, {})
    }
}

/**
 * Stateful entry point that connects the view model to the stateless OnboardingSlides.
 */
@Composable
fun Onboarding(
    viewModel: UserViewModel,
    onClose: () -> Unit,
    onLogin: () -> Unit
) {
    // observeAsState yields null until the LiveData has emitted, and the slides treat null the
    // same as logged out.
    val data by viewModel.userData.observeAsState()
    OnboardingSlides(data = data, onClose = { onClose() }, onLogin = { onLogin() })
}

/**
 * Stateless slide screen. Its result depends only on data and the two callbacks, so it can be
 * previewed without a view model.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun OnboardingSlides(
    data: UserData?,
    onClose: () -> Unit,
    onLogin: () -> Unit,
) {
    // The title, message and image lists are parallel: entry n of each belongs to page n.
    val titles = listOf(
        stringResource(id = R.string.onboarding_title_1),
        stringResource(id = R.string.onboarding_title_2),
        stringResource(id = R.string.onboarding_title_3),
        stringResource(id = R.string.onboarding_title_4),
    )
    val texts = listOf(
        stringResource(id = R.string.onboarding_msg_1),
        stringResource(id = R.string.onboarding_msg_2),
        stringResource(id = R.string.onboarding_msg_3),
        stringResource(id = R.string.onboarding_msg_4),
    )
    val images = listOf(
        painterResource(id = R.drawable.onboarding1),
        painterResource(id = R.drawable.onboarding2),
        painterResource(id = R.drawable.onboarding3),
        painterResource(id = R.drawable.onboarding4),
    )
    // The pager starts on page 0, and the remembered state survives recomposition, so the page is
    // not reset when data changes.
    val state = rememberPagerState(0)
    // Page animation is a suspend call, so click handlers launch it in this scope, which is tied
    // to the composition.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each page stacks its image, title, message and action button, centred.
        HorizontalPager(count = 4, state = state) { page ->
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The lists are indexed by page, so each needs at least count entries or
                // this throws.
                Image(
                    painter = images[page],
                    contentDescription = "",
                    modifier = Modifier.height(250.dp),
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.height(30.dp))
                Text(
                    text = titles[page],
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = texts[page],
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The button is composed on every page but hidden with alpha 0 until the current
                // page is 3. Keeping it in place holds each page's layout the same height. A tap
                // on the invisible button does nothing because of the page check.
                Button(
                    onClick = {
                        if (state.currentPage == 3) {
                            // A logged-in user just closes onboarding. A logged-out user,
                            // including when data is still null, is sent to login.
                            if (data?.isLoggedIn == true) onClose() else onLogin()
                        }
                    },
                    modifier = Modifier
                        .alpha(if (state.currentPage == 3) 1f else 0f),
                    shape = RoundedCornerShape(10.dp),
                    contentPadding = PaddingValues(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
                ) {
                    // The label follows the same login test as the click handler, so the text
                    // always matches the action taken.
                    Text(
                        text = if (data?.isLoggedIn == true) {
                            stringResource(id = R.string.onboarding_continue)
                        } else {
                            stringResource(id = R.string.onboarding_login)
                        }
                    )
                }
            }
        }
        // The weighted spacer takes all leftover height, which pushes the navigation row and
        // finish link to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // Back arrow: hidden and inert on page 0. For example, on page 2 a tap animates to
            // page 1.
            Button(
                onClick = {
                    if (state.currentPage > 0) {
                        coroutineScope.launch {
                            state.animateScrollToPage(state.currentPage - 1)
                        }
                    }
                },
                modifier = Modifier
                    .size(36.dp)
                    .alpha(if (state.currentPage > 0) 1f else 0f),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.bomull)),
                contentPadding = PaddingValues(0.dp),
            ) {
                Icon(
                    Icons.Default.ArrowBack,
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                )
            }
            // The indicator reads the same pager state, so its dots follow both swipes and arrow
            // taps.
            HorizontalPagerIndicator(
                pagerState = state,
                modifier = Modifier.padding(16.dp)
            )
            // Forward arrow: hidden and inert on the last page. For example, on page 1 a tap
            // animates to page 2.
            Button(
                onClick = {
                    if (state.currentPage < 3) {
                        coroutineScope.launch {
                            state.animateScrollToPage(state.currentPage + 1)
                        }
                    }
                },
                modifier = Modifier
                    .size(36.dp)
                    .alpha(if (state.currentPage < 3) 1f else 0f),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.bomull)),
                contentPadding = PaddingValues(0.dp),
            ) {
                Icon(
                    Icons.Default.ArrowForward,
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                )
            }
        }
        Spacer(modifier = Modifier.height(30.dp))
        // The whole full-width row is the touch target, not only the text. It calls onClose from
        // any page and in either login state, which lets the user skip the remaining slides.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClose() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = R.string.onboarding_finish),
                color = colorResource(id = R.color.klorofyll),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = TextStyle(textDecoration = TextDecoration.Underline),
            )
        }
    }
}
