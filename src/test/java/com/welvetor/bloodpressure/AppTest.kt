package com.welvetor.bloodpressure

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvetor.bloodpressure.data.Pressure
import com.welvetor.bloodpressure.data.PressureDatabase
import com.welvetor.bloodpressure.fragments.pressure.PressureFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the app as Android does (MainActivity launched) and drives it as a user would. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var activity: MainActivity

    // The app keeps its database and preferences in statics, and FileProvider its roots: they
    // outlive each test's application and its folders
    @After
    fun forgetSingletons() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The database is closed before the field is cleared, so its connection doesn't reach the
        // next test.
        val database = PressureDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (database.get(null) as PressureDatabase?)?.close()
        database.set(null, null)
        // Cleared so the next getInstance reads the new application's preferences.
        SharedPreferencesController::class.java.getDeclaredField("mSharedPreferencesController")
            .apply { isAccessible = true }.set(null, null)
    }

    fun start(): MainActivity {
        // setup() runs create, start and resume. The idle() afterwards runs the work they posted
        // to the main looper.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /**
     * Posted main-thread work runs only when the looper is idled.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 500 times with a 10 ms sleep, about 5 s plus idling. Database work runs off the
     * main thread, so the sleep gives it time.
     */
    fun waitUntil(what: String, check: () -> Boolean) {
        repeat(500) {
            idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    /**
     * The shown screen is the nav host's primary navigation fragment. The !! makes a test fail at
     * once when there is none.
     */
    fun screen(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    fun open(itemId: Int) {
        // Setting the selected item navigates as a tap would.
        view<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = itemId
        idle()
    }

    /** Enters a reading on the Pressure screen: the hand, the three pickers, the time, then the FAB. */
    fun record(hand: Int, sys: Int, dias: Int, hb: Int, date: Long) {
        val pressure = screen() as PressureFragment
        // Hand 1 is the left hand and any other value the right.
        view<RadioButton>(if (hand == 1) R.id.left_hand else R.id.right_hand).performClick()
        pressure.mSysPicker!!.value = sys
        pressure.mDiasPicker!!.value = dias
        pressure.mHbPicker!!.value = hb
        // Sets the time straight on the picker's calendar, bypassing the dialogs.
        pressure.mPicker!!.date.fromCalendar.timeInMillis = date
        view<View>(R.id.fab).performClick()
    }

    /** Records the readings and waits until they are all in the database. */
    fun recordAll(vararg readings: IntArray) {
        // Readings start a minute before now and are one second apart, so they keep their entry
        // order by date.
        val first = now() - 60_000L
        readings.forEachIndexed { i, r -> record(r[0], r[1], r[2], r[3], first + i * 1000L) }
        waitUntil("the readings to be saved") { stored().size == readings.size }
    }

    fun now(): Long = (screen() as PressureFragment).mPicker!!.date.fromCalendar.timeInMillis

    fun stored(): List<Pressure> = runBlocking {
        // Left-hand (1) readings come first, then right-hand (0), whatever their times.
        activity.repository.getAllDate(true, 1) + activity.repository.getAllDate(true, 0)
    }
}
