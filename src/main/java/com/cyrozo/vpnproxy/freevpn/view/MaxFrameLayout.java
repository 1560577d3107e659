/*
 * A card container that caps its measured width and height at maxima read from XML. A cap of zero
 * leaves that dimension unbounded; zero is the default and the value used when the view is built
 * in code. onMeasure only shrinks the size in each incoming spec, keeps its mode, and then
 * delegates to CardView.
 */
package com.cyrozo.vpnproxy.freevpn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import free.turbomaster.unblock.proxy.pro.R;

public class MaxFrameLayout extends CardView
{
	private final int maxWidth;
	private final int maxHeight;

	public MaxFrameLayout(Context context)
	{
		super(context);
		maxWidth = 0;
		maxHeight = 0;
	}

	public MaxFrameLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		final TypedArray
				a = context.obtainStyledAttributes(attrs, R.styleable.MaxFrameLayout);
		// Indices 0 and 1 follow the declared order of the MaxFrameLayout styleable's attributes.
		maxWidth = a.getDimensionPixelSize(0, 0);
		maxHeight = a.getDimensionPixelSize(1, 0);
		// The TypedArray is recycled once both values are read, as the platform requires.
		a.recycle();

	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int mode;
		int size;
		// --- Max width ---
		size = MeasureSpec.getSize(widthMeasureSpec);
		// Example: a 1080px width spec with maxWidth 600 becomes a 600px spec in the same mode; a
		// 400px spec is left unchanged.
		if (maxWidth > 0 && size > maxWidth)
		{
			mode = MeasureSpec.getMode(widthMeasureSpec);
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode);
		}

		// --- Max height ---
		size = MeasureSpec.getSize(heightMeasureSpec);
		if (maxHeight > 0 && size > maxHeight)
		{
			mode = MeasureSpec.getMode(heightMeasureSpec);
			// Keeping the mode means an EXACTLY spec stays exact at the capped size, and an
			// AT_MOST spec becomes a tighter bound.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, mode);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
