/*
 * Builds and shows an alert dialog in one call, with a title, a message and three buttons whose
 * labels and click listeners the caller supplies. Back presses and outside taps cannot close it,
 * so the user has to press one of the buttons.
 */
package cn.devler.phonetics.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogHelper {

    public static void showDialog(Context context, String title, CharSequence message,
                                  DialogInterface.OnClickListener positive, String positiveText,
                                  DialogInterface.OnClickListener negative, String negativeText,
                                  DialogInterface.OnClickListener neutral, String neutralText) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative)
                .setNeutralButton(neutralText, neutral)
                .setCancelable(false)
                .show();
    }
}
