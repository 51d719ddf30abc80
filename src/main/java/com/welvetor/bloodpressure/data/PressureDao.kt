/*
 * Room queries for the pressure table. The four getAll queries filter by hand and sort on one
 * column in either direction. The other methods look rows up, write them, or return the row with
 * the highest or lowest value of a named column.
 */
package com.welvetor.bloodpressure.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface PressureDao {
    /**
     * Room binds Boolean as 1 or 0. When isAsc is true, the second CASE is NULL for every row, so
     * only the ascending key orders the rows. When isAsc is false, the first key is all NULL and
     * sys DESC decides.
     */
    @Query("SELECT * FROM pressure WHERE hand = :handId ORDER BY CASE WHEN :isAsc = 1 THEN sys END, CASE WHEN :isAsc = 0 THEN sys END DESC")
    suspend fun getAllSys(isAsc: Boolean, handId: Int): List<Pressure>

    @Query("SELECT * FROM pressure WHERE hand = :handId ORDER BY CASE WHEN :isAsc = 1 THEN dias END, CASE WHEN :isAsc = 0 THEN dias END DESC")
    suspend fun getAllDias(isAsc: Boolean, handId: Int): List<Pressure>

    @Query("SELECT * FROM pressure WHERE hand = :handId ORDER BY CASE WHEN :isAsc = 1 THEN hb END, CASE WHEN :isAsc = 0 THEN hb END DESC")
    suspend fun getAllHb(isAsc: Boolean, handId: Int): List<Pressure>

    @Query("SELECT * FROM pressure WHERE hand = :handId ORDER BY CASE WHEN :isAsc = 1 THEN date END, CASE WHEN :isAsc = 0 THEN date END DESC")
    suspend fun getAllDate(isAsc: Boolean, handId: Int): List<Pressure>

    @Query("SELECT * FROM pressure WHERE uid IN (:uids)")
    suspend fun loadAllByIds(uids: IntArray): List<Pressure>

    /**
     * The bound strings are LIKE patterns. A row matches if either the sys/dias pair or the
     * sys_left/dias_left pair fits, and LIMIT 1 keeps the first match.
     */
    @Query("SELECT * FROM pressure WHERE (sys LIKE :sys AND " +
            "dias LIKE :dias) OR (sys_left LIKE :sys AND " +
            "dias_left LIKE :dias) LIMIT 1")
    suspend fun findByHand(sys: String, dias: String): Pressure

    @Query("SELECT * FROM pressure WHERE hand LIKE :hand ")
    suspend fun loadAllByHand(hand: String): List<Pressure>

    @Insert
    suspend fun insertAll(vararg pressures: Pressure)

    @Delete
    suspend fun delete(pressure: Pressure)

    /**
     * The column argument picks the sort key. For any name other than sys, dias or hb, the key is
     * NULL for every row and the returned row is arbitrary. DESC with LIMIT 1 yields the highest
     * value.
     */
    @Query("SELECT * FROM pressure ORDER BY CASE :column WHEN 'sys' THEN sys WHEN 'dias' THEN dias WHEN 'hb' THEN hb END DESC LIMIT 1")
    suspend fun getMax(column:String): Pressure

    /**
     * Same key choice as getMax, but ascending order returns the lowest value.
     */
    @Query("SELECT * FROM pressure ORDER BY CASE :column WHEN 'sys' THEN sys WHEN 'dias' THEN dias WHEN 'hb' THEN hb END LIMIT 1")
    suspend fun getMin(column:String): Pressure

    @Update
    suspend fun update(pressure: Pressure)
}
