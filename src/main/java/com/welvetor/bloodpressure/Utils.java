/*
 * Static helpers shared by the screens: toasts, date strings, a network check, the storage
 * permission check and request, and vibration. Report and statistics sharing uses three of them in
 * turn: a file name from a prefix and a date range, writing the HTML into the app's external files
 * folder, and handing that file to a chooser through the FileProvider. The only state is
 * sharedFile, which holds one earlier file until deleteFile is next called and moves it aside. A
 * null from the writing step flows through, so nothing is shared, and deleteFile(null) deletes the
 * held file and then holds none.
 */
package com.welvetor.bloodpressure;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Utils {

    /**
     * Passed to requestPermissions, so the permission result comes back with request code 1;
     * ReportTest reads that code back.
     */
    private static final int REQUEST_CODE_STORAGE_PERMISSIONS = 1;

    // The file last handed to a share: the receiving app reads it after the chooser has started
    private static File sharedFile;

    public interface FragmentResultListener {
        void onResult(int index);
    }

    public static void displayToast(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the pattern from the preferences on every call, so a changed setting applies at once;
     * with "yy/MM/dd", 7 March 2026 gives "26/03/07".
     */
    public static String formatDate(Context context, Calendar calendar) {
        String format = SharedPreferencesController.getInstance(context).getDateFormat();
        return new SimpleDateFormat(format, Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Locale.US keeps the digits ASCII on any device; the default time zone still applies, and the
     * minute is the last field, e.g. 14:05 on 7 March 2026 gives 2026-03-07T14:05.
     */
    public static String getTimeISO8601(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US).format(millis);
    }

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A null active network reads as no connection; the tests get the no-connection views by
        // setting it to null.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean storagePermissionsGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStoragePermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE_PERMISSIONS);
    }

    // File base name from the prefix and the date range, e.g. Report-left_hand_2026-12-01_2026-12-10
    public static String generateImageName(String prefix, Calendar from, Calendar to) {
        // Fixed ISO-style days with US digits, so file names ignore the user's date format
        // setting.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return prefix + "_" + formatter.format(from.getTime()) + "_" + formatter.format(to.getTime());
    }

    // Writes the html into the app's external files and returns the file, or null when it can't
    public static File generateNoteOnSD(Context context, String fileName, String html) {
        File file = new File(context.getExternalFilesDir(null), fileName);
        // FileWriter overwrites a file of the same name; if a directory already has that name it
        // throws, and ReportTest uses that to force the null path.
        try (Writer writer = new FileWriter(file)) {
            writer.write(html);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.toast_report_not_saved, Toast.LENGTH_SHORT).show();
            return null;
        }
        return file;
    }

    public static void shareFile(Context context, File file) {
        // Covers a failed write from generateNoteOnSD, which returns null: no chooser is started.
        if (file == null) return;
        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared for the app, e.g. com.welvetor.bloodpressure.fileprovider.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, file.getName()));
    }

    // Deletes the file shared before this one, which is kept for the app it is shared with
    public static void deleteFile(Context context, File file) {
        // The equals check keeps a file that is shared again under the same path; a null argument
        // still deletes the held file and then holds none.
        if (sharedFile != null && !sharedFile.equals(file)) sharedFile.delete();
        sharedFile = file;
    }

    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A single 100 ms pulse at the default strength.
        vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
    }
}
