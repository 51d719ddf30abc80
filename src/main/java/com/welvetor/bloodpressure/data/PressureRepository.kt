/*
 * Repository that passes inserts, deletes and sorted per-hand queries through to PressureDao.
 * getWithinDateRange picks one sorted query by a numeric id, then keeps only the rows whose date,
 * read as epoch milliseconds, falls inside the given range. The result keeps the query's order.
 */
package com.welvetor.bloodpressure.data

import java.util.Calendar

class PressureRepository(private val pressureDao: PressureDao) {

    suspend fun insert(pressure: Pressure) {
        pressureDao.insertAll(pressure)
    }

    suspend fun delete(pressure: Pressure) {
        pressureDao.delete(pressure)
    }

    suspend fun getAllSys(asc: Boolean, hand: Int) = pressureDao.getAllSys(asc, hand)
    suspend fun getAllDias(asc: Boolean, hand: Int) = pressureDao.getAllDias(asc, hand)
    suspend fun getAllHb(asc: Boolean, hand: Int) = pressureDao.getAllHb(asc, hand)
    suspend fun getAllDate(asc: Boolean, hand: Int) = pressureDao.getAllDate(asc, hand)

    /**
     * id 1 sorts by sys, 2 by dias, 3 by hb and 4 by date. Any other id yields an empty list.
     */
    suspend fun getWithinDateRange(id : Int, fromDate: Calendar, toDate: Calendar, hand: Int, asc:Boolean): ArrayList<Pressure> {

        val outList = ArrayList<Pressure>()
        val pressures = when (id) {
            1 -> pressureDao.getAllSys(asc, hand)
            2 -> pressureDao.getAllDias(asc, hand)
            3 -> pressureDao.getAllHb(asc, hand)
            4 -> pressureDao.getAllDate(asc, hand)
            else -> ArrayList()
        }.also {
            // One Calendar instance is reused for every row.
            val tempdate = Calendar.getInstance()
            it?.forEach {

                try {
                    // A null or non-numeric date throws here, and that row is skipped after the
                    // stack trace is printed.
                    tempdate.timeInMillis = it.date!!.toLong()
                    // Both ends are inclusive. With from 1000 and to 5000, a date of "5000" is
                    // kept, "6000" is dropped and "abc" is skipped by the catch.
                    if (tempdate.timeInMillis >= fromDate.timeInMillis  &&  tempdate.timeInMillis <= toDate.timeInMillis) {
                        outList.add(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return outList
    }
}
