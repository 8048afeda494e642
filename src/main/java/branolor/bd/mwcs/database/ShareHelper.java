/*
 * Shares a form's title and address as plain text, directly to WhatsApp or through the system
 * chooser. A dialog offers the choice and hands it to an ItemListener, which is expected to call
 * the static share methods.
 */
package branolor.bd.mwcs.database;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.ExternalApp;
import branolor.bd.mwcs.model.Person;
import branolor.bd.mwcs.util.callback.ItemListener;

// The share dialog of a form (title and address): WhatsApp, other apps or cancel.
public class ShareHelper {
    private final Activity activity;
    private final ItemListener listener;

    public ShareHelper(Activity activity, ItemListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public AlertDialog createShareDialog(final Person person) {
        // Each button only reports the chosen option to the listener; the sharing itself happens
        // elsewhere.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(person.getTitle())
                .setPositiveButton(R.string.share_whatsapp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onShareViaWhatsApp(person);
                    }
                })
                .setNeutralButton(R.string.share_other, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onShareToOthers(person);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onShareCancelled();
                    }
                })
                .create();
        // The dialog is shown as soon as it is built. It is returned so the caller can keep or
        // dismiss it.
        dialog.show();
        return dialog;
    }

    private static Intent shareIntent(Person person) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the title, a line break, then the address.
        intent.putExtra(Intent.EXTRA_TEXT, person.getTitle() + "\n" + person.getUrl());
        return intent;
    }

    public static void shareViaWhatsApp(Activity activity, Person person) {
        Intent intent = shareIntent(person);
        // Setting the package sends the intent to WhatsApp alone, with no chooser.
        intent.setPackage(ExternalApp.WHATSAPP.getValue());
        activity.startActivity(intent);
    }

    public static void share(Activity activity, Person person) {
        // The chooser lets the user pick any app that accepts plain text, under the "share other"
        // title.
        activity.startActivity(Intent.createChooser(shareIntent(person), activity.getString(R.string.share_other)));
    }
}
