/*
 * Supplies the board pages by position. Each PAGES row holds a text string resource and a subtitle
 * string resource, which are passed to BoardFragment.newInstance in that order.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyrozo.vpnproxy.freevpn.function.board.BoardFragment;

import free.turbomaster.unblock.proxy.pro.R;

/**
 * The pages of the first-run board, one BoardFragment per board_page string pair.
 */
public class BoardPagerAdapter extends FragmentPagerAdapter {
    /**
     * The rows and the page count go together: adding a row adds a page, since getCount returns
     * the number of rows.
     */
    private static final int[][] PAGES = {
            {R.string.board_page1_text, R.string.board_page1_sub},
            {R.string.board_page2_text, R.string.board_page2_sub},
            {R.string.board_page3_text, R.string.board_page3_sub}
    };

    public BoardPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return BoardFragment.newInstance(PAGES[position][0], PAGES[position][1]);
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }
}
