package no.priteria.nrkut

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import no.priteria.nrkut.databinding.ActivityOnboardingBinding
import no.priteria.nrkut.databinding.FragmentSettingsBinding
import no.priteria.nrkut.databinding.ListitemSearchBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The layouts are inflated through their binding classes, whose bind() throws for any id it
 * cannot find or finds with another view class. The app theme is MaterialComponents, which the
 * layouts' Material views need.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun activityLayoutBindsItsViews() {
        val binding = ActivityOnboardingBinding.inflate(inflater)

        assertSame(binding.root, binding.slides.parent)
        assertSame(binding.root, binding.closeButton.parent)
    }

    @Test
    fun fragmentLayoutBindsItsViewsInsideTheirRows() {
        val binding = FragmentSettingsBinding.inflate(inflater, FrameLayout(context), false)

        // Hiding a setting's row hides its switch as well.
        assertSame(binding.summerTrails, binding.summerTrailsSwitch.parent)
        assertSame(binding.zoomButtonsSection, binding.zoomControlsSwitch.parent)
        binding.scaleBarSection.visibility = View.GONE
        assertEquals(false, binding.scalebarSwitch.isShown)
        assertEquals(context.getString(R.string.filter_reset), binding.resetButton.text.toString())
    }

    @Test
    fun listItemLayoutBindsItsViewsAndAttachesToItsParent() {
        val parent = FrameLayout(context)
        val binding = ListitemSearchBinding.inflate(inflater, parent, true)

        assertSame(parent, binding.root.parent)
        assertEquals(1, parent.childCount)
        // An item of a list is as high as its content, not as high as the list.
        assertEquals(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, binding.root.layoutParams.height)
    }

    @Test
    fun stringsWithSpansAtFixedOffsetsHoldTheirLinkWordsThere() {
        val footer = context.getString(R.string.signin_footer)
        assertEquals(12, footer.substring(37, 49).trim().length)
        assertEquals(10, footer.substring(72, 82).trim().length)
        val memberInfo = context.getString(R.string.cabin_contact_member_info)
        assertEquals(' ', memberInfo[66])
        // The bold span runs from 14 to 18 plus the digits of both counts.
        val active = context.getString(R.string.sjekkUT_list_list_active_text, 3, 12)
        assertEquals("3 av 12", active.substring(14, 1 + 18 + 2))
        val inactive = context.getString(R.string.sjekkUT_list_list_deactive_text, 3, 12)
        assertEquals("3 av 12", inactive.substring(14, 1 + 18 + 2))
    }
}
