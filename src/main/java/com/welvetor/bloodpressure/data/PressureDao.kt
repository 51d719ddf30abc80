package com.welvetor.bloodpressure.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface PressureDao {
    @Query("SELECT * FROM pressure ORDER BY CASE WHEN :isAsc = 0 AND :handId = 0 THEN sys END, CASE WHEN :isAsc = 0 AND :handId = 1 THEN sys_left END, CASE WHEN :isAsc = 1 AND :handId = 0 THEN sys END DESC, CASE WHEN :isAsc = 1 AND :handId = 1 THEN sys_left END DESC")
    suspend fun getAllSys(isAsc: Boolean, handId: Int): List<Pressure>

    @Query("SELECT * FROM pressure ORDER BY CASE WHEN :isAsc = 0 AND :handId = 0 THEN dias END, CASE WHEN :isAsc = 0 AND :handId = 1 THEN dias_left END, CASE WHEN :isAsc = 1 AND :handId = 0 THEN dias END DESC, CASE WHEN :isAsc = 1 AND :handId = 1 THEN dias_left END DESC")
    suspend fun getAllDias(isAsc: Boolean, handId: Int): List<Pressure>

    @Query("SELECT * FROM pressure ORDER BY CASE WHEN :isAsc = 0 AND :handId = 0 THEN hb END, CASE WHEN :isAsc = 0 AND :handId = 1 THEN hb_left END, CASE WHEN :isAsc = 1 AND :handId = 0 THEN hb END DESC, CASE WHEN :isAsc = 1 AND :handId = 1 THEN hb_left END DESC")
    suspend fun getAllHb(isAsc: Boolean, handId: Int): List<Pressure>

    @Query("SELECT * FROM pressure ORDER BY CASE WHEN :isAsc = 0 AND :handId = 0 THEN date END, CASE WHEN :isAsc = 0 AND :handId = 1 THEN date_left END, CASE WHEN :isAsc = 1 AND :handId = 0 THEN date END DESC, CASE WHEN :isAsc = 1 AND :handId = 1 THEN date_left END DESC")
    suspend fun getAllDate(isAsc: Boolean, handId: Int): List<Pressure>

    @Query("SELECT * FROM pressure WHERE uid IN (:userIds)")
    suspend fun loadAllByIds(userIds: IntArray): List<Pressure>

    @Query("SELECT * FROM pressure WHERE (sys LIKE :first AND " +
            "dias LIKE :last) OR (sys_left LIKE :first AND " +
            "dias_left LIKE :last) LIMIT 1")
    suspend fun findByHand(first: String, last: String): Pressure

    @Query("SELECT * FROM pressure WHERE hand LIKE :hand ")
    suspend fun loadAllByHand(hand: String): List<Pressure>

    @Insert
    suspend fun insertAll(vararg users: Pressure)

    @Delete
    suspend fun delete(user: Pressure)

    @Query("SELECT MAX(:column) FROM pressure")
    suspend fun getMax(column:String): Pressure

    @Query("SELECT MIN(:column) FROM pressure")
    suspend fun getMin(column:String): Pressure

    @Update
    suspend fun update(pizza: Pressure)
}
