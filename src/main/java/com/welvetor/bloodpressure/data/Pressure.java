package com.welvetor.bloodpressure.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

// One blood pressure reading; date holds the epoch milliseconds as text, "0" in an empty reading.
@Entity(tableName = "pressure")
public class Pressure {
    @PrimaryKey(autoGenerate = true)
    public int uid;

    // 1 for the left hand, 0 for the right hand
    @ColumnInfo(name = "hand")
    public int hand;

    @ColumnInfo(name = "sys")
    public int sys;

    @ColumnInfo(name = "dias")
    public int dias;

    @ColumnInfo(name = "hb")
    public int hb;

    @ColumnInfo(name = "date")
    public String date = "0";

    @ColumnInfo(name = "sys_left")
    public int sysLeft;

    @ColumnInfo(name = "dias_left")
    public int diasLeft;

    @ColumnInfo(name = "hb_left")
    public int hbLeft;

    @ColumnInfo(name = "date_left")
    public String dateLeft;
}
