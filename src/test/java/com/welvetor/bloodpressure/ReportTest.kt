/*
 * Drives the Report screen. It checks that only the picked hand's readings are listed in date
 * order and fed to the WebView chart, that swiping a row deletes its reading, and that the share
 * FAB writes an HTML file and offers it through a chooser. It also covers no data, no storage
 * permission and no network. rows() forces a layout so every row is bound before its texts are
 * read, and chart() reads the last HTML the WebView was given.
 */
package com.welvetor.bloodpressure

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import com.welvetor.bloodpressure.fragments.report.ReportFragment
import com.welvetor.bloodpressure.fragments.report.SwipeHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class ReportTest : AppTest() {

    private fun report(): ReportFragment = screen() as ReportFragment

    private fun rows(): List<String> {
        val list = report().mRecyclerView!!
        // RecyclerView binds holders only during layout; without a fixed measure and layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return (0 until list.adapter!!.itemCount).map { i ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            // Joins sys, dias and hb of one row, e.g. "140 90 75".
            listOf(R.id.txtView_sys, R.id.txtView_his, R.id.txtView_hb).joinToString(" ") { row.findViewById<TextView>(it).text }
        }
    }

    /**
     * Null until the chart HTML has been loaded.
     */
    private fun chart(): String? = shadowOf(report().mWebView).lastLoadDataWithBaseURL?.data

    private fun openReport(rowCount: Int) {
        open(R.id.navigation_report)
        // The rows and the chart arrive separately, so both are awaited before asserting.
        waitUntil("$rowCount report rows") { report().mRecyclerView!!.adapter!!.itemCount == rowCount && chart() != null }
    }

    @Test
    fun reportListsThePickedHandsReadingsInDateOrderWithTheirChart() {
        start()
        // Two left readings and one right; the screen opens on the left hand, so two rows are
        // expected.
        recordAll(intArrayOf(1, 140, 90, 75), intArrayOf(0, 150, 95, 80), intArrayOf(1, 125, 82, 66))
        openReport(2)

        // recordAll spaces readings one second apart, so 140 comes first in date order.
        assertEquals(listOf("140 90 75", "125 82 66"), rows())
        assertTrue((ReportFragment.newInstance() as Fragment) is ReportFragment)
        assertEquals(View.GONE, view<View>(R.id.txtView_no_data).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.fab).visibility)
        // Each chart data row ends with sys, dias and hb and then "],\n"; the right hand's 150 is
        // absent.
        assertTrue(chart()!!.contains(", 140, 90, 75],\n") && chart()!!.contains(", 125, 82, 66],\n"))
        assertFalse(chart()!!.contains("150"))

        view<View>(R.id.right_hand).performClick()
        // Switching hands reloads the view model list and the chart, and both are awaited.
        waitUntil("the right hand's rows") { report().vm.mPressureArrayList.value.size == 1 && chart()!!.contains("150, 95, 80") }
        assertEquals(listOf("150 95 80"), rows())
    }

    @Test
    fun swipingARowRightDeletesTheReading() {
        start()
        recordAll(intArrayOf(1, 140, 90, 75), intArrayOf(1, 125, 82, 66))
        openReport(2)
        // Lays out the list so that the holder at position 0 exists.
        rows()

        val holder = report().mRecyclerView!!.findViewHolderForAdapterPosition(0)!!
        // Calls the swipe callback directly, with no drag gesture; a right swipe deletes the
        // reading, shows a toast and vibrates.
        SwipeHandler(activity, report()).onSwiped(holder, ItemTouchHelper.RIGHT)
        waitUntil("the reading to leave the list") { rows() == listOf("125 82 66") }

        assertEquals(125, stored().single().sys)
        assertEquals("record deleted", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(activity.getSystemService(Vibrator::class.java)).isVibrating)
    }

    @Test
    fun shareWritesTheReportToAFileAndSharesIt() {
        start()
        recordAll(intArrayOf(1, 140, 90, 75), intArrayOf(1, 125, 82, 66), intArrayOf(0, 150, 95, 80))
        openReport(2)
        // With the permission granted the FAB shares instead of asking for it.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        view<View>(R.id.fab).performClick()
        idle()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/html", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.welvetor.bloodpressure.fileprovider", uri.authority)
        // The name is the "Report-left_hand" prefix plus the picked range, whose start falls on
        // the first of a month.
        assertTrue(uri.lastPathSegment!!, uri.lastPathSegment!!.matches(Regex("Report-left_hand_\\d{4}-\\d\\d-01_\\d{4}-\\d\\d-\\d\\d\\.html")))
        // The file stays for the receiving app, which reads it after the chooser has started
        assertTrue(activity.contentResolver.openInputStream(uri)!!.reader().readText().contains("Report - Left hand</h1>"))

        // The HTML the file holds: the summary rows left out of the table and the chart's series
        var html = ""
        val picker = report().mPicker!!
        // Builds the same HTML again with the screen's hand, range and combined data, and catches
        // it through the callback.
        GraphHandler({ html = it }, activity, GraphHandler.GraphType.GRAPH_TYPE_REPORT, "Report", picker.hand,
            picker.date.fromCalendar, picker.date.toCalendar, report().vm.getCombined())
        assertTrue(html.contains("Report - Left hand</h1>"))
        // One table row per left reading: two, with the right reading left out.
        assertEquals(2, Regex("<tr class=\"border-b\">").findAll(html).count())
        assertTrue(html.contains("<td class=\"px-4 py-2 text-red-600\">140</td>"))
        // The sys series is listed in date order, each value followed by a comma.
        assertTrue(html.contains("data: [140, 125, ]"))

        // A file that can't be written is not shared; the one shared before goes
        view<View>(R.id.right_hand).performClick()
        waitUntil("the right hand's rows") { report().vm.mPressureArrayList.value.size == 1 }
        // A directory with the right-hand file's name makes the write fail, so no chooser starts,
        // the failure toast shows, and the left file shared earlier is deleted.
        File(activity.getExternalFilesDir(null), uri.lastPathSegment!!.replace("left", "right")).mkdir()
        view<View>(R.id.fab).performClick()
        idle()
        // nextStartedActivity may be null or another intent; only a chooser would mean a share.
        assertNull(shadowOf(activity).nextStartedActivity.takeIf { it?.action == Intent.ACTION_CHOOSER })
        assertEquals("report could not be saved", ShadowToast.getTextOfLatestToast())
        assertFalse(File(activity.getExternalFilesDir(null), uri.lastPathSegment!!).exists())
    }

    @Test
    fun withoutReadingsNetworkOrPermissionTheReportSaysSo() {
        start()
        open(R.id.navigation_report)
        // With no readings, the no-data text shows and the FAB is hidden.
        waitUntil("the no-data text") { view<View>(R.id.txtView_no_data).visibility == View.VISIBLE }
        assertEquals(View.GONE, view<View>(R.id.fab).visibility)
        assertEquals(View.GONE, view<View>(R.id.img_nc).visibility)

        // No storage permission: the share button asks for it instead
        view<View>(R.id.fab).performClick()
        // A click on the hidden FAB still runs its listener; request code 1 is Utils' storage
        // request.
        assertEquals(1, shadowOf(activity).lastRequestedPermission.requestCode)
        assertNull(shadowOf(activity).nextStartedActivity.takeIf { it?.action == Intent.ACTION_CHOOSER })

        // No network: the no-connection image and text, and no sharing
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Picking the hand again reloads the screen, which checks the network then.
        view<View>(R.id.left_hand).performClick()
        idle()
        assertEquals(View.VISIBLE, view<View>(R.id.img_nc).visibility)
        assertEquals(View.VISIBLE, view<TextView>(R.id.txt_nc).visibility)
        // With no connection the FAB is disabled, so nothing can be shared.
        assertFalse(view<View>(R.id.fab).isEnabled)
    }
}
