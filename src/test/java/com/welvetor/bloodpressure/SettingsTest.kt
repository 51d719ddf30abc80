/*
 * Opens Settings from the options menu, picks the fifth date format and turns on dark mode, then
 * checks the stored preferences and the night mode. A second start checks that both still apply.
 */
package com.welvetor.bloodpressure

import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceFragmentCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SettingsTest : AppTest() {

    @Test
    fun darkModeAndDateFormatAreSavedAndApplied() {
        start()
        shadowOf(activity).clickMenuItem(R.id.action_settings)
        // Builds SettingsActivity from the intent the menu item started, as the system would.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        val list = (settings.supportFragmentManager.findFragmentById(R.id.settings) as PreferenceFragmentCompat).listView
        list.measure(0, 0)
        // The preference list is a RecyclerView; the layout binds its rows so they can be clicked.
        list.layout(0, 0, 1000, 2000)

        val prefs = SharedPreferencesController.getInstance(settings).prefs
        // Row 1 is the date format preference; its click opens a list dialog.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val formats = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Item 4 of the dialog stores "dd.MM.yyyy".
        formats.performItemClick(formats.getChildAt(4), 4, 4)
        idle()
        assertEquals("dd.MM.yyyy", prefs.getString(SharedPreferencesController.DATE_FORMAT, null))

        // Row 0 toggles dark mode, which sets the night mode at once.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertTrue(prefs.getBoolean(SharedPreferencesController.DARK_MODE, false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // A new MainActivity reads the saved preferences: the date label uses the new pattern and
        // night mode stays on.
        start()
        assertEquals(SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(now())), view<TextView>(R.id.from_date_picker).text.toString())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
