/*
 * Builds alert dialogs that report button presses to one WebCallback shared by every dialog this
 * helper makes. The dialogs are created but not shown, so the caller must show them.
 */
package branolor.bd.mwcs.database;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.Map;

// Builds the app's alert dialogs; their buttons call back the screen that asked for them.
public class DialogHelper {
    private final WebCallback callback;

    /**
     * The callback receives the result of each button press, so it must be set before any dialog
     * is clicked.
     */
    public DialogHelper(WebCallback callback) {
        this.callback = callback;
    }

    public AlertDialog createMessageDialog(Context context, String message, String button) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the callback runs.
                        dialog.dismiss();
                        callback.onFinished();
                    }
                })
                .create();
    }

    public AlertDialog createConfirmDialog(Context context, String title, String message, String positive, String negative,
                                           final Map<String, Object> params) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The params map is passed back unchanged, so the caller knows which
                        // request the answer belongs to.
                        callback.onDataLoaded(true, params);
                    }
                })
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A negative answer carries the same params, with false as the flag.
                        callback.onDataLoaded(false, params);
                    }
                })
                .create();
    }
}
