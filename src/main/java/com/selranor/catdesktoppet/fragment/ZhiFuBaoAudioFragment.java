/*
 * Shows a page of six buttons, each of which plays one raw audio clip through the shared
 * MediaPlayerControll instance. onCreateView inflates the layout and binds it with ButterKnife,
 * which routes all six button clicks to onClick. onClick first throttles clicks using
 * lastClickTime. It then stops any clip that is still playing and starts the clip mapped to the
 * clicked id.
 */
package com.selranor.catdesktoppet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.base.BaseFragment;
import com.selranor.catdesktoppet.utils.MediaPlayerControll;
import com.blankj.utilcode.util.LogUtils;

public class ZhiFuBaoAudioFragment extends BaseFragment{

    /**
     * Time of the last accepted click in milliseconds; -1 marks that no click has been accepted
     * yet.
     */
    Long lastClickTime = -1L;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_zhi_fu_bao_audio;
    }

    @Override
    public void initAllMembersView(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRootView is a field from BaseFragment; the view must be inflated before
        // ButterKnife.bind can find the play_audio ids in it.
        mRootView = inflater.inflate(getContentViewId(), container, false);
        ButterKnife.bind(this,mRootView);
        return mRootView;
    }

    public static ZhiFuBaoAudioFragment newInstance(){
        // No arguments are put in the bundle; setting it only makes getArguments return a non-null
        // Bundle.
        Bundle bundle = new Bundle();
        ZhiFuBaoAudioFragment fragment = new ZhiFuBaoAudioFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.play_audio1, R.id.play_audio2, R.id.play_audio3,R.id.play_audio4,R.id.play_audio5,R.id.play_audio6})
    public void onClick(View view){
        //防止点击过于频繁
        if(lastClickTime>0){
            // A click within 1000 ms of the last accepted one returns without updating
            // lastClickTime, so the window is measured from the accepted click. For example, if a
            // click is accepted at 5000, clicks at 5800 and 5950 are ignored, and a click at 6000
            // is accepted because the gap is not below 1000.
            if((System.currentTimeMillis()-lastClickTime)<1000){
                //时间间隔没有达到预期则退出
                LogUtils.e("当前点击时间没有超过一秒");
                return;
            }
            //时间超过一秒了 重新记录点击时间
            LogUtils.e("当前点击时间超过一秒了");
            lastClickTime = System.currentTimeMillis();
        }else{
            lastClickTime = System.currentTimeMillis();
        }
        switch (view.getId()){

            case R.id.play_audio1:
                // A clip that is still playing is stopped before playAudio so that the previous
                // clip does not continue; every case below follows the same stop-then-play order
                // with a different raw resource.
                if (MediaPlayerControll.getInstance().checkIsPlay()) {
                    MediaPlayerControll.getInstance().stop();
                }

                MediaPlayerControll.getInstance().playAudio(R.raw.zfbegls520);

                break;
            case R.id.play_audio2:
                if (MediaPlayerControll.getInstance().checkIsPlay()) {
                    MediaPlayerControll.getInstance().stop();
                }
                MediaPlayerControll.getInstance().playAudio(R.raw.zfbegls1314);

                break;

            case R.id.play_audio3:
                if (MediaPlayerControll.getInstance().checkIsPlay()) {
                    MediaPlayerControll.getInstance().stop();
                }
                MediaPlayerControll.getInstance().playAudio(R.raw.zfbegls1w);

                break;

            case R.id.play_audio4:
                if (MediaPlayerControll.getInstance().checkIsPlay()) {
                    MediaPlayerControll.getInstance().stop();
                }
                MediaPlayerControll.getInstance().playAudio(R.raw.zfbegls10w);

                break;

            case R.id.play_audio5:
                if (MediaPlayerControll.getInstance().checkIsPlay()) {
                    MediaPlayerControll.getInstance().stop();
                }
                MediaPlayerControll.getInstance().playAudio(R.raw.zfbegls100w);

                break;

            case R.id.play_audio6:
                if (MediaPlayerControll.getInstance().checkIsPlay()) {
                    MediaPlayerControll.getInstance().stop();
                }
                MediaPlayerControll.getInstance().playAudio(R.raw.zfbegls500w);

                break;
            default:
                break;
        }
    }

}
