// Stand-in for the Mapbox Maps SDK's camera animation plugin (Maps SDK not served here): flyTo moves the camera at once and reports the animation's start and end to the listener on the next main-loop turn.
package com.mapbox.maps.plugin.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import com.mapbox.common.Cancelable
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

class MapAnimationOptions private constructor(val duration: Long?) {
    class Builder {
        private var duration: Long? = null

        fun duration(duration: Long) = apply { this.duration = duration }
        fun build() = MapAnimationOptions(duration)
    }
}

fun MapboxMap.flyTo(
    cameraOptions: CameraOptions,
    animationOptions: MapAnimationOptions? = null,
    animatorListener: Animator.AnimatorListener? = null,
): Cancelable {
    setCamera(cameraOptions)
    if (animatorListener != null) {
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animationOptions?.duration ?: 0L)
        Handler(Looper.getMainLooper()).post {
            animatorListener.onAnimationStart(animator)
            animatorListener.onAnimationEnd(animator)
        }
    }
    return Cancelable { }
}
