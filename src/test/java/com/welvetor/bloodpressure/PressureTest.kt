/*
 * Drives the Pressure screen. It records readings through the pickers and the FAB and checks that
 * each stored row keeps its hand, values and time as millisecond text. It also sets the date and
 * time through their dialogs and checks both the labels and the saved calendar fields.
 */
package com.welvetor.bloodpressure

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.welvetor.bloodpressure.fragments.pressure.PressureFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

class PressureTest : AppTest() {

    @Test
    fun fabSavesEachReadingWithItsHandAndTime() {
        start()
        // Times are offsets from the picker's own clock, so the expected date string is exact: the
        // stored date is just these milliseconds as text.
        val first = now() - 5000
        record(1, 135, 85, 72, first)
        // Saving is asynchronous, so each reading is awaited before the next one; the toast text
        // is that of the save.
        waitUntil("the first reading") { stored().size == 1 }
        assertEquals("new record added", ShadowToast.getTextOfLatestToast())
        record(0, 118, 76, 64, first + 1000)
        waitUntil("the second reading") { stored().size == 2 }

        // stored() lists hand 1 before hand 0, so the left reading destructures first.
        val (left, right) = stored()
        assertEquals("1 135/85 72 $first", "${left.hand} ${left.sys}/${left.dias} ${left.hb} ${left.date}")
        assertEquals("0 118/76 64 ${first + 1000}", "${right.hand} ${right.sys}/${right.dias} ${right.hb} ${right.date}")
        // One toast per saved reading: two in all.
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun dateAndTimeDialogsSetTheReadingsTime() {
        start()
        view<View>(R.id.from_date_section).performClick()
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        date.updateDate(2026, Calendar.MARCH, 7)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The label uses the default "yy/MM/dd" pattern, so 7 March 2026 reads 26/03/07.
        assertEquals("26/03/07", view<TextView>(R.id.from_date_picker).text.toString())

        view<View>(R.id.to_time_section).performClick()
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(14, 5)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The label is 12-hour, so 14:05 reads 02:05 PM, while the saved calendar below keeps
        // HOUR_OF_DAY 14.
        assertEquals("02:05 PM", view<TextView>(R.id.time_picker).text.toString())

        view<View>(R.id.fab).performClick()
        waitUntil("the reading") { stored().size == 1 }
        // The saved date is parsed back from its millisecond text to compare year, month, day,
        // hour and minute.
        val saved = Calendar.getInstance().apply { timeInMillis = stored().single().date.toLong() }
        assertEquals(listOf(2026, Calendar.MARCH, 7, 14, 5),
            listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE).map { saved.get(it) })
        // Saving keeps the user on the Pressure screen.
        assertEquals(true, screen() is PressureFragment)
    }
}
