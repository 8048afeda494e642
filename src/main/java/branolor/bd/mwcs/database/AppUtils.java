/*
 * Helpers that work with other apps and the store. They check whether a package is installed, open
 * a bundled PDF in an outside viewer and send the user to a store page. They also check in the
 * background whether a newer version is published. That check reads one line from a web address on
 * a worker thread and compares it part by part with the installed version name. It then reports
 * the result to the callback on the main thread.
 */
package branolor.bd.mwcs.database;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.ExternalApp;
import branolor.bd.mwcs.detail.SettingsStore;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUtils {

    /**
     * Returns true when the package manager knows the package; a failed lookup means it is not
     * installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // copies the named PDF from the assets where a viewer can read it and opens it
    public static String openPdf(Context context, String fileName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("application/pdf");
        // Only the type is set at this point, so this asks whether any app can show PDFs at all.
        // When none can, it returns "noPdfReader" before copying anything.
        if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            return "noPdfReader";
        }
        // The copy goes to the app's private files and overwrites any earlier copy with the same
        // name. The viewer reaches it through the content URI built below.
        File file = new File(context.getFilesDir(), fileName);
        try (InputStream in = context.getAssets().open(fileName); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // Any failure to open the asset or to write the copy is returned as a code instead of
            // being thrown.
            return "cannotCopyPDF";
        }
        // The authority is the package name plus ".files", and it must match the declared file
        // provider. setDataAndType keeps the PDF type together with the new URI.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".files", file), "application/pdf");
        // The read grant lets the viewer open the private file, and NEW_TASK lets a context that
        // is not an activity start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        // An empty string means the viewer was started.
        return "";
    }

    // the store page of the PDF viewer, once the user accepted to get one
    public static void installPdfViewer(Activity activity) {
        openStore(activity, ExternalApp.ADOBE_READER.getValue());
    }

    private static void openStore(Activity activity, String packageName) {
        try {
            // The market scheme needs a store app. When none handles it, the https page opens
            // instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    // asks for the newest published version; onDataLoaded(true, null) only when it is newer than this one
    public static void checkVersion(final Activity activity, final WebCallback callback) {
        // An address saved under "versionUrl" in the "bdMWCSApp" preferences overrides the one in
        // the string resources.
        final String address = activity.getSharedPreferences("bdMWCSApp", Context.MODE_PRIVATE)
                .getString("versionUrl", activity.getString(R.string.version_url));
        final String installed = new SettingsStore().getVersion(activity);
        // This handler is bound to the main looper, so the callback runs on the UI thread while
        // the network work runs on a worker thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network read and the comparison both happen here, off the main thread.
                final boolean newer = isNewer(readVersion(address), installed);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataLoaded(newer, null);
                    }
                });
            }
        }).start();
    }

    private static String readVersion(String address) {
        try {
            // Both timeouts are 5000 ms, which limits how long a silent server can hold the worker
            // thread.
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                // Only the first line counts, trimmed. An empty response gives "", just as any
                // error does.
                String line = reader.readLine();
                return line == null ? "" : line.trim();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Compares the dot-separated numbers from left to right and treats a missing part as 0. For
     * "1.10" against "1.9", 10 > 9 gives true. For "1.2" against "1.2.0" no part differs, so the
     * result is false. A part that is not a number, including the "" from a failed read, makes
     * parseInt throw, and the result is false.
     */
    static boolean isNewer(String published, String installed) {
        String[] a = published.split("\\.");
        String[] b = installed.split("\\.");
        try {
            for (int i = 0; i < Math.max(a.length, b.length); i++) {
                int x = i < a.length ? Integer.parseInt(a[i]) : 0;
                int y = i < b.length ? Integer.parseInt(b[i]) : 0;
                if (x != y) {
                    return x > y;
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    public static void openNewVersion(Activity activity) {
        Toast.makeText(activity, R.string.new_version_available, Toast.LENGTH_LONG).show();
        // Opens this app's own store page, found by its package name.
        openStore(activity, activity.getPackageName());
    }
}
