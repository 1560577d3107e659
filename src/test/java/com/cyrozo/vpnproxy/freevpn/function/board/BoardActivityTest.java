package com.cyrozo.vpnproxy.freevpn.function.board;

import static com.cyrozo.vpnproxy.freevpn.UserTaps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import free.turbomaster.unblock.proxy.pro.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SharedPrefsManager;

@RunWith(RobolectricTestRunner.class)
public class BoardActivityTest {
    @Before
    public void forgetPrefsOfEarlierTests() throws Exception {
        // SharedPrefsManager keeps the preferences of the first context it saw in a static field.
        Field instance = SharedPrefsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void showsThePagesAndItsButtonEndsTheFirstRun() {
        BoardActivity activity = Robolectric.setupActivity(BoardActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.board_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.board_page1_text),
                ((TextView) pager.getChildAt(0).findViewById(R.id.tv_board_text)).getText().toString());
        assertEquals(activity.getString(R.string.board_page1_sub),
                ((TextView) pager.getChildAt(0).findViewById(R.id.tv_board_sub)).getText().toString());
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        BoardFragment last = (BoardFragment) pager.getAdapter().instantiateItem(pager, 2);
        assertEquals(activity.getString(R.string.board_page3_text), last.tvBoardText.getText().toString());

        tap(last.getView().findViewById(R.id.btn_board_start));

        assertTrue(activity.isFinishing());
        assertFalse(activity.getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE)
                .getBoolean("KEY_FIRST_START", true));
    }
}
