/*
 * Shows a video hub screen with shortcut tiles, an auto-scrolling banner pager and at most one
 * advertisement. Each tile opens WebViewAct with a fixed URL. The banner list comes from an
 * absolute URL. When it has two or more entries, a Timer schedules a task every six seconds, and
 * the task posts a runnable to the main-thread Handler. The runnable advances the pager unless the
 * touch listener has set isStopLoop during a drag. The ad request runs separately and places the
 * ad by its location value, as the theatre list screen does. onDestroy cancels the task and the
 * Timer.
 */
package com.syletro.ttv.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.syletro.ttv.R;
import com.syletro.ttv.adapter.NewBannerPagerAdapter;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.bean.ADInfo;
import com.syletro.ttv.bean.BannerBean;
import com.syletro.ttv.databinding.ActivityVideoBinding;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.indicator.ScaleCircleNavigator;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.utils.CommUtils;
import com.syletro.ttv.utils.ImgLoadUtils;
import com.syletro.ttv.view.AdDialogFm;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class VideoAct extends BaseActImpl<ActivityVideoBinding> {
    /**
     * A copy of the fetched banners, set only in initMagicIndicator. The runnable reads its size,
     * so it must be set before startScroll. That holds, because startScroll is called only from
     * there.
     */
    private ArrayList<BannerBean> bannerList;
    private String url="Store/get_advertising_one";
    /**
     * Null when nothing is scheduled. stopScroll resets it so the next startScroll builds a fresh
     * task.
     */
    private TimerTask timerTask;
    /**
     * Used as both the first delay and the period, so the first advance comes 6000 ms after
     * scheduling and then every 6000 ms.
     */
    private static final int DISPLAY_TIME =6000;
    /**
     * One Timer for the whole activity. After onDestroy cancels it, no task can be scheduled on it
     * again.
     */
    private Timer timer = new Timer();
    /**
     * Created as a field, so it is tied to the thread that builds the activity, the main thread.
     * The runnable it runs may then touch views, which the Timer thread must not do.
     */
    private Handler handler = new Handler();
    /**
     * Set while a finger drags the banner and cleared on release or cancel.
     */
    private boolean isStopLoop;

    @Override
    public int getContentViewID() {
        return R.layout.activity_video;
    }

    @Override
    public void initUIAndData(Bundle savedInstanceState) {
        // Hides the shared title bar. The layout's own ivBackBtn handles going back.
        setVisibilityTitle(View.GONE);
        // Both ad areas stay hidden until showAD reveals one of them.
        mBinding.headAd.getRoot().setVisibility(View.GONE);
        mBinding.rlAdBottom.setVisibility(View.GONE);
        initOnClick();
        // The banner and ad requests are sent one after the other, and their replies can arrive in
        // either order.
        getTvBannerApi();
        getADLocation();
    }

    /**
     * Each tile opens WebViewAct with the title "影音詳情" and its own fixed URL. The last two
     * listeners handle the back button and banner dragging.
     */
    private void initOnClick() {
        //綜藝
        mBinding.svVariety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoAct.this, WebViewAct.class);
                intent.putExtra("title", "影音詳情");
                intent.putExtra("url", "https://www.video-portal.example/portal/catlist.aspx?TID=12");
                startActivity(intent);
            }
        });
        //戲劇
        mBinding.svTheatre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoAct.this, WebViewAct.class);
                intent.putExtra("title", "影音詳情");
                intent.putExtra("url", "https://www.video-portal.example/portal/catlist.aspx?TID=7");
                startActivity(intent);
            }
        });
        //偶像劇
        mBinding.svIdolDrama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoAct.this, WebViewAct.class);
                intent.putExtra("title", "影音詳情");
                intent.putExtra("url", "https://www.video-portal.example/portal/catlist.aspx?TID=4");
                startActivity(intent);
            }
        });
        //新聞
        mBinding.svNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoAct.this, WebViewAct.class);
                intent.putExtra("title", "影音詳情");
                intent.putExtra("url", "https://www.youtube.com/user/examplenews");
                startActivity(intent);
            }
        });
        //時尚玩家
        mBinding.svFashionPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoAct.this, WebViewAct.class);
                intent.putExtra("title", "影音詳情");
                intent.putExtra("url", "https://www.video-portal.example/portal/catlist.aspx?TID=3");
                startActivity(intent);
            }
        });
        //經典
        mBinding.svClassic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoAct.this, WebViewAct.class);
                intent.putExtra("title", "影音詳情");
                intent.putExtra("url", "https://www.video-portal.example/portal/catlist.aspx?TID=6");
                startActivity(intent);
            }
        });
        //直播電視
        mBinding.svTvLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoAct.this, WebViewAct.class);
                intent.putExtra("title", "影音詳情");
                intent.putExtra("url", "https://www.video-portal.example/portal/livePlay.aspx?view=1");
                startActivity(intent);
            }
        });
        //直播新聞
        mBinding.svNewsLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoAct.this, WebViewAct.class);
                intent.putExtra("title", "影音詳情");
                intent.putExtra("url", "https://www.video-portal.example/portal/livePlay.aspx?view=2");
                startActivity(intent);
            }
        });
        //返回
        mBinding.ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returns false so the ViewPager still receives every event and handles the swipe itself.
        // For example, if a tick fires while a finger is dragging, the runnable skips that
        // advance, and the next tick after release advances again.
        mBinding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        isStopLoop = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isStopLoop = false;
                        break;
                }
                return false;
            }
        });
    }
    /**
     * Same request as the theatre list screen, using the endpoint in url. A null reply shows
     * nothing.
     */
    private void getADLocation() {
        Map<String , String> map = new HashMap<>();
        String versionName = AppVersionUtil.getVersion(this);
        if (!TextUtils.isEmpty(versionName))
            map.put("version", versionName);
        RetrofitManager.getInstance().Post(url, map, new ACallback<ADInfo>() {
            @Override
            public void onSuccess(ADInfo info) {
                if (info!=null){
                    showAD(info);
                }
            }

            @Override
            public void onApiFail(Throwable e) {

            }
        });
    }
    /**
     * Location "1" shows the top ad view in the layout, "2" the bottom bar, "3" a dialog fragment,
     * and any other value nothing. Here the close buttons only hide views. Clicks open WebViewAct
     * when is_external is "0", and the browser otherwise.
     */
    private void showAD(ADInfo info){
        switch (info.getLocation()){
            case "1":
                mBinding.headAd.getRoot().setVisibility(View.VISIBLE);
                mBinding.headAd.ivAdTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(info.getIs_external())&&info.getIs_external().equals("0")){
                            Intent intent = new Intent(VideoAct.this, WebViewAct.class);
                            intent.putExtra("title", "廣告詳情");
                            intent.putExtra("url", info.getUrl());
                            startActivity(intent);
                        }else {
                            CommUtils.openBrowser(info.getUrl(),VideoAct.this);
                        }
                    }
                });
                mBinding.headAd.ivAdTopClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.headAd.getRoot().setVisibility(View.GONE);
                    }
                });
                // Skips Glide when the reply comes after the activity is destroyed, since Glide
                // rejects a destroyed activity.
                if (!ImgLoadUtils.isDestroyed(this)) {
                    Glide.with(this).load(info.getImgs()).into(mBinding.headAd.ivAdTop);
                }
                break;
            case "2":
                mBinding.rlAdBottom.setVisibility(View.VISIBLE);
                if (!ImgLoadUtils.isDestroyed(this)) {
                    Glide.with(this).load(info.getImgs()).into(mBinding.ivAdBottom);
                }
                mBinding.rlAdBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(info.getIs_external())&&info.getIs_external().equals("0")){
                            Intent intent = new Intent(VideoAct.this, WebViewAct.class);
                            intent.putExtra("title", "廣告詳情");
                            intent.putExtra("url", info.getUrl());
                            startActivity(intent);
                        }else {
                            CommUtils.openBrowser(info.getUrl(),VideoAct.this);
                        }
                    }
                });
                mBinding.ivAdBottomClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.rlAdBottom.setVisibility(View.GONE);
                    }
                });
                break;
            case "3":
                AdDialogFm adFm=new AdDialogFm(info);
                adFm.show(getSupportFragmentManager(),"fm");
                break;
        }
    }

    /**
     * 取得輪播圖
     */
    private void getTvBannerApi() {
        HashMap<String, String> map = new HashMap<>();
        // Posts an empty parameter map to an absolute URL. A null or empty list leaves the pager
        // without an adapter, and no scrolling starts.
        RetrofitManager.getInstance().PostDynamicUrl("https://www.broadcaster.example/exchange/banner2020/getBanner.aspx", map, new ACallback<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> list) {
                if (list!=null && list.size()>0 )
                    initMagicIndicator(list);
            }
            @Override
            public void onApiFail(Throwable e) {

            }
        });

    }
    /**
     * Lazily creates a task that forwards each tick to the main thread, then schedules it with a
     * 6000 ms delay and a 6000 ms period.
     */
    public void startScroll() {
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.post(runnable);
                }
            };
        }
        timer.schedule(timerTask, DISPLAY_TIME, DISPLAY_TIME);
    }
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            if (!isStopLoop) {
                int i = mBinding.viewPager.getCurrentItem() + 1;
                // Wraps past the last page. With 3 banners and the current item 2, i becomes 3,
                // which is greater than 2, so i is set to 0.
                if (i > bannerList.size() - 1) {
                    i = 0;
                }
                mBinding.viewPager.setCurrentItem(i,true);
            }
        }
    };
    /**
     * Cancelling stops the task from running again. Resetting it to null matters because a
     * cancelled TimerTask cannot be scheduled again.
     */
    public void stopScroll() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }
    /**
     * 設置指示器
     */
    private void initMagicIndicator(final List<BannerBean> list) {
        // Copies the reply into a new list, so the pager, indicator and runnable all read this one
        // list.
        bannerList = new ArrayList<>();
        bannerList.addAll(list);
        NewBannerPagerAdapter pagerAdapter=new NewBannerPagerAdapter(VideoAct.this,bannerList,"影音詳情");
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.setCurrentItem(0);
        // onPageSelected does not fire for the starting page, so the first title is set by hand
        // here.
        mBinding.tvTitle.setText(bannerList.get(0).getTitle());
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the caption in step with the page, whether it changes by swipe, timer or
                // circle click.
                BannerBean bean=bannerList.get(position);
                mBinding.tvTitle.setText(bean.getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //小圓球導航器
        ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(this);
        // Draws one circle per banner. Each circle's radius grows from 3dp to 3.2dp when selected,
        // and unselected circles are translucent white.
        circleNavigator.setCircleCount(bannerList.size());
        circleNavigator.setMinRadius(UIUtil.dip2px(this, 3));
        circleNavigator.setMaxRadius(UIUtil.dip2px(this, 3.2));
        circleNavigator.setNormalCircleColor(Color.parseColor("#4DFFFFFF"));
        circleNavigator.setSelectedCircleColor(Color.WHITE);
        circleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                mBinding.viewPager.setCurrentItem(index);
            }
        });
        mBinding.headIndicator.setNavigator(circleNavigator);
        // Makes the indicator follow the pager's scroll and selection, so circle state tracks
        // swipes and timer advances.
        ViewPagerHelper.bind(mBinding.headIndicator,mBinding.viewPager);
        // A single banner does not auto-scroll, nor does a reply that comes after destroy.
        if (bannerList.size() >= 2 && !ImgLoadUtils.isDestroyed(this)) {
            startScroll();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks so the runnable no longer drives the pager after destroy, and ends
        // the Timer's thread.
        stopScroll();
        timer.cancel();
    }
}
