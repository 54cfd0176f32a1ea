/*
 * Shows the effect cards in a stacked PileLayout, animates the two title views whenever the
 * displayed card changes, and routes a card tap to the matching screen. Card data is read from
 * DataUtils once in onCreate. The adapter reads dataList for images and titles, and displaying()
 * chooses either the plain first-time title setup or a 300 ms transition that ObjectAnimator
 * drives through the transitionValue property. Taps are throttled to one per second, and Back
 * needs a second press within three seconds to go to the home screen.
 */
package com.selranor.catdesktoppet.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.base.MvpBaseActivity;
import com.selranor.catdesktoppet.constants.ArouterConstant;
import com.selranor.catdesktoppet.constants.Constants;
import com.selranor.catdesktoppet.constants.EffectType;
import com.selranor.catdesktoppet.constants.FragmentConstants;
import com.selranor.catdesktoppet.entity.EffectConfigEntity;
import com.selranor.catdesktoppet.grally.PileLayout;
import com.selranor.catdesktoppet.utils.DataUtils;
import com.selranor.catdesktoppet.utils.ImageLoadUtils;
import com.selranor.catdesktoppet.utils.MyStatusBarUtils;
import com.selranor.catdesktoppet.utils.ToastUtils;
import com.selranor.catdesktoppet.utils.TypefaceUtils;
import com.selranor.catdesktoppet.widget.HorizontalTransitionLayout;
import com.selranor.catdesktoppet.widget.VerticalTransitionLayout;
import com.blankj.utilcode.util.LogUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 宠物特效展示页面
 */
@Route(path = ArouterConstant.A_Pet_Main)
public class MainActivity extends MvpBaseActivity {

    @BindView(R.id.effect_title1)
    HorizontalTransitionLayout effect_title1;
    @BindView(R.id.effect_title2)
    VerticalTransitionLayout effect_title2;
    @BindView(R.id.pileLayout)
    PileLayout pileLayout;
    @BindView(R.id.main_title)
    TextView main_title;
    /**
     * Position of the card whose titles are on screen. The value -1 means no card has been shown
     * yet, which makes the next displaying call do the plain first setup instead of a transition.
     */
    private int lastDisplay = -1;
    private List<EffectConfigEntity> dataList;
    /**
     * Kept so that a new transition can cancel one that is still running.
     */
    private ObjectAnimator transitionAnimator;
    /**
     * Current progress of the title transition, from 0 to 1, written by the animator through
     * setTransitionValue.
     */
    private float transitionValue;
    /**
     * Time in ms of the last accepted card tap, or -1 before the first tap.
     */
    Long lastClickTime = -1L;
    /**
     * Set by the first Back press and cleared from the Timer's own thread three seconds later, so
     * it is written from two threads.
     */
    private volatile Boolean isQuit = false;
    private Animator.AnimatorListener animatorListener;
    @BindView(R.id.bannerContainer)
    FrameLayout bannerContainer;
    /**
     * The second banner, replaced on each getBanner2 call and destroyed in onDestroy.
     */
    public UnifiedBannerView unifiedBannerView2;//广告对象
    @BindView(R.id.bannerContainer2)
    FrameLayout bannerContainer2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        setContentView(R.layout.activity_main);
        setSwipeBackEnable(false);
        // This must run after setContentView so the ids exist, and before main_title and
        // pileLayout are used below.
        ButterKnife.bind(this);
        main_title.setTypeface(TypefaceUtils.getInstance().hanYiJianTi);
        // At the end of each transition both title views get onAnimationEnd. Android also calls
        // onAnimationEnd after cancel(), so a transition cut short by a newer one still ends its
        // titles.
        animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                effect_title1.onAnimationEnd();
                effect_title2.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };
        //获取配置列表数据
        initDataList();
        //特效布局的适配器加载
        pileLayout.setAdapter(new PileLayout.Adapter() {

            @Override
            public int getLayoutId() {
                return R.layout.view_card_item;
            }

            @Override
            public void bindView(View view, int position) {
                // Reuses the holder stored in the view's tag, so findViewById runs only once per
                // card view.
                ViewHolder holder = (ViewHolder) view.getTag();
                if (holder == null) {
                    holder = new ViewHolder();
                    holder.imageView = view.findViewById(R.id.imageView);
                    view.setTag(holder);
                }

                // position indexes dataList and must be below getItemCount, which is the size of
                // that same list.
                ImageLoadUtils.loadNormalImg(MainActivity.this, dataList.get(position).getEffectImg(), holder.imageView);
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }


            @Override
            public void displaying(int position) {
                // Example: a first call with 0 sets the titles directly and stores 0, and later
                // calls with 0 do nothing. A call with 2 then animates from card 0's titles to
                // card 2's and stores 2.
                if (lastDisplay < 0) {
                    initSecene(position);
                    lastDisplay = position;
                } else if (lastDisplay != position) {
                    transitionSecene(position);
                    lastDisplay = position;
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                clickHandler(position);
            }
        });
        // The ads are requested after the adapter is set, and getIAD, getBanner and
        // getUnifiedBannerLayoutParams are inherited from the base activity.
        getIAD().loadAD();
        getBanner(bannerContainer).loadAD();
        getBanner2().loadAD();
    }

    /**
     * 控制页面跳转
     *
     * @param position
     */
    private void clickHandler(int position) {
        //避免重复点击
        if (lastClickTime > 0) {
            // Example: for taps at 10000 and 10600 ms, the second is dropped because 600 < 1000
            // and lastClickTime stays 10000, so a tap at 11100 passes.
            if ((System.currentTimeMillis() - lastClickTime) < 1000) {
                LogUtils.e("当前点击时间没有超过一秒");
                return;
            } else {
                LogUtils.e("当前点击时间超过一秒了");
                lastClickTime = System.currentTimeMillis();
            }
        } else {
            lastClickTime = System.currentTimeMillis();
        }
        // The type is read by position from a fresh DataUtils.getEffectConfigEntities() call, not
        // from dataList, and the position must be valid in that list.
        int effecttype = DataUtils.getEffectConfigEntities().get(position).getEffecttype();
        // Fragment effects go to the shared container route with a "type" extra naming the
        // fragment. Three cases open their own activity routes, and an unknown type only shows a
        // warning toast.
        switch (effecttype) {
            case EffectType.WJ_XUANCAIDANMU:
                ARouter.getInstance().build(ArouterConstant.A_Fragment_Container).withInt("type", FragmentConstants.xuancaiFragment).navigation();
                break;
            case EffectType.WJ_HUOHUDIE:
                ARouter.getInstance().build(ArouterConstant.A_Fragment_Container).withInt("type", FragmentConstants.huohudieFragment).navigation();
                break;
            case EffectType.WJ_FENBEICELIANG:
                //音频测试
                ARouter.getInstance().build(ArouterConstant.A_AudioValueTestingActivity).navigation();
                break;
            case EffectType.WJ_HAIBACELIANG:
                //海拔测量
                ARouter.getInstance().build(ArouterConstant.A_AltitudeMeasurementActivity).navigation();
                break;
            case EffectType.WJ_CICHANGCELIANG:
                //磁场强度
                ARouter.getInstance().build(ArouterConstant.A_CiCangQiangDuActivity).navigation();
                break;
            case EffectType.WJ_LED:
                ARouter.getInstance().build(ArouterConstant.A_Fragment_Container).withInt("type", FragmentConstants.ledFragment).navigation();
                break;
            case EffectType.WJ_SHUZIYU:
                ARouter.getInstance().build(ArouterConstant.A_Fragment_Container).withInt("type", FragmentConstants.rainFragment).navigation();
                break;
            case EffectType.WJ_SHOUHUI:
                ARouter.getInstance().build(ArouterConstant.A_Fragment_Container).withInt("type", FragmentConstants.shouhuiFragment).navigation();
                break;
            case EffectType.WJ_XIANGSUTU:
                ARouter.getInstance().build(ArouterConstant.A_Fragment_Container).withInt("type", FragmentConstants.xiangsuFragment).navigation();
                break;
            case EffectType.WJ_ZHIFUBAO:
                ARouter.getInstance().build(ArouterConstant.A_Fragment_Container).withInt("type", FragmentConstants.zhifubaoFragment).navigation();
                break;
            case EffectType.WJ_CANGTOUSHI:
                ARouter.getInstance().build(ArouterConstant.A_Fragment_Container).withInt("type", FragmentConstants.cangtoushiFragment).navigation();
                break;
            default:
                ToastUtils.showWarning("无对应的功能");
                break;
        }


    }


    /**
     * Holds the card's ImageView in the view tag between bindView calls.
     */
    class ViewHolder {
        ImageView imageView;
    }

    /**
     * initSecene(无中间态开头)
     *
     * @param position 当前显示的位置
     */
    private void initSecene(int position) {
        // Sets the name in the horizontal title and the description in the vertical one, with no
        // animation.
        effect_title1.firstInit(dataList.get(position).getEffectName());
        effect_title2.firstInit(dataList.get(position).getEffectDesc());
    }

    /**
     * transitionSecene(切换到下一个位置的过渡动画)
     *
     * @param position 将要显示的位置
     */
    private void transitionSecene(int position) {
        // The running transition is cancelled before the next target texts are saved on the title
        // views.
        if (transitionAnimator != null)
            transitionAnimator.cancel();
        //先标记上，后将要到达的下一个字符串，在转化结束后，在进行重绘动画
        effect_title1.saveNextPosition(position, dataList.get(position).getEffectName());
        effect_title2.saveNextPosition(position, dataList.get(position).getEffectDesc());
        // ObjectAnimator finds setTransitionValue through the "transitionValue" property name, so
        // renaming that setter or this string stops the animator from driving the titles.
        transitionAnimator = ObjectAnimator.ofFloat(this, "transitionValue", 0f, 1f);
        transitionAnimator.setDuration(300);
        transitionAnimator.start();
        transitionAnimator.addListener(animatorListener);
    }

    /**
     * initDataList
     * 加载特效配置列表
     */
    private void initDataList() {
        // The adapter holds no copy of the list, so getItemCount and bindView see whatever this
        // field points to.
        dataList = DataUtils.getEffectConfigEntities();
    }


    /**
     * Called by the animator on each frame with progress from 0 to 1, and passes that progress to
     * both title views.
     */
    public void setTransitionValue(float transitionValue) {
        this.transitionValue = transitionValue;
        effect_title1.duringAnimation(transitionValue);
        effect_title2.duringAnimation(transitionValue);
    }

    /**
     * Getter paired with setTransitionValue for the property animation.
     */
    public float getTransitionValue() {
        return transitionValue;
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * The first press sets isQuit, shows the hint and starts a Timer that clears isQuit after 3000
     * ms. A second press within those 3 s sends a HOME intent, which moves to the home screen
     * without finishing this activity.
     */
    public void exit() {
        if (!isQuit) {
            Timer timer = new Timer();
            isQuit = true;
            showMessageTips("再按一次返回键回到桌面");
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isQuit = false;
                    // Each first press creates a new Timer, and cancelling it here ends that
                    // Timer's thread once it has done its one job.
                    timer.cancel();
                }
            }, 3000);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    /**
     * 第二个banner
     */
    public UnifiedBannerView getBanner2() {
        // Destroys any previous second banner, then creates a new one whose listener ignores every
        // event and adds it to bannerContainer2. The caller must call loadAD on the returned view.
        LogUtils.e("当前Banner广告id：" + Constants.BANNER_ADID);
        if (unifiedBannerView2 != null) {
            unifiedBannerView2.removeView(bannerContainer);
            unifiedBannerView2.destroy();
        }
        unifiedBannerView2 = new UnifiedBannerView(this, Constants.APPID, Constants.BANNER_ADID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADReceive() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }
        });
        bannerContainer2.addView(unifiedBannerView2, getUnifiedBannerLayoutParams());
        return unifiedBannerView2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner created in getBanner2 when the activity is destroyed.
        if (unifiedBannerView2 != null) {
            unifiedBannerView2.destroy();
        }
    }
}
