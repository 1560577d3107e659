/*
 * Hosts the board pages in a ViewPager filled by BoardPagerAdapter.
 */
package com.cyrozo.vpnproxy.freevpn.function.board;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cyrozo.vpnproxy.freevpn.base.BaseActivity;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.BoardPagerAdapter;

/**
 * First-run board: swipeable pages that introduce the app. MainActivity opens it while
 * KEY_FIRST_START is true; the page button clears that flag and closes the board.
 */
public class BoardActivity extends BaseActivity {
    @BindView(R.id.board_view_pager)
    ViewPager viewPager;

    @Override
    protected int onLayout() {
        return R.layout.activity_board;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewPager is bound only inside super.onCreate, so the adapter is set after it. The
        // support fragment manager ties the pages to this activity's lifecycle.
        viewPager.setAdapter(new BoardPagerAdapter(getSupportFragmentManager()));
    }
}
