package com.cyrozo.vpnproxy.freevpn.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import free.turbomaster.unblock.proxy.pro.R;

import java.util.Arrays;
import java.util.List;

/**
 * TextView that loads its font from the assets and can be marked as selected from its
 * attributes, so that marquee text scrolls automatically.
 */

@SuppressLint("AppCompatCustomView")
public class VpnTextView extends TextView {

    /**
     * Entries are addressed by the integer font attribute, so reordering them changes the font of
     * every view that sets it.
     */
    private List<String> fontPaths = Arrays.asList(
        "fonts/icielpanton-light.otf",
        "fonts/icielpanton-black.otf",
        "fonts/roboto-light.ttf",
        "fonts/roboto-medium.ttf");

    /**
     * Instances created from code keep the default typeface and are not selected until select() is
     * called.
     */
    public VpnTextView(Context context) {
        super(context);
    }

    public VpnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public VpnTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // Reads the VPNTextView styleable by position: 0 is the font index, 1 is the selected
        // flag.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VPNTextView, 0, 0);

        try {
            // Valid values are 0 to 3. Anything else throws and is caught after selection has been
            // applied, leaving the default typeface.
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

    /**
     * Marks this view as selected so that marquee scrolling is enabled.
     */
    public void select() {
        setSelected(true);
    }

    /**
     * Sets the text and selects the view so that marquee scrolling is enabled.
     */
    public void setTextWithMarquee(CharSequence text) {
        super.setText(text);
        select();
    }
}
