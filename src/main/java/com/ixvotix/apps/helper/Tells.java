/*
 * Shows user messages as snackbars, toasts or alert dialogs, falling back to a simpler form when
 * the preferred one cannot be shown. A null view sends the message to a toast, and a null context
 * is replaced by the application context from AppContextHolder. The alertHold variants only build
 * a dialog with the app's style and a single neutral close button, leaving the caller to show it.
 */
package com.ixvotix.apps.helper;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.util.AppContextHolder;
import com.ixvotix.apps.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Tells {
    public static void snacking(View snackBase, String message){
        snacking(snackBase, message, Snackbar.LENGTH_SHORT);
    }

    /**
     * Snackbar.make throws when it finds no suitable parent view, so any exception here turns the
     * message into a long toast instead.
     */
    public static void snacking(View snackBase, String message, int snackbarLength){
        if(snackBase == null){
            toasting(AppContextHolder.getInstance().getContext(), message);
            return;
        }
        try{
            Snackbar.make(snackBase, message, snackbarLength).show();
        }catch (Exception e){
            toasting(AppContextHolder.getInstance().getContext(), message);
        }
    }

    /**
     * Returns an unshown Snackbar for the caller to configure and show. A null result means the
     * message was already shown as a toast.
     */
    public static Snackbar snackHold(View snackBase, String message, int snackbarLength){
        if(snackBase == null){
            toasting(AppContextHolder.getInstance().getContext(), message);
            return null;
        }
        try{
            return Snackbar.make(snackBase, message, snackbarLength);
        }catch (Exception e){
            toasting(AppContextHolder.getInstance().getContext(), message);
        }

        return null;
    }

    public static void toasting(Context context, String message){
        toasting(context, message, Toast.LENGTH_LONG);
    }

    /**
     * Failures while showing the toast are reported to Crashlytics instead of being thrown.
     */
    public static void toasting(Context context, String message, int toastLength){
        if(context == null){
            context = AppContextHolder.getInstance().getContext();
        }
        try{
            Toast.makeText(context, message, toastLength).show();
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void alert(String message){
        alert(message, null);
    }

    public static void alert(String message, Context context){
        if(context == null){
            context = AppContextHolder.getInstance().getContext();
        }

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DDNormalDialog);
            builder.setMessage(message);
            builder.setNeutralButton("ปิด", null);

            AlertDialog dialog = builder.create();
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
            // When the first attempt already used the application context, the same context is
            // tried again. A second failure ends in a long toast.
            try {
                // Retry with the application context
                Context dialogContext = context;
                if (context != AppContextHolder.getInstance().getContext()) {
                    dialogContext = AppContextHolder.getInstance().getContext();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext, R.style.DDNormalDialog);
                builder.setMessage(message);
                builder.setNeutralButton("ปิด", null);

                AlertDialog dialog = builder.create();
                dialog.show();
            }catch (Exception e1){
                e1.printStackTrace();
                Tells.toasting(context, message);
            }
        }
    }

    public static AlertDialog.Builder alertHold(String message, Context context){
        if(context == null){
            context = AppContextHolder.getInstance().getContext();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DDNormalDialog);
        builder.setMessage(message);
        builder.setNeutralButton("ปิด", null);

        return builder;
    }

    public static AlertDialog.Builder alertHold(String title, String message, Context context){
        if(context == null){
            context = AppContextHolder.getInstance().getContext();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DDNormalDialog);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNeutralButton("ปิด", null);

        return builder;
    }
}
