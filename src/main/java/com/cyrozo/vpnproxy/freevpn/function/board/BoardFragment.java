/*
 * Builds a board page from two string resource ids stored in its arguments bundle, so a page that
 * the framework recreates from that bundle shows the same text. Views are inflated and bound in
 * onCreateView and unbound in onDestroyView, and this can repeat while the fragment itself lives
 * on.
 */
package com.cyrozo.vpnproxy.freevpn.function.board;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import free.turbomaster.unblock.proxy.pro.R;

import unnamed.SharedPrefsManager;

/**
 * One page of the first-run board: a headline and a line below it, both string resources passed
 * as arguments.
 */
public class BoardFragment extends Fragment {
    /**
     * Bundle keys for the two resource ids. newInstance writes them and onCreateView reads them.
     */
    private static final String ARG_TEXT = "text";
    private static final String ARG_SUB = "sub";

    @BindView(R.id.tv_board_text)
    TextView tvBoardText;
    @BindView(R.id.tv_board_sub)
    TextView tvBoardSub;
    private Unbinder unbinder;

    /**
     * The ids go through arguments rather than a constructor because the framework recreates
     * fragments with the no-argument constructor and keeps only the bundle.
     */
    public static BoardFragment newInstance(int textRes, int subRes) {
        Bundle args = new Bundle();
        args.putInt(ARG_TEXT, textRes);
        args.putInt(ARG_SUB, subRes);
        BoardFragment fragment = new BoardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_board, container, false);
        // Binding must come before the setText calls, which use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // Pages must come from newInstance. Without arguments getArguments is null, and a missing
        // key reads as 0, which setText cannot resolve to a string.
        tvBoardText.setText(getArguments().getInt(ARG_TEXT));
        tvBoardSub.setText(getArguments().getInt(ARG_SUB));
        return view;
    }

    @Override
    public void onDestroyView() {
        // unbind clears the two text fields and the button listener before the view is torn down.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * The board has been seen: MainActivity stops opening it, and it closes.
     */
    @OnClick(R.id.btn_board_start)
    public void onButtonPressed() {
        SharedPrefsManager.getInstance(getActivity()).putBoolean("KEY_FIRST_START", false);
        // finish ends the whole BoardActivity, not only this page.
        getActivity().finish();
    }
}
