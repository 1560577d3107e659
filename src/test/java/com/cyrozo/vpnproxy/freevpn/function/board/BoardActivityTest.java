/*
 * Checks the first-run onboarding flow. On a fresh install the main screen starts the board
 * screen, whose pager holds three pages. The start button on the last page closes the board and
 * records that the first run is over. Each test begins from cleared singletons, so preferences or
 * engine state left by an earlier test can't hide the first-run launch. boardOpenedByTheMainScreen
 * drives the main screen once and returns the intent it sent to the board, if any.
 */
package com.cyrozo.vpnproxy.freevpn.function.board;

import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.bindEngine;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.resetInstance;
import static com.cyrozo.vpnproxy.freevpn.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.cyrozo.vpnproxy.freevpn.MainActivity;
import com.mellalin.AFConnectionService;

import free.turbomaster.unblock.proxy.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.SharedPrefsManager;

@RunWith(RobolectricTestRunner.class)
public class BoardActivityTest {
    @Before
    public void freshInstall() {
        // Clears the cached singletons so the first-run flag and the connection service are
        // rebuilt from this test's empty preferences.
        resetInstance(SharedPrefsManager.class, AFConnectionService.class);
        // The main screen binds the VPN engine; here the engine stand-in answers.
        bindEngine();
    }

    /**
     * Runs MainActivity through setup and drains the main looper so posted launches happen. It
     * then scans the started-activity queue for an intent aimed at BoardActivity and returns null
     * when the queue runs dry, which is how a finished first run shows.
     */
    private static Intent boardOpenedByTheMainScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Without idling, a launch posted to the looper would not be recorded yet.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // getNextStartedActivity pops one intent per call, so the loop discards launches of other
        // screens, and next ends as null if none matched.
        while ((next = shadowOf(main.get()).getNextStartedActivity()) != null) {
            if (BoardActivity.class.getName().equals(next.getComponent().getClassName())) break;
        }
        // Left open, the screen would stay subscribed to the bus and act on later tests' events.
        main.pause().stop().destroy();
        return next;
    }

    @Test
    public void theMainScreenShowsThePagesUntilTheButtonEndsTheFirstRun() {
        Intent board = boardOpenedByTheMainScreen();
        assertNotNull(board);
        // Starts the board with the very intent the main screen sent, so any extras it carries are
        // kept.
        BoardActivity activity = Robolectric.buildActivity(BoardActivity.class, board).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.board_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.board_page1_text),
                ((TextView) pager.getChildAt(0).findViewById(R.id.tv_board_text)).getText().toString());
        assertEquals(activity.getString(R.string.board_page1_sub),
                ((TextView) pager.getChildAt(0).findViewById(R.id.tv_board_sub)).getText().toString());
        // Jumps without animation so the third page exists at once, and instantiateItem then hands
        // back the fragment the adapter already holds for position 2.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        BoardFragment last = (BoardFragment) pager.getAdapter().instantiateItem(pager, 2);
        assertEquals(activity.getString(R.string.board_page3_text), last.tvBoardText.getText().toString());

        tap(last.getView().findViewById(R.id.btn_board_start));

        assertTrue(activity.isFinishing());
        // The default of true makes this fail as well if the key was never written.
        assertFalse(activity.getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE)
                .getBoolean("KEY_FIRST_START", true));
        // A second main screen reads the now false flag and must launch no board.
        assertNull(boardOpenedByTheMainScreen());
    }
}
