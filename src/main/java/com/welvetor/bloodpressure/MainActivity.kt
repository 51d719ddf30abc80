/*
 * Hosts the app's navigation screens. On creation it initializes shared preferences, connects the
 * toolbar and bottom navigation bar to the navigation controller, and asks for write-storage
 * permission if it is not yet held. The options menu opens a mail chooser, the store listing or
 * the settings screen. The activity also owns a coroutine scope and a lazily built database and
 * repository, so the database opens only when the repository or database is first accessed.
 * onActivityResult keeps lasting read and write access to a directory the user picked.
 */
package com.welvetor.bloodpressure

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvetor.bloodpressure.data.PressureDatabase
import com.welvetor.bloodpressure.data.PressureRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

class MainActivity : AppCompatActivity() {

    /**
     * Only a result that carries this code together with RESULT_OK leads to a persisted URI grant
     * in onActivityResult.
     */
    private val REQUEST_CODE_OPEN_DIRECTORY = 42

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preferences are initialized before the layout is inflated, so anything built during
        // inflation can already read them.
        val sharedPreferences = SharedPreferencesController.getInstance(baseContext)
        sharedPreferences.init()

        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Clearing the bar's own background lets whatever the layout places behind it show
        // through.
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).background = null

        // This disables the item at index 1 so tapping it never navigates. getItem throws if the
        // menu has fewer than two items.
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(1).isEnabled = false

        val navView: BottomNavigationView = findViewById(R.id.bottomNavigationView)
        // These three destinations count as top-level, so the action bar shows no Up arrow on
        // them.
        val appBarConfiguration = AppBarConfiguration.Builder(R.id.navigation_pressure, R.id.navigation_report, R.id.navigation_statistics).build()

        // The cast throws ClassCastException if the view with this id holds anything other than a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val navController = navHostFragment.navController

        // The action bar title follows the current destination, and a tap on a bottom-bar item
        // navigates to the destination with the same id.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        NavigationUI.setupWithNavController(navView, navController)
        // The request is made only while the permission is missing. Its outcome is only logged,
        // and nothing here waits for it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mWritePermissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
    }

    /**
     * Registering in a property initializer creates the launcher before onCreate runs.
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    private val mWritePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        Timber.d("Permission result: $result")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        if (requestCode == REQUEST_CODE_OPEN_DIRECTORY && resultCode == Activity.RESULT_OK) {
            // takePersistableUriPermission only succeeds for flags that the picker's result
            // actually granted.
            val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

            val directoryUri: Uri? = resultData?.data
            // Persisting the grant keeps access to the directory after the app restarts.
            contentResolver.takePersistableUriPermission(directoryUri!!, takeFlags)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_feature_request -> {

                val recipient = "support@app.example"
                val subject = "I would like you to consider this feature for your app 'BPM'"
                val message = "Hi,\n"

                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "plain/text"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                intent.putExtra(Intent.EXTRA_TEXT, message)

                // The chooser lets the user pick which installed app handles the send.
                startActivity(Intent.createChooser(intent, ""))
            }
            R.id.action_rate_us -> {
                val appPackageName = packageName
                try
                {
                   // The market: scheme is handled by an installed store app. If no activity
                   // accepts it, the catch block opens the web page instead.
                   val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
                   intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                           Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                   startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                   // Web fallback used when no store app can open the market: link.
                   startActivity(Intent(Intent.ACTION_VIEW,
                           Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")))
                }
            }
            R.id.action_settings -> {
                startActivity(Intent(applicationContext, SettingsActivity::class.java))
            }
        }
        // The superclass result is returned even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        private const val TAG = "MainActivity"
    }

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the scope or its other
     * children.
     */
    val applicationScope = CoroutineScope(SupervisorJob())

    /**
     * getDatabase returns one process-wide instance, so every activity instance gets the same
     * database. Only the scope from the first call is captured.
     */
    val database by lazy {
        PressureDatabase.getDatabase(this, applicationScope)
    }

    /**
     * The repository wraps the DAO of the lazily opened database. Its first access therefore
     * triggers the database build.
     */
    val repository by lazy {
        PressureRepository(database.pressureDao())
    }

}
