/*
 * Checks the first start: the default preferences, the Pressure screen with its pickers and
 * sections, and the storage permission request. It also checks that the options menu starts a mail
 * chooser, the store page with a web fallback, and Settings, and that a directory picked through
 * request code 42 keeps persistable read and write access.
 */
package com.welvetor.bloodpressure

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.shawnlin.numberpicker.NumberPicker
import com.welvetor.bloodpressure.fragments.pressure.PressureFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StartTest : AppTest() {

    @Test
    fun startShowsThePressureScreenWithItsPickersAndAsksForStorage() {
        start()
        val prefs = SharedPreferencesController.getInstance(activity).prefs
        // On a first start the defaults are written: pattern "yy/MM/dd" and dark mode off.
        assertEquals("yy/MM/dd", prefs.getString(SharedPreferencesController.DATE_FORMAT, null))
        assertFalse(prefs.getBoolean(SharedPreferencesController.DARK_MODE, true))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        assertEquals(activity.getString(R.string.fragment_title_pressure), activity.supportActionBar!!.title.toString())
        val menu = view<BottomNavigationView>(R.id.bottomNavigationView).menu
        assertEquals(4, menu.size())
        // Four bottom items, and the one at index 1 starts disabled.
        assertFalse(menu.getItem(1).isEnabled)
        assertEquals(View.VISIBLE, view<View>(R.id.fab).visibility)
        assertTrue(screen() is PressureFragment)
        // The pickers start at 120/80/60, and sys goes up to 250.
        assertEquals(listOf(120, 80, 60), listOf(R.id.number_sys, R.id.number_his, R.id.number_hb).map { view<NumberPicker>(it).value })
        assertEquals(250, view<NumberPicker>(R.id.number_sys).maxValue)
        assertTrue(view<RadioButton>(R.id.left_hand).isChecked)
        assertEquals(SimpleDateFormat("yy/MM/dd", Locale.getDefault()).format(Date(now())), view<TextView>(R.id.from_date_picker).text)
        // One time section shows and the second date section is hidden: a reading has one point in
        // time, not a range.
        assertEquals(View.VISIBLE, view<View>(R.id.to_time_section).visibility)
        assertEquals(View.GONE, view<View>(R.id.to_date_section).visibility)

        // Starting asks for the storage permission.
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    @Test
    fun optionsMenuStartsFeatureRequestRateUsAndSettings() {
        start()
        val shadow = shadowOf(activity)

        shadow.clickMenuItem(R.id.action_feature_request)
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The mail goes to a single recipient.
        assertEquals("support@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        shadow.clickMenuItem(R.id.action_rate_us)
        // Rate us first tries a market URI for the app's package.
        assertEquals(Uri.parse("market://details?id=com.welvetor.bloodpressure"), shadow.nextStartedActivity.data)

        // No store app: the web page instead
        shadowOf(activity.application).checkActivities(true)
        // checkActivities(true) makes startActivity fail for intents nothing resolves; only this
        // web intent is registered, so the market one fails and the app falls back to it.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.welvetor.bloodpressure"))
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        shadow.clickMenuItem(R.id.action_rate_us)
        assertEquals(web.data, shadow.nextStartedActivity.data)
        // Turned off again so that later starts are not checked.
        shadowOf(activity.application).checkActivities(false)

        shadow.clickMenuItem(R.id.action_settings)
        assertEquals(SettingsActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
    }

    @Test
    fun openDirectoryResultTakesPersistableReadAndWrite() {
        start()
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ABPM")
        // Feeds a tree URI back as the result of request 42, as the directory picker would.
        shadowOf(activity).callOnActivityResult(42, Activity.RESULT_OK, Intent().setData(tree))
        val permission = activity.contentResolver.persistedUriPermissions.single()
        assertEquals(tree, permission.uri)
        // The activity takes a persistable grant for both reading and writing.
        assertTrue(permission.isReadPermission && permission.isWritePermission)
    }
}
