package no.priteria.nrkut.ui.compositions.core.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Scale and translation of a [Zoomable]. A gesture may take the scale anywhere in
 * [minScale]..[maxScale]; when the gesture ends, a scale outside [overZoomConfig] springs back to
 * its nearest bound.
 */
@Stable
class ZoomableState(
    val minScale: Float = ZoomableDefaults.MinScale,
    val maxScale: Float = ZoomableDefaults.MaxScale,
    val overZoomConfig: OverZoomConfig? = null,
    val doubleTapScale: Float = ZoomableDefaults.DoubleTapScale,
) {
    private val _scale = Animatable(1f)
    private val _translationX = Animatable(0f)
    private val _translationY = Animatable(0f)

    internal var size: IntSize = IntSize.Zero

    val scale: Float get() = _scale.value
    val translationX: Float get() = _translationX.value
    val translationY: Float get() = _translationY.value

    /**
     * The horizontal edges of the content that touch the edges of the layout, so that a drag
     * outwards from there cannot move the content any further.
     */
    internal val horizontalEdge: HorizontalEdge
        get() {
            val bound = maxTranslationX(scale)
            val atLeft = translationX >= bound
            val atRight = translationX <= -bound
            return when {
                atLeft && atRight -> HorizontalEdge.Both
                atLeft -> HorizontalEdge.Left
                atRight -> HorizontalEdge.Right
                else -> HorizontalEdge.None
            }
        }

    private fun maxTranslationX(scale: Float) = (size.width * (scale - 1f) / 2f).coerceAtLeast(0f)
    private fun maxTranslationY(scale: Float) = (size.height * (scale - 1f) / 2f).coerceAtLeast(0f)

    /**
     * Applies one step of a pinch or drag: zooms by [zoom] about [centroid] and moves by [pan].
     */
    internal suspend fun onGesture(centroid: Offset, pan: Offset, zoom: Float) {
        val newScale = (scale * zoom).coerceIn(minScale, maxScale)
        val factor = if (scale == 0f) 1f else newScale / scale
        // Keeps the point under the fingers in place while zooming; the layer scales about the
        // centre of the layout.
        val center = Offset(size.width / 2f, size.height / 2f)
        val newX = (translationX + (centroid.x - center.x - translationX) * (1 - factor) + pan.x)
        val newY = (translationY + (centroid.y - center.y - translationY) * (1 - factor) + pan.y)
        _scale.snapTo(newScale)
        val boundX = maxTranslationX(newScale)
        val boundY = maxTranslationY(newScale)
        _translationX.snapTo(newX.coerceIn(-boundX, boundX))
        _translationY.snapTo(newY.coerceIn(-boundY, boundY))
    }

    /**
     * Springs an over-zoomed scale back into the over-zoom bounds.
     */
    internal suspend fun onGestureEnd() {
        val config = overZoomConfig ?: return
        if (!config.contains(scale)) {
            animateScaleTo(scale.coerceIn(config.minSnapScale, config.maxSnapScale))
        }
    }

    /**
     * A double tap zooms in to [doubleTapScale] about the tapped point, or back out to 1x when
     * already zoomed in.
     */
    internal suspend fun onDoubleTap(position: Offset) {
        if (scale > 1f) {
            animateScaleTo(1f)
        } else {
            val target = doubleTapScale.coerceIn(minScale, maxScale)
            val center = Offset(size.width / 2f, size.height / 2f)
            val boundX = maxTranslationX(target)
            val boundY = maxTranslationY(target)
            coroutineScope {
                launch { _scale.animateTo(target) }
                launch { _translationX.animateTo(((center.x - position.x) * (target - 1f)).coerceIn(-boundX, boundX)) }
                launch { _translationY.animateTo(((center.y - position.y) * (target - 1f)).coerceIn(-boundY, boundY)) }
            }
        }
    }

    private suspend fun animateScaleTo(target: Float) {
        val boundX = maxTranslationX(target)
        val boundY = maxTranslationY(target)
        coroutineScope {
            launch { _scale.animateTo(target) }
            launch { _translationX.animateTo(translationX.coerceIn(-boundX, boundX)) }
            launch { _translationY.animateTo(translationY.coerceIn(-boundY, boundY)) }
        }
    }
}

@Composable
fun rememberZoomableState(
    zoomMin: Float = ZoomableDefaults.MinScale,
    zoomMax: Float = ZoomableDefaults.MaxScale,
    overZoomConfig: OverZoomConfig? = null,
): ZoomableState = remember(zoomMin, zoomMax, overZoomConfig) {
    ZoomableState(minScale = zoomMin, maxScale = zoomMax, overZoomConfig = overZoomConfig)
}

/**
 * Lets the user pinch, drag and double tap to zoom [content]. While the content is not zoomed, a
 * one-finger drag is left to the parent, and so is a drag outwards from a horizontal edge.
 */
@Composable
fun Zoomable(
    state: ZoomableState,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    Box(
        modifier = modifier
            .onSizeChanged { state.size = it }
            .pointerInput(state) {
                detectTapGestures(onDoubleTap = { position -> scope.launch { state.onDoubleTap(position) } })
            }
            .pointerInput(state) {
                awaitEachGesture {
                    awaitFirstDown(requireUnconsumed = false)
                    var transformed = false
                    do {
                        val event = awaitPointerEvent()
                        val canceled = event.changes.any { it.isConsumed }
                        if (!canceled) {
                            val zoom = event.calculateZoom()
                            val pan = event.calculatePan()
                            val multiTouch = event.changes.size > 1
                            val dragsZoomed = state.scale > 1f && !state.horizontalEdge.isOutwards(pan.x)
                            if (multiTouch || dragsZoomed) {
                                val centroid = event.calculateCentroid(useCurrent = false)
                                scope.launch { state.onGesture(centroid, pan, zoom) }
                                event.changes.forEach { if (it.positionChanged()) it.consume() }
                                transformed = true
                            }
                        }
                    } while (!canceled && event.changes.any { it.pressed })
                    if (transformed) {
                        scope.launch { state.onGestureEnd() }
                    }
                }
            }
            .graphicsLayer {
                scaleX = state.scale
                scaleY = state.scale
                translationX = state.translationX
                translationY = state.translationY
            },
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * Rounds to one decimal, e.g. 1.26f to 1.3f.
 */
internal fun Float.roundToTenths(): Float = (this * 10).roundToInt() / 10f
