/*
 * Plays a bundled raw video on a loop in full screen, with the screen kept on and a scrolling
 * marquee whose text, speed and colour come from route extras. onCreate binds the views, injects
 * the extras, wires the sound toggle, starts playVideo and then configures the marquee. The
 * MediaPlayer reference only exists once the video view's prepared callback has stored it. Until
 * then the sound toggle just warns and onResume does nothing. onPause pauses a playing video, and
 * onResume starts the stored player again.
 */
package com.selranor.catdesktoppet.activity;

import android.content.ContentResolver;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.constants.ArouterConstant;
import com.selranor.catdesktoppet.constants.Constants;
import com.selranor.catdesktoppet.customview.FixedTextureVideoView;
import com.selranor.catdesktoppet.customview.MarqueeView;
import com.selranor.catdesktoppet.utils.ToastUtils;
import com.blankj.utilcode.util.LogUtils;

@Route(path = ArouterConstant.A_XuanCaiDanMu)
public class XuanCaiDanMuActivity extends AppCompatActivity {

    @BindView(R.id.fix_video_view)
    FixedTextureVideoView fix_video_view;
    @BindView(R.id.open_sound)
    TextView open_sound;
    /**
     * Tracks the toggle state. It starts true, matching a player's full-volume default.
     */
    private Boolean isOpenSound = true;
    MediaPlayer mediaPlayer;

    @BindView(R.id.tv_marquee_content)
    MarqueeView tv_marquee_content; //滚动字幕

    @Autowired(name = "content")
    String content;

    @Autowired(name = "speed")
    int speed;

    @Autowired(name = "color")
    int color;

    String uri = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_xuan_cai_dan_mu);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        open_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before preparation mediaPlayer is still null, so a tap only shows a warning and
                // the label does not change.
                if (mediaPlayer != null) {
                    if (isOpenSound) {
                        isOpenSound = false;
                        open_sound.setText("音效已关闭");
                        // Volume 0 on both channels mutes the sound while the video keeps playing.
                        mediaPlayer.setVolume(0, 0);
                    } else {
                        isOpenSound = true;
                        open_sound.setText("音效已开启");
                        mediaPlayer.setVolume(1, 1);
                    }
                } else {
                    ToastUtils.showWarning("请等待准备就绪");
                }
            }
        });

        playVideo();

        tv_marquee_content.setTextSpeed(speed);
        tv_marquee_content.setTextColor(color);
        tv_marquee_content.setContent(content);
    }

    private void playVideo() {
        try {
            // Builds an android.resource URI made of the package name and the raw resource id,
            // which the video view can open directly.
            uri = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                    getPackageName() + "/" + R.raw.danmu_video;
            fix_video_view.setFixedSize(Constants.screenHeight, Constants.screenWidth);
            fix_video_view.invalidate();
            fix_video_view.setVideoURI(Uri.parse(uri));
            // The lambda parameter shadows the field, so the qualified this is needed to store the
            // player for the toggle and for onResume.
            fix_video_view.setOnPreparedListener(mediaPlayer -> {
                XuanCaiDanMuActivity.this.mediaPlayer = mediaPlayer;
                mediaPlayer.start();
            });
            // Starting again on completion makes the video loop with no end.
            fix_video_view.setOnCompletionListener(mediaPlayer -> {
                mediaPlayer.start();
            });
        } catch (Exception e) {
            LogUtils.e("播放视频异常：" + e.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Pauses only a playing video, and any exception is swallowed. onResume restarts
            // playback.
            if (fix_video_view != null && fix_video_view.isPlaying()) {
                LogUtils.e("执行------------------------------onResume重新播放");
                fix_video_view.pause();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the player is still null. In that case playback begins from the
        // prepared callback instead.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
}
