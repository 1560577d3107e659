/*
 * Chooses the dialog content by asking UpdateAppUtil whether updateInfo is newer than the
 * installed build. A null updateInfo counts as no update. Both messages insert the app's label.
 */
package com.norvarix.display.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.norvarix.R;
import com.norvarix.market.UpdateAppUtil;

/**
 * The update dialog: with a newer version it offers to open the update URL, otherwise it says the
 * app is up to date.
 */
public class MaterialThemeDialog extends AbstractDialog {

    public MaterialThemeDialog(Context context) {
        super(context);
    }

    @Override
    protected AlertDialog.Builder onBuild(AlertDialog.Builder builder) {
        // With no update there is only one button, and its null listener just closes the dialog.
        if (!UpdateAppUtil.isUpdateAvailable(context, updateInfo)) {
            return builder.setTitle(R.string.dialog_material_theme_title_no_updates)
                    .setMessage(context.getString(R.string.dialog_no_updates, UpdateAppUtil.getAppLabel(context)))
                    .setPositiveButton(R.string.dialog_material_theme_button_no_updates, null);
        }
        return builder.setTitle(R.string.dialog_material_theme_title)
                .setMessage(context.getString(R.string.dialog_material_theme_body_has_updates, UpdateAppUtil.getAppLabel(context)))
                .setPositiveButton(R.string.dialog_material_theme_positive_btn_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The URL is read from updateInfo when the button is tapped. ACTION_VIEW
                        // lets the system pick a handler, and startActivity throws if none exists.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.getUpdateUrl())));
                    }
                })
                .setNegativeButton(R.string.dialog_material_theme_negative_btn_text, null);
    }
}
