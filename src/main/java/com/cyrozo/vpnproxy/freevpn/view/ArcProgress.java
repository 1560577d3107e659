/*
 * Draws one stroked arc whose sweep follows progress. setProgress clamps the value and asks for a
 * redraw, and onDraw recomputes the bounds from the current size each time.
 */
package com.cyrozo.vpnproxy.freevpn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270-degree gauge arc filled in proportion to a progress of 0 to 100.
 */
public class ArcProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12f);
        paint.setColor(0xFF2ECC71);
    }

    public void setProgress(int progress) {
        // Clamping turns -5 into 0 and 150 into 100.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the path, so insetting by half its width keeps the whole line
        // inside the view.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The sweep is 270 * progress / 100 in floats, so progress 50 gives 135 degrees and
        // progress 33 gives 89.1.
        canvas.drawArc(bounds, 135f, 270f * progress / 100, false, paint);
    }
}
