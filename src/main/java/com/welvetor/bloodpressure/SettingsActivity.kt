/*
 * Shows the settings screen from the root_preferences resource and passes each change to the
 * default shared preferences to SharedPreferencesController. The listener is registered in
 * onCreate and removed in onDestroy, so any change made during that span is forwarded, including
 * changes made outside this screen.
 */
package com.welvetor.bloodpressure

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager

class SettingsActivity : AppCompatActivity(), SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.settings, SettingsFragment()).commit()
        }
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroy() {
        // This pairs with the registration in onCreate, so callbacks stop once the activity is
        // destroyed.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    // Hands each change to the app's own preferences
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String) {
        SharedPreferencesController.getInstance(this).setValue(preferences, key)
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // A null rootKey shows the whole preference hierarchy.
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
        }
    }
}
