package com.garlero.riseliving.ui.resident.automation.ui.openModeSettings

import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The how-it-works steps. Its open-mode settings screen is not in the tree, so the list is bound here as that screen would. */
@RunWith(RobolectricTestRunner::class)
class HowItWorksAdapterTest {

    @Test
    fun eachStepShowsItsName() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = HowItWorksAdapter(arrayListOf(HowItWorksItem("Walk to the door"), HowItWorksItem("It opens")), context)
        val names = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(FrameLayout(context), 0).also { adapter.bindViewHolder(it, position) }.itemView as TextView
        }.map { it.text.toString() }
        assertEquals(listOf("Walk to the door", "It opens"), names)
    }
}
