package com.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * Stand-in for the rating-prompt library: the chained calls return the prompt, b() shows it and
 * Rate opens the store page of the given package. No store, no account.
 */
public class a_2 {
    private final Context context;
    private final String packageName;

    public a_2(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public a_2 a() {
        return this;
    }

    public a_2 a(int value) {
        return this;
    }

    public a_2 b(int value) {
        return this;
    }

    public void b() {
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + packageName)));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
