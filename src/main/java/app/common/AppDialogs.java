/*
 * Shows themed alert dialogs with an optional title, a message, two buttons and their callbacks.
 * showDialog$default fills in defaults chosen by a bit mask and forwards to showDialog. showDialog
 * builds the dialog, shows it, then recolours its window and buttons from color resources. Each
 * button click runs its callback through ButtonClickListener.
 */
package app.common;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Window;
import android.widget.Button;

import com.jalralio.R;

public final class AppDialogs {
    public static androidx.appcompat.app.AlertDialog currentDialog;
    public static final AppDialogs INSTANCE = new AppDialogs();

    // Set bits in defaultsMask replace the matching arguments with their defaults.
    public static void showDialog$default(AppDialogs appDialogs, Context context, String title, String message, String positiveButton, String negativeButton, kotlin.jvm.functions.Function0 positiveCallback, kotlin.jvm.functions.Function0 negativeCallback, boolean cancelable, int defaultsMask) {
        String resolvedTitle;
        String resolvedMessage;
        String resolvedPositive;
        String resolvedNegative;
        boolean resolvedCancelable;
        // Bit 2 blanks the title, 4 the message, 8 the positive label and 16 the negative label;
        // bit 128 forces cancelable to true. For example, a mask of 6 gives empty title and
        // message but keeps the given button labels and cancelable flag. The two callbacks are
        // always passed through unchanged.
        if ((defaultsMask & 2) != 0) {
            resolvedTitle = "";
        } else {
            resolvedTitle = title;
        }
        if ((defaultsMask & 4) != 0) {
            resolvedMessage = "";
        } else {
            resolvedMessage = message;
        }
        if ((defaultsMask & 8) != 0) {
            resolvedPositive = "";
        } else {
            resolvedPositive = positiveButton;
        }
        if ((defaultsMask & 16) != 0) {
            resolvedNegative = "";
        } else {
            resolvedNegative = negativeButton;
        }
        if ((defaultsMask & 128) != 0) {
            resolvedCancelable = true;
        } else {
            resolvedCancelable = cancelable;
        }
        appDialogs.showDialog(context, resolvedTitle, resolvedMessage, resolvedPositive, resolvedNegative, positiveCallback, negativeCallback, resolvedCancelable);
    }

    public static void showDialog(Context context, String title, String message, String positiveButton, String negativeButton, kotlin.jvm.functions.Function0<kotlin.Unit> positiveCallback, kotlin.jvm.functions.Function0<kotlin.Unit> negativeCallback, boolean cancelable) {
        // Title and message are parsed as HTML inside a font tag, so any markup in them is
        // rendered. The colour inserted is the resource's integer value as returned by getColor.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(Html.fromHtml("<font color='" + context.getResources().getColor(R.color.headline) + "'>" + title + "</font>")).setMessage(Html.fromHtml("<font color='" + context.getResources().getColor(R.color.headline) + "'>" + message + "</font>")).setCancelable(cancelable).setPositiveButton(positiveButton, new ButtonClickListener(0, positiveCallback)).setNegativeButton(negativeButton, new ButtonClickListener(1, negativeCallback)).create();
        dialog.show();
        // Window styling and the button lookup come after show(), because the dialog creates its
        // content and buttons only when first shown. Before that, getButton returns null.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.dialogBackground)));
        }
        // -1 and -2 are the DialogInterface ids of the positive and negative buttons.
        Button positive = dialog.getButton(-1);
        positive.setTextColor(context.getResources().getColor(R.color.dialogAccentColor));
        Button negative = dialog.getButton(-2);
        negative.setTextColor(context.getResources().getColor(R.color.dialogAccentColor));
    }
}
