/*
 * Draws a scanning display: three concentric gray rings sized from the screen width, and one
 * highlighted ring that steps through those same radii. These sit over an inflated layout that
 * holds a frame-animated signal icon and a pulsator. Each onDraw paints the rings and the current
 * highlight, posts an AnimationStepper for this view after pulseDelay, and starts the pulsator if
 * it is idle. advanceFrame moves the highlight to the next radius, and stopAnimation halts the
 * pulsator, turns off drawing and clears the highlight.
 */
package com.cyrozo.vpnproxy.freevpn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import free.turbomaster.unblock.proxy.pro.R;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import unnamed.ScreenUtils;
import unnamed.AnimationStepper;

public class ScanningAnimationView extends RelativeLayout {
    private final String className = ScanningAnimationView.class.getName();

    ImageView signalImage;

    Paint strokePaint = new Paint();
    Paint pulsePaint = new Paint();

    private View contentView;
    private PulsatorLayout pulsatorLayout;

    /**
     * Milliseconds that each draw waits before the AnimationStepper it posts is run.
     */
    private final int pulseDelay = 240;
    private final int pulseDuration = 750;
    private int[] circleRadii = new int[3];
    /**
     * Index into circleRadii of the highlighted ring; -1 means no highlight is drawn, and
     * incrementIndex cycles it 0, 1, 2, 0.
     */
    private int radiusIndex = -1;

    public ScanningAnimationView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ScanningAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ScanningAnimationView(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // In edit mode the children and paints stay unset, and onDraw checks the same flag before
        // it uses them.
        if(!isInEditMode()) {
            computeRadii();
            contentView = View.inflate(getContext(), R.layout.layout_boost_wifi_home, this);

            signalImage = (ImageView) contentView.findViewById(R.id.iv_signal);

            pulsatorLayout = (PulsatorLayout) contentView.findViewById(R.id.pulsator_layout);
            pulsatorLayout.setDuration(pulseDuration);

            strokePaint.setColor(getContext().getResources().getColor(R.color.light_gray_2));
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(3);
            strokePaint.setAntiAlias(true);

            pulsePaint.setColor(getContext().getResources().getColor(R.color.light_gray_1));
            pulsePaint.setStyle(Paint.Style.STROKE);
            pulsePaint.setStrokeWidth(3);
            pulsePaint.setAntiAlias(true);

            // The background must be an AnimationDrawable or null; any other drawable makes this
            // cast throw.
            AnimationDrawable animation = (AnimationDrawable) signalImage.getBackground();
            if (animation != null) animation.start();
        }
    }

    private void computeRadii() {
        // Example: a 1080 px wide screen gives 960, so the radii become 240, 336 and 480; the
        // middle radius divides first, then scales 240 by 1.4.
        int radius = ScreenUtils.getScreenWidth(getContext()) - 120;

        circleRadii[0] = radius / 4;
        circleRadii[1] = (int) ((radius / 4) * 1.4);
        circleRadii[2] = radius / 2;
    }

    private void drawPulse(Canvas canvas, int centreX, int centerY, long delay) {
        // While the index is -1, as after construction or stopAnimation, only the step below is
        // posted.
        if(radiusIndex >= 0)
            canvas.drawCircle(centreX, centerY, circleRadii[radiusIndex], pulsePaint);
        Handler handler = new Handler();
        handler.postDelayed(new AnimationStepper(this), delay);
    }

    private void incrementIndex() {
        // Wraps from the last index back to 0, so a view reset to -1 starts again at the smallest
        // ring.
        if(radiusIndex < circleRadii.length - 1)
            radiusIndex++;
        else
            radiusIndex = 0;
    }

    public void stopAnimation() {
        try {
            pulsatorLayout.destroyDrawingCache();
            // The pulse stops and the view no longer draws, so no draw starts the pulse again or
            // posts a further step.
            pulsatorLayout.stop();
            setWillNotDraw(true);
            radiusIndex = -1;
        } catch(Exception e) {
            // Failures are printed and swallowed, leaving whatever steps had already run.
            e.printStackTrace();
        }
    }

    public static void advanceFrame(ScanningAnimationView scanningAnimationView) {
        scanningAnimationView.incrementIndex();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isInEditMode()) {

            // The rings are centred on the inflated content's measured size, not on this view's
            // own size.
            int centerX = contentView.getMeasuredWidth() / 2;
            int centerY = contentView.getMeasuredHeight() / 2;

            for (int radius : circleRadii) {
                canvas.drawCircle(centerX, centerY, radius, strokePaint);
            }
            drawPulse(canvas, centerX, centerY, pulseDelay);

            if (!pulsatorLayout.isStarted()) pulsatorLayout.start();
        }
    }
}
