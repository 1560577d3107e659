package unnamed;

import android.animation.Animator;
import android.view.View;

import com.cyrozo.vpnproxy.freevpn.SplashActivity;

public class SplashAnimatorListener extends AnimatorEndAdapter {

    final SplashActivity activity;

    public SplashAnimatorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A splash closed during the logos (Back) neither shows its views nor goes on.
        if (activity.isDestroyed()) return;

        // The key defaults to false when absent, so a fresh install shows the policy message and
        // start button.
        if (SharedPrefsManager.getInstance(activity).getBoolean("splash_start_now_clicked", false)) {
            // the users has already clicked on this button, proceed
            SplashActivity.proceed(activity);

        } else {
            // Views are made visible before scaling in, or the scale-in would run on hidden views.
            activity.tvPolicyMessage.setVisibility(View.VISIBLE);
            activity.layoutBtnStartNow.setVisibility(View.VISIBLE);

            AnimatorHelper.scaleIn(activity.tvPolicyMessage).start();
            AnimatorHelper.scaleIn(activity.layoutBtnStartNow).start();

        }

    }
}
