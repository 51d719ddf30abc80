/*
 * Wraps the app's private SharedPreferences file in a lazily created singleton that holds the date
 * format and dark mode keys and applies the stored dark mode through AppCompatDelegate. init
 * writes defaults for missing keys and sets the night mode at startup. setValue copies one changed
 * key from another SharedPreferences into this file and reapplies the night mode immediately.
 */
package com.welvetor.bloodpressure;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

public class SharedPreferencesController {

    /**
     * Created by the first getInstance call, using whatever Context that call passes; the contexts
     * passed to later calls are ignored.
     */
    private static SharedPreferencesController mSharedPreferencesController;
    /**
     * Static and set by the constructor, so every caller shares the one file named by the
     * shared_prefs_name resource.
     */
    private static SharedPreferences mSharedPreferences;

    public static String DATE_FORMAT = "DATE_FORMAT";
    public static String DATE_FORMAT_DEFAULT = "yy/MM/dd";
    public static String DARK_MODE = "DARK_MODE";

    private SharedPreferencesController(Context context){
        this.mSharedPreferences = context.getSharedPreferences(context.getString(R.string.shared_prefs_name), Context.MODE_PRIVATE);
    }

    public void init(){
        SharedPreferences preferences = getPrefs();
        // Writes only keys that are absent, so stored choices survive repeated calls.
        if(!preferences.contains(DATE_FORMAT)){
            preferences.edit().putString(DATE_FORMAT, DATE_FORMAT_DEFAULT).apply();
        }
        if(!preferences.contains(DARK_MODE)){
            preferences.edit().putBoolean(DARK_MODE, false).apply();
            // A missing key is treated as light mode, which matches the false value just written.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }else{
            if(preferences.getBoolean(DARK_MODE, false)){
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }else{
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
    }

    public static SharedPreferencesController getInstance(Context context){
        if(mSharedPreferencesController==null){
            mSharedPreferencesController = new SharedPreferencesController(context);
        }
        return mSharedPreferencesController;
    }

    public String getDateFormat(){
        return getPrefs().getString(DATE_FORMAT, DATE_FORMAT_DEFAULT);
    }

    public SharedPreferences getPrefs(){
        return mSharedPreferences;
    }

    /**
     * preferences is the source and is read with the same defaults as this class. Keys other than
     * DARK_MODE and DATE_FORMAT are ignored, and only DARK_MODE also changes the night mode.
     */
    public void setValue(SharedPreferences preferences, String key){
        if(key.equals(DARK_MODE)){
            mSharedPreferences.edit().putBoolean(DARK_MODE, preferences.getBoolean(DARK_MODE, false)).apply();
            if(preferences.getBoolean(DARK_MODE, false)){
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }else{
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }else if(key.equals(DATE_FORMAT)){
            mSharedPreferences.edit().putString(DATE_FORMAT, preferences.getString(DATE_FORMAT, DATE_FORMAT_DEFAULT)).apply();
        }
    }
}
