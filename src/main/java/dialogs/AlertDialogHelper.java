package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows a titled message with one OK button, whose click goes to the given listener.
 */
public class AlertDialogHelper {
    private static AlertDialogHelper instance;

    public interface AlertDialogListener {
        void onClick(DialogInterface dialog, int which);
    }

    public static AlertDialogHelper getInstance() {
        if (instance == null) {
            instance = new AlertDialogHelper();
        }
        return instance;
    }

    public AlertDialog showDialog(Context context, String title, String message,
                                  final AlertDialogListener listener, boolean cancelable) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onClick(dialog, which);
                    }
                })
                .show();
    }
}
