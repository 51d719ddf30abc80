/*
 * Drives the Statistics screen, which shows the readings holding the minimum and maximum of each
 * value and the average, each with its own WebView chart. It checks which reading fills each item,
 * the colour of its extreme, and the hand switch. It also checks sharing to an HTML file and the
 * empty and no-network states. Item views share child ids, so the helpers look inside a parent
 * view first.
 */
package com.welvetor.bloodpressure

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.welvetor.bloodpressure.fragments.statistics.StatisticsDataViewModel
import com.welvetor.bloodpressure.fragments.statistics.StatisticsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StatisticsTest : AppTest() {

    /**
     * The same ids repeat in every item view, so the lookup starts at the parent.
     */
    private fun item(parent: Int, id: Int): TextView =
        screen().requireView().findViewById<View>(parent).findViewById(id)

    private fun values(parent: Int) =
        listOf(R.id.txtView_sys, R.id.txtView_his, R.id.txtView_hb).joinToString(" ") { item(parent, it).text }

    private fun chart(parent: Int): String? =
        shadowOf(screen().requireView().findViewById<View>(parent).findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL?.data

    private fun openStatistics(until: () -> Boolean) {
        open(R.id.navigation_statistics)
        assertTrue(screen() is StatisticsFragment)
        waitUntil("the statistics") { until() }
    }

    @Test
    fun statisticsShowMinimalMaximalAndAverageOfThePickedHand() {
        start()
        // Average of the three left readings: sys (130+110+150)/3 = 130, dias (70+95+80)/3 =
        // 81.67, shown as 81, hb (90+60+75)/3 = 75; the right reading is left out.
        recordAll(intArrayOf(1, 130, 70, 90), intArrayOf(1, 110, 95, 60), intArrayOf(1, 150, 80, 75), intArrayOf(0, 100, 50, 40))
        openStatistics { values(R.id.view_avg) == "130 81 75" && chart(R.id.webview_avg_) != null }

        // Each item view is the reading holding that extreme, with its own value coloured
        assertEquals("110 95 60", values(R.id.view_min_sys))
        assertEquals("130 70 90", values(R.id.view_min_his))
        assertEquals("110 95 60", values(R.id.view_min_hb))
        // Max sys 150; max dias 95 is again the 110 reading; max hb 90 is the 130 reading.
        assertEquals("150 80 75", values(R.id.view_max_sys))
        assertEquals("110 95 60", values(R.id.view_max_his))
        assertEquals("130 70 90", values(R.id.view_max_hb))
        val dark = activity.getColor(R.color.colorPrimaryDark)
        val gray = activity.getColor(R.color.colorLightGray)
        // The column holding the extreme is dark and the other two are gray.
        assertEquals(listOf(dark, gray, gray), listOf(R.id.txtView_sys, R.id.txtView_his, R.id.txtView_hb).map { item(R.id.view_min_sys, it).currentTextColor })
        assertEquals(listOf(gray, gray, dark), listOf(R.id.txtView_sys, R.id.txtView_his, R.id.txtView_hb).map { item(R.id.view_max_hb, it).currentTextColor })
        // The average is no single reading, so its time shows "-".
        assertEquals("-", item(R.id.view_avg, R.id.txtView_time).text)
        assertEquals(View.VISIBLE, view<View>(R.id.minData).visibility)
        assertEquals(View.GONE, view<View>(R.id.minProgress).visibility)

        // Each chart has one row per measure with a fixed colour.
        assertTrue(chart(R.id.webview_min_)!!.contains("['SYS',  110, 'color: #e2431e']"))
        assertTrue(chart(R.id.webview_min_)!!.contains("['HB',   60, 'color: #f1ca3a']"))
        assertTrue(chart(R.id.webview_max_)!!.contains("['DIAS', 95, 'color: #1835db']"))
        assertTrue(chart(R.id.webview_avg_)!!.contains("['SYS',  130, 'color: #e2431e']"))

        view<View>(R.id.right_hand).performClick()
        // The right hand has one reading, so it is the minimum, the maximum and the average.
        waitUntil("the right hand's statistics") { values(R.id.view_avg) == "100 50 40" }
        assertEquals("100 50 40", values(R.id.view_max_sys))
    }

    @Test
    fun shareWritesTheStatisticsToAFileAndSharesIt() {
        start()
        recordAll(intArrayOf(1, 130, 70, 90), intArrayOf(1, 110, 95, 60))
        // (130+110)/2 = 120, (70+95)/2 = 82.5 shown as 82, (90+60)/2 = 75.
        openStatistics { values(R.id.view_avg) == "120 82 75" }

        view<View>(R.id.fab).performClick()
        // Without the permission, the FAB only requests it.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // Drains any started intent, so the next read gets the share's chooser.
        shadowOf(activity).nextStartedActivity

        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        view<View>(R.id.fab).performClick()
        idle()
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/html", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val name = uri.lastPathSegment!!
        // The name carries the "Statistics-left_hand" prefix, and the range starts on the first of
        // a month.
        assertTrue(name, name.matches(Regex("Statistics-left_hand_\\d{4}-\\d\\d-01_\\d{4}-\\d\\d-\\d\\d\\.html")))
        assertTrue(activity.contentResolver.openInputStream(uri)!!.reader().readText().contains("<span class=\"text-red-600 font-semibold\">110"))

        var html = ""
        val statistics = screen() as StatisticsFragment
        // Builds the same HTML again from the screen's hand, range and view model data.
        GraphHandler({ html = it }, activity, GraphHandler.GraphType.GRAPH_TYPE_STATISTICS, "Statistics", statistics.picker.hand,
            statistics.picker.date.fromCalendar, statistics.picker.date.toCalendar,
            ViewModelProvider(statistics)[StatisticsDataViewModel::class.java].getCombined())
        // The HTML colours sys red, hb yellow and dias blue.
        assertTrue(html.contains("<span class=\"text-red-600 font-semibold\">110"))
        assertTrue(html.contains("<span class=\"text-yellow-600  font-semibold\">90"))
        assertTrue(html.contains("<span class=\"text-blue-600  font-semibold\">82"))
    }

    @Test
    fun withoutReadingsOrNetworkTheStatisticsSaySo() {
        start()
        openStatistics { chart(R.id.webview_avg_) != null }
        // With no readings every value is 0.
        assertEquals("0 0 0", values(R.id.view_avg))
        assertEquals("0 0 0", values(R.id.view_min_sys))
        assertTrue(chart(R.id.webview_avg_)!!.contains("['SYS',  0, 'color: #e2431e']"))

        // An empty reading's date reads as 0, so the statistics are shared all the same
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        view<View>(R.id.fab).performClick()
        idle()
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!.matches(Regex("Statistics-left_hand_.+\\.html")))

        // No network, then a hand switch so the screen reloads.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        view<View>(R.id.right_hand).performClick()
        // All three items show the no-connection view and hide their WebViews.
        waitUntil("the no-connection views") {
            listOf(R.id.nc_min, R.id.nc_max, R.id.nc_avg).all { view<View>(it).visibility == View.VISIBLE } &&
                listOf(R.id.webview_min_, R.id.webview_max_, R.id.webview_avg_).all { screen().requireView().findViewById<View>(it).findViewById<View>(R.id.webview).visibility == View.GONE }
        }
    }
}
