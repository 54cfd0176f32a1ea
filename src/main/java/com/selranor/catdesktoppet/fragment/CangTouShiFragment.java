/*
 * Fragment that only inflates its layout and binds it with ButterKnife. initAllMembersView is
 * empty, so the screen adds no behaviour of its own.
 */
package com.selranor.catdesktoppet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.base.BaseFragment;

/**
 * 藏头诗
 */
public class CangTouShiFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentViewId(), container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * The factory attaches an empty Bundle, so getArguments() on this fragment returns a Bundle
     * rather than null.
     */
    public static CangTouShiFragment newInstance() {
        Bundle args = new Bundle();
        CangTouShiFragment fragment = new CangTouShiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_cang_tou_shi;
    }

    @Override
    public void initAllMembersView(Bundle savedInstanceState) {

    }
}
