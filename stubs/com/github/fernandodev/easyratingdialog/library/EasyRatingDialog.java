// Small replacement, written for this app, of the easyratingdialog library, which is not served here.
// It counts the app's starts and, from the third on, asks once a start to rate the app until the user
// has rated it or said never.
package com.github.fernandodev.easyratingdialog.library;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class EasyRatingDialog {
    static final int STARTS_BEFORE_ASKING = 3;

    private final Context context;
    private final SharedPreferences preferences;
    private boolean askedThisStart;

    public EasyRatingDialog(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("easy_rating_dialog", Context.MODE_PRIVATE);
    }

    public void onStart() {
        preferences.edit().putInt("starts", preferences.getInt("starts", 0) + 1).apply();
        askedThisStart = false;
    }

    public void showIfNeeded() {
        if (askedThisStart || preferences.getBoolean("done", false)
                || preferences.getInt("starts", 0) < STARTS_BEFORE_ASKING) {
            return;
        }
        askedThisStart = true;
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you like this app, would you take a moment to rate it?")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean("done", true).apply();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("Never", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean("done", true).apply();
                    }
                })
                .show();
    }
}
