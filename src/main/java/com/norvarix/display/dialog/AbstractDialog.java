/*
 * Configured by chained setters that return this. Each display call then builds a new AlertDialog,
 * lets the subclass fill it in onBuild, applies the cancelable flag and shows it. updateInfo must
 * be set before display if the subclass reads it.
 */
package com.norvarix.display.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.norvarix.display.ViewDisplay;
import com.norvarix.model.UpdateAppInfo;

/**
 * Shows the update information in an alert dialog. Subclasses set the dialog's texts and buttons.
 */
public abstract class AbstractDialog implements ViewDisplay {

    protected final Context context;
    protected UpdateAppInfo updateInfo;
    private boolean cancelable = true;

    public AbstractDialog(Context context) {
        this.context = context;
    }

    public AbstractDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AbstractDialog withUpdateInfo(UpdateAppInfo updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }

    @Override
    public void display() {
        // cancelable is applied after onBuild, so it overrides any setting the subclass made; it
        // defaults to true.
        onBuild(new AlertDialog.Builder(context)).setCancelable(cancelable).show();
    }

    protected abstract AlertDialog.Builder onBuild(AlertDialog.Builder builder);
}
