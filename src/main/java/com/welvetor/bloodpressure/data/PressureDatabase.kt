/*
 * Room database with the single Pressure entity, schema version 1, stored in the file pressure.db
 * and shared as one process-wide instance. getDatabase builds it under a lock on first use and
 * attaches a callback that holds the caller's coroutine scope.
 */
package com.welvetor.bloodpressure.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Database(entities = [Pressure::class], version = 1, exportSchema = false)
abstract class PressureDatabase : RoomDatabase() {

    abstract fun pressureDao(): PressureDao


    companion object {
        // Singleton prevents multiple instances of database opening at the
        // same time.
        @Volatile
        private var INSTANCE: PressureDatabase? = null

        /**
         * After the first successful call, the context and scope arguments are ignored and the
         * stored INSTANCE is returned.
         */
        fun getDatabase(context: Context, scope: CoroutineScope): PressureDatabase {
            // if the INSTANCE is not null, then return it,
            // if it is, then create the database
            return INSTANCE ?: synchronized(this) {
                // This second null check inside the lock stops two threads that both saw null from
                // building two databases. The application context keeps the database from holding
                // onto an activity.
                val instance = INSTANCE ?: Room.databaseBuilder(
                        context.applicationContext,
                        PressureDatabase::class.java,
                        "pressure.db"
                ).addCallback(PressureDatabaseCallback(scope)).build()
                INSTANCE = instance
                // return instance
                instance
            }
        }


    }
    private class PressureDatabaseCallback(val scope: CoroutineScope) : RoomDatabase.Callback() {
        /**
         * Room calls this only when the database file is first created, not on every open.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            INSTANCE?.let { database ->
                scope.launch {
                }
            }
        }


    }

}
