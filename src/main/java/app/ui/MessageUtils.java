/*
 * Shows messages to the user as dialogs, snackbars or toasts. When the given view or context is
 * missing or fails, it falls back to the application context from AppContextHolder, or to a toast.
 * alert and snacking show the message at once, while alertHold and snackHold only build it and
 * return it for the caller to show. Every dialog uses the same style and a single neutral button
 * with no listener, which just dismisses the dialog.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ixvotix.apps.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util.AppContextHolder;

public class MessageUtils {
    public static void alert(String message) {
        alert(message, null);
    }

    public static void alert(String message, @Nullable Context context) {
        // A null context means the application context held by AppContextHolder.
        Context dialogContext = context == null ? AppContextHolder.getInstance().getContext() : context;
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(dialogContext, R.style.DDNormalDialog);
            alertDialogBuilder.setMessage(message);
            alertDialogBuilder.setNeutralButton("ปิด", null);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // The retry switches to the application context. If the first try already used it,
                // that same context is tried again before falling back to a toast.
                dialogContext = dialogContext != AppContextHolder.getInstance().getContext() ? AppContextHolder.getInstance().getContext() : dialogContext;
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(dialogContext, R.style.DDNormalDialog);
                alertDialogBuilder.setMessage(message);
                alertDialogBuilder.setNeutralButton("ปิด", null);
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } catch (Exception ee) {
                ee.printStackTrace();
                // The toast gets the caller's original context; toasting turns a null context into
                // the application context.
                MessageUtils.toasting(context, message);
            }
        }
    }

    public static AlertDialog.Builder alertHold(String message, Context context) {
        // Unlike alert, nothing is shown here and builder errors are not caught. The caller must
        // call show() on the result.
        context = context == null ? AppContextHolder.getInstance().getContext() : context;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.DDNormalDialog);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setNeutralButton("ปิด", null);
        return alertDialogBuilder;
    }

    public static AlertDialog.Builder alertHold(String title, String message, Context context) {
        context = context == null ? AppContextHolder.getInstance().getContext() : context;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.DDNormalDialog);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setNeutralButton("ปิด", null);
        return alertDialogBuilder;
    }

    public static void snacking(View view, String message) {
        snacking(view, message, Snackbar.LENGTH_LONG);
    }

    public static void snacking(View view, String message, int length) {
        // A null view, or a failure while making the snackbar, shows the message as a toast
        // instead.
        if (view == null) {
            MessageUtils.toasting(AppContextHolder.getInstance().getContext(), message);
            return;
        }
        try {
            Snackbar mSnackbar = Snackbar.make(view, message, length);
            mSnackbar.show();
        } catch (Exception e) {
            MessageUtils.toasting(AppContextHolder.getInstance().getContext(), message);
        }
    }

    public static Snackbar snackHold(View view, String message, int length) {
        // Returns null when the view is null or make fails. The toast has already been shown by
        // then, so callers must check for null before showing the result.
        if (view == null) {
            MessageUtils.toasting(AppContextHolder.getInstance().getContext(), message);
            return null;
        }
        try {
            return Snackbar.make(view, message, length);
        } catch (Exception e) {
            MessageUtils.toasting(AppContextHolder.getInstance().getContext(), message);
            return null;
        }
    }

    public static void toasting(@Nullable Context context, String message) {
        toasting(context, message, Toast.LENGTH_LONG);
    }

    public static void toasting(@Nullable Context context, String message, int duration) {
        context = context == null ? AppContextHolder.getInstance().getContext() : context;
        Toast toast = null;
        try {
            // Any exception from making or showing the toast is recorded to Crashlytics and not
            // rethrown.
            toast = Toast.makeText(context, message, duration);
            toast.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
