/*
 * Rating prompt built on BaseDialog with two buttons: the dialog listens to the positive one
 * itself, while the negative one has no listener and only dismisses.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import free.turbomaster.unblock.proxy.pro.R;

/**
 * Asks for a rating. Rate opens the app's store page and stores "is_rated", so the main screen's
 * back press no longer asks; Not now only closes.
 */
public class RateDialog extends BaseDialog implements DialogInterface.OnClickListener {

    public RateDialog(Context context) {
        super(context);
        builder.setPositiveButton(R.string.rate_dialog_rate, this);
        builder.setNegativeButton(R.string.rate_dialog_not_now, null);
    }

    @Override
    protected View createView() {
        return View.inflate(getContext(), R.layout.dialog_rate, null);
    }

    /**
     * Only the positive button is wired here, so which is never checked; the store page opens
     * before the flag is saved.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.openPlayStore(getContext(), getContext().getPackageName());
        SharedPrefsManager.getInstance(getContext()).putBoolean("is_rated", true);
    }
}
