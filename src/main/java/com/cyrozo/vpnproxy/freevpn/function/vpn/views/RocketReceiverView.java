/*
 * Drives a connection animation: a FireRocketView centred over earth, planet, sparkle, cloud-star
 * and light images, with an optional white arc that dispatchDraw paints on top. Setup is lazy. The
 * first dispatchDraw after the rocket has a width calls setupAnimators, which builds the fades,
 * the repeating rotate animator and the 400 ms move animator from the current size and radius.
 * Angle, progress, sweepDegrees, pathPoints, showArc and downRocket are shared with separate
 * listener classes through the static accessors. startMoving starts moveAnimator without a null
 * check, so setupAnimators must have run first. stopAndReset and clearListeners tear the scene
 * down.
 */
package com.cyrozo.vpnproxy.freevpn.function.vpn.views;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.ReceiverHeightTask;
import unnamed.ShowEarthBlackListener;
import unnamed.HidePlanetListener;
import unnamed.HideSparkleListener;
import unnamed.HideCloudStarListener;
import unnamed.FinishHideListener;
import unnamed.ClearEarthBlackAnimationListener;
import unnamed.ClearEarthAnimationListener;
import unnamed.RocketAnimatorUpdateListener;
import unnamed.YPositionUpdateListener;
import unnamed.ShowRocketEndListener;
import unnamed.ShowSparkleListener;
import unnamed.ShowCloudStarListener;
import unnamed.ShowPlanetListener;
import unnamed.CompletionCallback;
import unnamed.DoneCallback;
import unnamed.AnimatorHelper;

public class RocketReceiverView extends RelativeLayout {
    /**
     * Durations are in milliseconds. longDuration is used for both earth fades in setupAnimators
     * and by setDelayType(true); normalDuration is used by setDelayType(false). Being static and
     * mutable, a change applies to every instance from its next use.
     */
    public static int longDuration = 10000;
    public static int normalDuration = 8000;
    public static int shortDuration = 1600;
    private float angle;
    private boolean downRocket;
    private ImageView earthBlackView;
    private ImageView earthView;
    private boolean isSuccess;
    /**
     * A square of side 2 * radius, centred on this view and built in setupAnimators. dispatchDraw
     * passes it to drawArc whenever showArc is true, so showArc must stay false until
     * setupAnimators has run.
     */
    private RectF arcBounds;
    /**
     * Set only through setRadius and zero until then. With zero, the move animator's start and end
     * values coincide and arcBounds shrinks to a point.
     */
    private int radius;
    private ValueAnimator rotateAnimator;
    private ValueAnimator moveAnimator;
    private ValueAnimator pulseAnimator;
    private boolean showArc;
    private View planetView;
    private ImageView cloudStarView;
    private ImageView sparkleView;
    private float progress;
    private AnimatorSet lightAnimator1;
    private AnimatorSet lightAnimator2;
    private float[] pathPoints;
    private Animation earthAnimation;
    private Animation earthBlackAnimation;
    private FireRocketView rocketView;
    private Paint arcPaint;
    private Paint gradientPaint;
    /**
     * dispatchDraw draws an arc of sweepDegrees - 5 degrees from the top; for example, 90 draws 85
     * degrees.
     */
    private int sweepDegrees;
    private View lightView1;
    private View lightView2;
    private CompletionCallback createNetAniViewListener;

    public RocketReceiverView(Context context) {
        this(context, null);
    }

    public RocketReceiverView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RocketReceiverView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews(context);
        // Posted rather than run here because the children have just been inflated and are not yet
        // measured. The task runs later on the UI thread.
        earthView.post(new ReceiverHeightTask(this));
        gradientPaint = new Paint();
        // dpToPx rounds the 2 dp width to whole pixels, so both paints get the same integer
        // stroke.
        gradientPaint.setStrokeWidth(dpToPx(context, 2.0f));
        arcPaint = new Paint();
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStrokeWidth(dpToPx(context, 2.0f));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setAntiAlias(true);
    }

    // Static accessors used by the animation listener classes.
    public static int setRadius(RocketReceiverView rocketReceiverView, int radius) {
        // Each setter returns the value it stored, as an assignment expression would, so a caller
        // can store and use it in one expression.
        rocketReceiverView.radius = radius;
        return radius;
    }

    public static float setAngle(RocketReceiverView rocketReceiverView, float angle) {
        rocketReceiverView.angle = angle;
        return angle;
    }

    public static ValueAnimator setPulseAnimator(RocketReceiverView rocketReceiverView, ValueAnimator valueAnimator) {
        rocketReceiverView.pulseAnimator = valueAnimator;
        return valueAnimator;
    }

    public static int getRadius(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.radius;
    }

    public static float[] getPathPoints(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.pathPoints;
    }

    public static int getSweepDegrees(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.sweepDegrees;
    }

    public static ImageView getEarthView(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.earthView;
    }

    public static ImageView getEarthBlackView(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.earthBlackView;
    }

    public static CompletionCallback getCreateNetAniViewListener(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.createNetAniViewListener;
    }

    public static boolean isDownRocket(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.downRocket;
    }

    public static boolean isSuccess(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.isSuccess;
    }

    public static FireRocketView getRocketView(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.rocketView;
    }

    public static ImageView getSparkleView(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.sparkleView;
    }

    public static ImageView getCloudStarView(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.cloudStarView;
    }

    public static View getPlanetView(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.planetView;
    }

    public static AnimatorSet getLightAnimator1(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.lightAnimator1;
    }

    public static AnimatorSet getLightAnimator2(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.lightAnimator2;
    }

    public static View getLightView1(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.lightView1;
    }

    public static View getLightView2(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.lightView2;
    }

    // Rotates the view endlessly; clockwise when start is true.
    private void startRotation(View rotateView, boolean start) {
        // With start false the range runs from 360 to 0, the same full turn in the opposite
        // direction.
        float fromDegrees = 0.0f;
        float toDegrees;
        if (start) {
            toDegrees = 360.0f;
        } else {
            toDegrees = 0.0f;
        }
        if (!start) {
            fromDegrees = 360.0f;
        }
        // The pivot 0.5f, 0.5f is relative to the view itself, so it spins around its own centre.
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Repeats forever, one turn per 40 s. Only clearAnimation() on that view stops it.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(40000);
        rotateView.startAnimation(rotateAnimation);
    }

    /**
     * Runs first in the constructor because the post on earthView there needs earthView already
     * found, or it throws NullPointerException.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.layout_rocket_receiver, this);
        rocketView = (FireRocketView) findViewById(R.id.rocket_view);
        planetView = findViewById(R.id.view_planet);
        earthBlackView = (ImageView) findViewById(R.id.iv_earth_black);
        earthView = (ImageView) findViewById(R.id.iv_earth);
        cloudStarView = (ImageView) findViewById(R.id.iv_cloud_star);
        sparkleView = (ImageView) findViewById(R.id.iv_sparkle);
        lightView1 = findViewById(R.id.view_light1);
        lightView2 = findViewById(R.id.view_light2);
    }

    public static boolean setDownRocket(RocketReceiverView rocketReceiverView, boolean downRocket) {
        rocketReceiverView.downRocket = downRocket;
        return downRocket;
    }

    public static float[] setPathPoints(RocketReceiverView rocketReceiverView, float[] pathPoints) {
        rocketReceiverView.pathPoints = pathPoints;
        return pathPoints;
    }

    public static float setProgress(RocketReceiverView rocketReceiverView, float progress) {
        rocketReceiverView.progress = progress;
        return progress;
    }

    public static float getProgress(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.progress;
    }

    public static boolean setShowArc(RocketReceiverView rocketReceiverView, boolean showArc) {
        rocketReceiverView.showArc = showArc;
        return showArc;
    }

    public static ValueAnimator getPulseAnimator(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.pulseAnimator;
    }

    public static ValueAnimator getRotateAnimator(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.rotateAnimator;
    }

    public static int setSweepDegrees(RocketReceiverView rocketReceiverView, int sweepDegrees) {
        rocketReceiverView.sweepDegrees = sweepDegrees;
        return sweepDegrees;
    }

    public static float getAngle(RocketReceiverView rocketReceiverView) {
        return rocketReceiverView.angle;
    }

    /**
     * Cancels the value animators and animator sets and clears the view animations. It keeps
     * listeners (clearListeners removes them) and leaves visibility as it is (resetViews restores
     * it). ValueAnimator.cancel notifies the registered listeners of cancel and end, so end
     * listeners can still fire from here.
     */
    private void stopAnimations() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        if (moveAnimator != null) {
            moveAnimator.cancel();
        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        earthView.clearAnimation();
        earthBlackView.clearAnimation();
        planetView.clearAnimation();
        sparkleView.clearAnimation();
        cloudStarView.clearAnimation();
        if (lightAnimator1 != null) {
            lightAnimator1.cancel();
        }
        if (lightAnimator2 != null) {
            lightAnimator2.cancel();
        }
        invalidate();
    }

    /**
     * Density times dp, plus 0.5 and then truncated, rounds half up. For example, density 2.75 and
     * 2 dp give 5.5 + 0.5 = 6.0, so 6 px.
     */
    public int dpToPx(Context context, float dp) {
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    public void setupAnimators() {
        // The body runs whenever the view has a width, or when no rotate animator exists yet. Each
        // run builds new animator and animation objects and overwrites the fields, so values
        // computed from a zero size are replaced on a later call once the width is known.
        if (getWidth() != 0 || rotateAnimator == null) {
            // The gradient runs from the top of the circle (2 dp above it) to 20 dp right and 3 dp
            // below it. Both stops use the same colour, so the shader paints one flat colour.
            gradientPaint.setShader(new LinearGradient(getWidth() / 2, (getHeight() / 2) - radius - dpToPx(getContext(), 2.0f), getWidth() / 2 + dpToPx(getContext(), 20.0f), (getHeight() / 2) - radius + dpToPx(getContext(), 3.0f), new int[]{Color.parseColor("#fec006"), Color.parseColor("#fec006")}, null, Shader.TileMode.REPEAT));
            // Integer division centres the rocket; for example, width 1080 and rocket 200 give x =
            // 440.
            rocketView.setX((getWidth() - rocketView.getWidth()) / 2);
            rocketView.setY((getHeight() - rocketView.getHeight()) / 2);
            earthBlackAnimation = AnimatorHelper.fadeOutFrom(0.0f, longDuration, new ClearEarthBlackAnimationListener(this));
            earthAnimation = AnimatorHelper.fadeInFrom(0.0f, longDuration, new ClearEarthAnimationListener(this));
            // From 270 degrees, which pointOnCircle maps to the top of the circle, through 359
            // degrees of turn. No duration is set here, so ValueAnimator's default of 300 ms
            // applies until setDelayType or setDuration runs.
            rotateAnimator = ValueAnimator.ofFloat(270.0f, 629.0f);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.addUpdateListener(new RocketAnimatorUpdateListener(this));
            // Lifts the rocket from the centre to the top of the circle. For example, height 800,
            // rocket height 100 and radius 250 give 350 down to 100.
            moveAnimator = ValueAnimator.ofInt((getHeight() / 2) - (rocketView.getHeight() / 2), ((getHeight() / 2) - radius) - (rocketView.getHeight() / 2));
            moveAnimator.setDuration(400);
            moveAnimator.addUpdateListener(new YPositionUpdateListener(this));
            moveAnimator.addListener(new ShowRocketEndListener(this));
            int width = getWidth() / 2;
            int height = getHeight() / 2;
            arcBounds = new RectF(width - radius, height - radius, width + radius, height + radius);
        }
    }

    /**
     * Cancels everything first, then detaches listeners from the three value animators. Listeners
     * therefore still receive the cancel and end callbacks from that cancel before removal.
     */
    public void clearListeners() {
        stopAnimations();
        if (rotateAnimator != null) {
            rotateAnimator.removeAllUpdateListeners();
            rotateAnimator.removeAllListeners();
        }
        if (moveAnimator != null) {
            moveAnimator.removeAllUpdateListeners();
            moveAnimator.removeAllListeners();
        }
        if (pulseAnimator != null) {
            pulseAnimator.removeAllUpdateListeners();
            pulseAnimator.removeAllListeners();
        }
    }

    /**
     * Restores the starting look: rocket centred, unrotated and opaque with its fire stopped, view
     * at scale and alpha 1, and only the black earth visible, with the arc off. Running animations
     * are left alone, so stopAndReset pairs this with stopAnimations.
     */
    public void resetViews() {
        rocketView.setRotation(0.0f);
        rocketView.rocket_img.setAlpha(1.0f);
        rocketView.stopFire();
        setScaleX(1.0f);
        setScaleY(1.0f);
        setAlpha(1.0f);
        rocketView.setX((getWidth() / 2) - (rocketView.getWidth() / 2));
        rocketView.setY((getHeight() / 2) - (rocketView.getHeight() / 2));
        earthBlackView.setVisibility(View.VISIBLE);
        earthView.setVisibility(View.INVISIBLE);
        planetView.setVisibility(View.INVISIBLE);
        sparkleView.setVisibility(View.INVISIBLE);
        cloudStarView.setVisibility(View.INVISIBLE);
        lightView1.setVisibility(View.INVISIBLE);
        lightView2.setVisibility(View.INVISIBLE);
        showArc = false;
    }

    public void setCreateNetAniViewListener(CompletionCallback completionCallback) {
        createNetAniViewListener = completionCallback;
    }

    /**
     * Does nothing before setupAnimators, because rotateAnimator is still null then.
     */
    public void setDelayType(boolean isLongDelay) {
        if (rotateAnimator != null) {
            if (isLongDelay) {
                rotateAnimator.setDuration(longDuration);
            } else {
                rotateAnimator.setDuration(normalDuration);
            }
        }
    }

    /**
     * Each target is skipped while it is still null. The black-earth fade runs 1.8 times faster;
     * for example, 9000 gives 5000 ms.
     */
    public void setDuration(long duration) {
        if (rotateAnimator != null) {
            rotateAnimator.setDuration(duration);
        }
        if (earthAnimation != null) {
            earthAnimation.setDuration(duration);
        }
        if (earthBlackAnimation != null) {
            earthBlackAnimation.setDuration((long) (duration / 1.8f));
        }
    }

    public void setDownRocket(boolean isDowning) {
        downRocket = isDowning;
    }

    /**
     * Stores the result. Once the animators exist, it marks the rocket as descending only while
     * the rotation is running, then starts the light animations whether the result is true or
     * false.
     */
    public void setIsSuccess(boolean isSuccessfully) {
        isSuccess = isSuccessfully;
        if (rotateAnimator != null) {
            if (rotateAnimator.isRunning()) {
                setDownRocket(true);
            }
            startLightAnimations();
        }
    }

    /**
     * Clears earthView first so its spin or fade is replaced. All five views then fade over 2000
     * ms, and the callback is handed to the listener on the earth fade.
     */
    public void startCreateNetAnimation(DoneCallback callback) {
        earthView.clearAnimation();
        earthBlackView.startAnimation(AnimatorHelper.fadeInFor(2000, new ShowEarthBlackListener(this)));
        planetView.startAnimation(AnimatorHelper.fadeOutFor(2000, new HidePlanetListener(this)));
        sparkleView.startAnimation(AnimatorHelper.fadeOutFor(2000, new HideSparkleListener(this)));
        cloudStarView.startAnimation(AnimatorHelper.fadeOutFor(2000, new HideCloudStarListener(this)));
        earthView.startAnimation(AnimatorHelper.fadeOutFor(2000, new FinishHideListener(this, callback)));
    }

    /**
     * Degrees are converted to radians. Because screen y grows downward, angles run clockwise from
     * +x. For example, centre (100, 100), radius 50 and 270 degrees give (100, 50), the top.
     */
    public float[] pointOnCircle(int centerX, int centerY, float radius, float degrees) {
        return new float[]{(float) (centerX + radius * Math.cos(degrees * Math.PI / 180.0d)), (float) (centerY + radius * Math.sin(degrees * Math.PI / 180.0d))};
    }

    /**
     * Swaps the black earth for the coloured one and starts its 40 s spin. It passes 0 and 200 to
     * AnimatorHelper.pulse for the two lights and keeps the returned sets so stopAnimations can
     * cancel them.
     */
    public void startLightAnimations() {
        earthBlackView.setVisibility(View.INVISIBLE);
        earthView.setVisibility(View.VISIBLE);
        startRotation(earthView, true);
        lightAnimator1 = AnimatorHelper.pulse(lightView1, 0L);
        lightAnimator2 = AnimatorHelper.pulse(lightView2, 200L);
        sparkleView.startAnimation(AnimatorHelper.fadeInFor(1000, new ShowSparkleListener(this)));
        cloudStarView.startAnimation(AnimatorHelper.fadeInFor(1000, new ShowCloudStarListener(this)));
        planetView.startAnimation(AnimatorHelper.fadeInFor(1000, new ShowPlanetListener(this)));
    }

    /**
     * Clears both flags so that a previous run's outcome does not carry over. It then starts the
     * rocket's rise and the two earth fades built in setupAnimators.
     */
    public void startMoving() {
        downRocket = false;
        isSuccess = false;
        rocketView.setVisibility(View.VISIBLE);
        moveAnimator.start();
        earthView.startAnimation(earthAnimation);
        earthBlackView.startAnimation(earthBlackAnimation);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The lazy setup waits until the rocket has been measured, because its width and height
        // feed the positions and the move range. Until then rotateAnimator stays null, and the
        // methods that use it skip it.
        if (rotateAnimator == null && rocketView.getWidth() != 0) {
            setupAnimators();
        }
        super.dispatchDraw(canvas);
        // Progress arc drawn over the children once enabled.
        if (showArc) {
            // Starting at -90 degrees puts the arc's start at the top, matching the rotate
            // animator's 270-degree start.
            canvas.drawArc(arcBounds, -90.0f, sweepDegrees - 5.0f, false, arcPaint);
        }
    }

    /**
     * Cancels first so that no running animation moves views after resetViews puts them back.
     */
    public void stopAndReset() {
        stopAnimations();
        resetViews();
    }
}
