/*
 * Hides the activity's progress bar and shows its error layout; it touches views, so it must run
 * on the UI thread.
 */
package unnamed;

import android.view.View;

class ErrorLayoutRunnable implements Runnable {
    final CheckIpRetryCallback owner;

    ErrorLayoutRunnable(CheckIpRetryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.mProgressBar.setVisibility(View.GONE);
        owner.activity.mViewErrorLayout.setVisibility(View.VISIBLE);
    }
}
