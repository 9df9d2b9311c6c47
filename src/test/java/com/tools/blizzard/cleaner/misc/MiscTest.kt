/*
 * Checks several smaller screens. ResultVActivity picks its connection state text, colour and ad
 * placeholder from the is_conn extra. Three fragments show fixed text, and ServerEntity's toString
 * writes JSON.
 */
package com.tools.blizzard.cleaner.misc

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.eva.scaner.android.R
import com.tools.blizzard.cleaner.ui.gallery.GalleryFragment
import com.tools.blizzard.cleaner.ui.home.HomeFragment
import com.tools.blizzard.cleaner.ui.privatenet.entity.ServerEntity
import com.tools.blizzard.cleaner.ui.result.ResultVActivity
import com.tools.blizzard.cleaner.ui.slideshow.SlideshowFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MiscTest {
    private fun result(conn: Boolean?): ResultVActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ResultVActivity::class.java)
        // A null leaves the extra out, so the default path is tested.
        if (conn != null) intent.putExtra("is_conn", conn)
        val activity = Robolectric.buildActivity(ResultVActivity::class.java, intent).setup().get()
        // Runs what the activity posted before the checks read its views.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun resultConnectedByDefaultShowsPlaceholderWithoutAd() {
        val b = result(null).binding
        // With no is_conn extra, the screen reads as connected.
        assertEquals("CONNECTED", b.tvState.text.toString())
        assertEquals(Color.parseColor("#00CC44"), b.tvState.currentTextColor)
        // With no ad, the placeholder shows and the ad view stays gone.
        assertEquals(View.VISIBLE, b.navHolder.root.visibility)
        assertEquals(View.GONE, b.nav.root.visibility)
    }

    @Test
    fun resultDisconnectedAndBackFinishes() {
        val activity = result(false)
        assertEquals("DISCONNECTED", activity.binding.tvState.text.toString())
        assertEquals(Color.parseColor("#FF9933"), activity.binding.tvState.currentTextColor)
        activity.binding.back.performClick()
        assertTrue(activity.isFinishing)
    }

    private fun hostedText(fragment: Fragment, id: Int): String {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its view exists when it is read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView().findViewById<TextView>(id).text.toString()
    }

    @Test
    fun homeFragmentShowsText() =
        assertEquals("This is home Fragment", hostedText(HomeFragment(), R.id.text_home))

    @Test
    fun galleryFragmentShowsText() =
        assertEquals("This is gallery Fragment", hostedText(GalleryFragment(), R.id.text_gallery))

    @Test
    fun slideshowFragmentShowsText() =
        assertEquals("This is slideshow Fragment", hostedText(SlideshowFragment(), R.id.text_slideshow))

    @Test
    fun serverEntityToStringUsesShortKeys() = assertEquals(
        """{"isAuto":true,"cc":"DE","cn":"Germany","sn":"de-1","host":"vpn.example.org","port":8443,"password":"pw"}""",
        ServerEntity(true, "DE", "Germany", "de-1", "vpn.example.org", 8443, "pw").toString()
    )
}
