/*
 * Works on the Room layer directly: it builds the database from the test application and wraps its
 * DAO in a repository. It checks the sorted queries per hand in both directions, the date-range
 * query and its edges, and lookups, an update and a delete. AppTest's @After closes the database
 * and clears its singleton between tests.
 */
package com.welvetor.bloodpressure.data

import com.welvetor.bloodpressure.AppTest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

class PressureDataTest : AppTest() {

    /**
     * Built from the application alone, with no activity; the SupervisorJob scope is handed to
     * getDatabase.
     */
    private val database = PressureDatabase.getDatabase(RuntimeEnvironment.getApplication(), CoroutineScope(SupervisorJob()))
    private val repository = PressureRepository(database.pressureDao())

    /**
     * The date is stored as millisecond text, as the app stores it.
     */
    private fun reading(hand: Int, sys: Int, dias: Int, hb: Int, date: Long) = Pressure().also {
        it.hand = hand; it.sys = sys; it.dias = dias; it.hb = hb; it.date = date.toString()
    }

    private fun calendar(millis: Long): Calendar = Calendar.getInstance().apply { timeInMillis = millis }

    @Test
    fun sortedQueriesKeepToTheHandAndSortBothWays() = runBlocking {
        repository.insert(reading(1, 130, 70, 90, 3_000))
        repository.insert(reading(1, 110, 95, 60, 1_000))
        repository.insert(reading(1, 150, 80, 75, 2_000))
        repository.insert(reading(0, 100, 50, 40, 4_000))

        // Only hand 1 rows come back; true sorts ascending and false descending.
        assertEquals(listOf(110, 130, 150), repository.getAllSys(true, 1).map { it.sys })
        assertEquals(listOf(150, 130, 110), repository.getAllSys(false, 1).map { it.sys })
        assertEquals(listOf(70, 80, 95), repository.getAllDias(true, 1).map { it.dias })
        assertEquals(listOf(90, 75, 60), repository.getAllHb(false, 1).map { it.hb })
        assertEquals(listOf("1000", "2000", "3000"), repository.getAllDate(true, 1).map { it.date })
        assertEquals(listOf(100), repository.getAllSys(true, 0).map { it.sys })
    }

    @Test
    fun dateRangeKeepsReadingsOnItsEdgesAndDropsThoseOutside() = runBlocking {
        listOf(999L, 1_000L, 1_500L, 2_000L, 2_001L).forEach { repository.insert(reading(1, 120, 80, 60, it)) }
        repository.insert(reading(0, 120, 80, 60, 1_500))

        // Both edges are kept: 1000 and 2000 are in, while 999 and 2001 and the right hand's 1500
        // are out.
        val inRange = repository.getWithinDateRange(4, calendar(1_000), calendar(2_000), 1, true)
        assertEquals(listOf("1000", "1500", "2000"), inRange.map { it.date })
        assertEquals(listOf("2000", "1500", "1000"), repository.getWithinDateRange(4, calendar(1_000), calendar(2_000), 1, false).map { it.date })
        // With 0 as the first argument the result is empty even over a range holding every
        // reading.
        assertTrue(repository.getWithinDateRange(0, calendar(0), calendar(9_000), 1, true).isEmpty())
    }

    @Test
    fun readingsAreFoundByIdsHandAndValuesThenUpdatedAndDeleted() = runBlocking {
        val dao = database.pressureDao()
        dao.insertAll(reading(1, 135, 85, 70, 1_000), reading(0, 118, 76, 64, 2_000))
        // The hand is passed as text.
        val (left, right) = dao.loadAllByHand("1") + dao.loadAllByHand("0")
        // Sorted so that the check does not rest on the order the ids come back in.
        assertEquals(listOf(135, 118), dao.loadAllByIds(intArrayOf(left.uid, right.uid)).map { it.sys }.sorted().reversed())
        // Queried with the right reading's sys and dias as text, and finds that reading.
        assertEquals(right.uid, dao.findByHand("118", "76").uid)

        right.sys = 121
        dao.update(right)
        assertEquals(121, dao.loadAllByIds(intArrayOf(right.uid)).single().sys)
        repository.delete(left)
        // The delete through the repository removes only the left reading.
        assertEquals(listOf(right.uid), dao.loadAllByIds(intArrayOf(left.uid, right.uid)).map { it.uid })
    }
}
