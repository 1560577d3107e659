/*
 * A checkbox whose typeface and selected state come from the VPNTextView styleable attributes in
 * the XML. Built in code without attributes, it keeps the default typeface and is not selected.
 */
package com.cyrozo.vpnproxy.freevpn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import free.turbomaster.unblock.proxy.pro.R;

import java.util.Arrays;
import java.util.List;

public class VPNCheckBox extends AppCompatCheckBox {

    private List<String> fontPaths = Arrays.asList("fonts/icielpanton-light.otf", "fonts/icielpanton-black.otf");

    public VPNCheckBox(Context context) {
        super(context);
    }

    public VPNCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public VPNCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VPNTextView, 0, 0);

        try {
            // Attribute index 0 picks the font: 0 for light, 1 for black. Any other value makes
            // fontPaths.get throw; the exception is caught, so the selected state is still applied
            // but the typeface stays the default.
            int fontPathPosition = a.getInteger(0, 0);
            boolean selected = a.getBoolean(1, false);
            a.recycle();
            setSelected(selected);

            Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPaths.get(fontPathPosition));
            super.setTypeface(tf);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
