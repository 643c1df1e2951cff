/*
 * Shows one show's detail screen, its vote state, the user's ball count and three web-game
 * entries. Four POST requests fill it: the show info runs once at start, and the envelope status,
 * ball count and vote state run again on every onResume. Their callbacks store results in fields
 * that the click listeners read later. gameInfo gates the game buttons and moreButtonList feeds
 * the details popup. Logged-out users tapping vote, records or a game are sent to LoginAct.
 * onDestroy disposes each request by the same path string that started it.
 */
package com.syletro.ttv.ui.red_white;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import com.syletro.ttv.R;
import com.syletro.ttv.adapter.ButtonAdapter;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.bean.GameInfo;
import com.syletro.ttv.bean.PListBean;
import com.syletro.ttv.bean.RedEnvelopeActivityStatus;
import com.syletro.ttv.bean.RedWhiteInfo;
import com.syletro.ttv.bean.VoteStatusInfo;
import com.syletro.ttv.databinding.ActivityRedWhiteTvBinding;
import com.syletro.ttv.helper.GlideRoundTransform;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.ui.LoginAct;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.utils.DisplayUtils;
import com.syletro.ttv.utils.LogUtil;
import com.syletro.ttv.utils.StrUtil;
import com.syletro.ttv.view.DeFaultListPopupWindow;
import com.syletro.ttv.view.ExplainDialogFragment;
import com.syletro.ttv.view.HintDialogFragment;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills the layout bound through BaseActImpl as mBinding; getContentViewID supplies that layout.
 */
public class RedWhiteTvAct extends BaseActImpl<ActivityRedWhiteTvBinding> {
    /**
     * Path of the show-info request; it is also the key passed to dispose in onDestroy, so Post
     * and dispose must keep using this same field.
     */
    private String getRedWhiteInfoApiUrl="Store/get_superstar";
    /**
     * Set by the show-info callback; the details-row listener needs it non-null before opening the
     * popup.
     */
    private RedWhiteInfo redWhiteInfo;
    private String getVoteStartUrl="Store/get_vote";
    /**
     * Path of the ball-count request, whose GameInfo reply also carries the per-game flags.
     */
    private String getReWhiteBallNumUrl="Account/get_red_white";
    /**
     * Stays null until the ball-count request succeeds, and every game button returns without
     * action while it is null.
     */
    private GameInfo gameInfo;
    /**
     * Show buttons from the third one on; it stays null until a reply has a non-empty button list,
     * and is empty when that list has two or fewer.
     */
    private List<RedWhiteInfo.DetailsButton> moreButtonList;
    /**
     * Holds the latest envelope-status reply; only the callback writes it.
     */
    private RedEnvelopeActivityStatus redEnvelopeActivityStatus;
    /**
     * Envelope-status path, used as a dispose key like the other three.
     */
    private String getEnvelopeActivityStatus="Store/get_red_envelope_system";

    /**
     * Listeners are attached first and the scroll method is set next, then the only show-info
     * request of this activity's lifetime starts.
     */
    @Override
    public void initUIAndData(Bundle savedInstanceState) {
        initOnClick();
        init();
        getRedWhiteInfoApi();
    }

    private void init(){
        mBinding.tvFirstPlay.setMovementMethod(ScrollingMovementMethod.getInstance());//文本滚动
        mBinding.tvRepeatPlay.setEnabled(false);
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_red_white_tv;
    }


    @Override
    protected void onResume() {
        super.onResume();
        //显示用户红白球数量
        if(UserManager.getInstance().getUserInfo()==null){
            mBinding.tvRedWhitNum.setText("紅白球：-");
        }
        // The three requests run in parallel, and their callbacks may finish in any order.
        getRedEnvelopeActivityStatus();
        getReWhiteBallNumApi();
        getVoteStart();

        if(UserManager.getInstance().getUserInfo()!=null){
            String first_login= UserManager.getInstance().getUserInfo().getFirst_login();//首次登录应用时，1=是，0=否
            if(!TextUtils.isEmpty(first_login)&&first_login.equals("1")){
                // The flag is set to "0" before the dialog is built, so the dialog does not wait
                // on the update.
                UserManager.getInstance().updateFirstLoginStatus("0");
                showFirstLoginInfoDialog();//显示首次登入赠送20个红白球的弹窗
            }
        }

    }

    /**
     * Builds a one-button explanation dialog titled with the first argument; confirming only
     * dismisses it, and the empty tag means several can be shown at once.
     */
    private void showExplainDialog(String itme,String msg){
        ExplainDialogFragment
                .newBuilder()
                .setTitle(itme)
                .setMsg_text_size(14)
                .setMsg(msg)
                .setShowConfirmButton(true)
                .setOnConfirmClickListener(new ExplainDialogFragment.DialogOnConfirmClickListener() {
                    @Override
                    public void onConfirmClickCallback(ExplainDialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                    }
                })
                .build()
                .show(getSupportFragmentManager(),"");
    }

    /**
     * Builds the not-started hint with a 90x60 dp logo and the red confirm background; its
     * fragment tag is "1".
     */
    private void showRedGameHintDialog() {
        HintDialogFragment.newBuilder()
                .setLogoImg(R.mipmap.dialog_game_un_start_logo)
                .setTitle("遊戲尚未開始")
                .setMsg("")
                .setMsg_text_size(12)
                .setImg_height(DisplayUtils.dp2px(this,60) )
                .setImg_width(DisplayUtils.dp2px(this, 90))
                .setShowConfirmButton(true)
                .setOnConfirmClickListener(new HintDialogFragment.DialogOnConfirmClickListener() {
                    @Override
                    public void onConfirmClickCallback(HintDialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                    }
                })
                .setConfirm_button_bg(R.drawable.btn_red_10_bg)
                .build()
                .show(getSupportFragmentManager(),"1");
    }
    /**
     * Each of the three help buttons opens showExplainDialog with its game's title and intro
     * string resource.
     */
    private void initOnClick() {
        mBinding.btnDialogRedWhite.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showExplainDialog("紅白Lucky霸",getString(R.string.game_introduce1));
            }
        });

        mBinding.btnDialogSecondAnswer.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showExplainDialog("是日秒答王",getString(R.string.game_introduce3));
            }
        });

        mBinding.btnDialogLyric.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showExplainDialog("詞神大挑戰",getString(R.string.game_introduce4));
            }
        });


        // Vote and winning-record buttons check only for a logged-in user and send logged-out
        // users to LoginAct first.
        mBinding.btnVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(UserManager.getInstance().getUserInfo()==null) {
                    Intent intent=new Intent(RedWhiteTvAct.this, LoginAct.class);
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(RedWhiteTvAct.this, VoteAct.class);
                    startActivity(intent);
                }
            }
        });

        mBinding.btnWinningRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(UserManager.getInstance().getUserInfo()==null) {
                    Intent intent=new Intent(RedWhiteTvAct.this, LoginAct.class);
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(RedWhiteTvAct.this, WinningRecordAct.class);
                    startActivity(intent);
                }
            }
        });

        // The popup opens only after the show info has loaded with more than two buttons, because
        // a shorter list leaves moreButtonList empty.
        mBinding.llDetails.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(redWhiteInfo!=null&&moreButtonList!=null&&moreButtonList.size()>0){
                            showDetailsPop(moreButtonList);
                        }
                    }
                }
        );

        // Login is checked before gameInfo, so a logged-out user is sent to login even before the
        // ball count has loaded.
        mBinding.btnGameRedWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(UserManager.getInstance().getUserInfo()==null){
                    Intent intent=new Intent(RedWhiteTvAct.this, LoginAct.class);
                    startActivity(intent);
                    return;
                }
                // gameInfo is null until the ball-count reply arrives, or when the user has no
                // session, so an early tap does nothing.
                if(gameInfo==null){
                    return;
                }
                {
                    //進入遊戲
                    Intent intent =new Intent(RedWhiteTvAct.this, WebViewAct.class);
                    intent.putExtra("title","紅白Lucky霸");
                    intent.putExtra("game",true);
                    // This game starts without a flag check; it passes the current ball count read
                    // from gameInfo and appends the session token to the game URL.
                    intent.putExtra("ball_num",gameInfo.getIntegral());
                    intent.putExtra("url","https://games.example/game/Fruitplate/fruitplate?token="+UserManager.getInstance().getUserInfo().getToken());
                    startActivity(intent);
                }
            }
        });

        // Same login and gameInfo guards as the first game, plus a per-game flag check.
        mBinding.btnGameSecondAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(UserManager.getInstance().getUserInfo()==null){
                    Intent intent=new Intent(RedWhiteTvAct.this, LoginAct.class);
                    startActivity(intent);
                    return;
                }
                if(gameInfo==null){
                    return;
                }
                if(gameInfo!=null){
                    // Only the value "0" opens the game. Any other value opens nothing, which is
                    // the same case in which the ball-count callback shows ivStatusSecondAnswer.
                    if(gameInfo.getQuick_king().equals("0")){
                        //開始答題
                        Intent intent =new Intent(RedWhiteTvAct.this, WebViewAct.class);
                        intent.putExtra("title","是日秒答王");
                        intent.putExtra("game",true);
                        intent.putExtra("ball_num",gameInfo.getIntegral());
                        intent.putExtra("url","https://games.example/game/Quick_king/quick_king?token="+UserManager.getInstance().getUserInfo().getToken());
                        startActivity(intent);
                    }
                }

            }
        });


        mBinding.btnGameGameLyric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(UserManager.getInstance().getUserInfo()==null){
                    Intent intent=new Intent(RedWhiteTvAct.this, LoginAct.class);
                    startActivity(intent);
                    return;
                }
                if(gameInfo==null){
                    return;
                }

                {
                    if(gameInfo!=null){
                        // Same rule as the quick-answer game: only "0" opens it, and the other
                        // values match a visible ivStatusLyric.
                        if(gameInfo.getWords_god().equals("0")){
                            //開始答題
                            Intent intent =new Intent(RedWhiteTvAct.this, WebViewAct.class);
                            intent.putExtra("title","詞神大挑戰");
                            intent.putExtra("game",true);
                            intent.putExtra("ball_num",gameInfo.getIntegral());
                            intent.putExtra("url","https://games.example/game/Words_god/words_god?token="+UserManager.getInstance().getUserInfo().getToken());
                            startActivity(intent);
                        }
                    }
                }

            }
        });

    }

    /**
     * Posts an empty body without the version header the other requests add, and keeps any
     * non-null reply in redEnvelopeActivityStatus. A failure leaves the previous value in place.
     */
    private void getRedEnvelopeActivityStatus() {
        //獲取活動狀態
        HashMap<String,String> hashMap=new HashMap<>();
        RetrofitManager.getInstance().Post(getEnvelopeActivityStatus,hashMap, new ACallback<RedEnvelopeActivityStatus>() {
            @Override
            public void onSuccess(RedEnvelopeActivityStatus data) {
                if(data!=null){
                    redEnvelopeActivityStatus=data;
                    if(!TextUtils.isEmpty(redEnvelopeActivityStatus.getState())&&redEnvelopeActivityStatus.getState().equals("2")||!TextUtils.isEmpty(redEnvelopeActivityStatus.getState())&&redEnvelopeActivityStatus.getState().equals("1")){
                    }
                }
            }

            @Override
            public void onApiFail(Throwable e) {

            }
        } );
    }

    /**
     * Needs a session token, so it is skipped for logged-out users and gameInfo keeps whatever an
     * earlier reply set.
     */
    private void getReWhiteBallNumApi(){
        if(UserManager.getInstance().getUserInfo()==null){
            return;
        }
        Map<String,String> parmsMap=new HashMap<>();
        parmsMap.put("token", UserManager.getInstance().getUserInfo().getToken());
        Map<String,String> headerMap=new HashMap<>();
        // The version header is added only when AppVersionUtil returns a non-empty string, and the
        // request is sent without it otherwise.
        String appVersin= AppVersionUtil.getVersion(this);
        if(!TextUtils.isEmpty(appVersin)){
            headerMap.put("version",appVersin);
        }
        RetrofitManager.getInstance().Post(getReWhiteBallNumUrl, parmsMap, headerMap, new ACallback<GameInfo>() {
            @Override
            public void onSuccess(GameInfo data) {
                if(data!=null){
                    gameInfo=data;
                    // The label shows getIntegral, the same value each game screen receives as
                    // ball_num.
                    mBinding.tvRedWhitNum.setText("紅白球："+gameInfo.getIntegral());
                    // Any flag other than "0" shows that game's status icon and makes its button
                    // do nothing, and "0" hides the icon; the words game uses the same rule below.
                    if(!gameInfo.getQuick_king().equals("0")){
                        mBinding.ivStatusSecondAnswer.setVisibility(View.VISIBLE);
                    }else{
                        mBinding.ivStatusSecondAnswer.setVisibility(View.GONE);
                    }
                    if(!gameInfo.getWords_god().equals("0")){
                        mBinding.ivStatusLyric.setVisibility(View.VISIBLE);
                    }else{
                        mBinding.ivStatusLyric.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onApiFail(Throwable e) {
                // A failure shows the exception message as a toast, and the previous gameInfo and
                // label stay unchanged.
                showActToast(e.getMessage());
            }
        } );
    }


    /**
     * Turns the overflow buttons into name/url list items, fits the list into the space left below
     * the details row inside the scroll view, and opens it there.
     */
    private void showDetailsPop(List<RedWhiteInfo.DetailsButton> detailsButtonList) {
        List<PListBean> pListBeans=new ArrayList<>();
        // The caller already checks for an empty list; this guard covers any other caller.
        if(detailsButtonList==null||detailsButtonList.size()==0){
            return;
        }
        for(RedWhiteInfo.DetailsButton detailsButton:detailsButtonList){
            pListBeans.add(new PListBean(detailsButton.getName(),detailsButton.getUrl()));
        }

        //計算列表高度不得超過這個距離
        int scrollX[]=new int[2];
        int llDetailsX[]=new int[2];
        mBinding.scrollView.getLocationInWindow(scrollX);
        mBinding.llDetails.getLocationInWindow(llDetailsX);
        // Window coordinates give the space from the bottom of llDetails to the bottom of the
        // scroll view. Example: scroll top 200, height 1600, row top 1000, height 100 gives
        // 1600+200-1000-100 = 700 px.
        int maxHeight=mBinding.scrollView.getHeight()+scrollX[1]-llDetailsX[1]-mBinding.llDetails.getHeight();

        //先测量列表内容的高度
        DeFaultListPopupWindow deFaultListPopupWindow=new DeFaultListPopupWindow(this,pListBeans,0);
        // A throwaway popup built with height 0 is measured with unspecified specs to find the
        // list's natural height before the real one is sized.
        deFaultListPopupWindow.getContentView().measure(0,0);
        int DeFaultPopMeasuredHeight=deFaultListPopupWindow.getContentView().getMeasuredHeight();

        int showHeight=DeFaultPopMeasuredHeight;
        // A list that fits keeps its natural height. Otherwise it is capped 10 dp short of the
        // limit, so with 700 px and 3x density, 700-30 = 670 px, and the list scrolls inside that
        // height.
        if(DeFaultPopMeasuredHeight>=maxHeight){
            showHeight=maxHeight-DisplayUtils.dp2px(this,10);
        }
        //定义DeFaultListPopupWindow列表点击事件
        DeFaultListPopupWindow deFaultListPopupWindow2=new DeFaultListPopupWindow(this,pListBeans,showHeight,"#ffffff");
        deFaultListPopupWindow2.setTextSize(12);
        deFaultListPopupWindow2.setOnTopListener(new DeFaultListPopupWindow.ClickListener() {
            @Override
            public void topClick(PListBean pListBean) {
                Intent intent=new Intent(RedWhiteTvAct.this, WebViewAct.class);
                intent.putExtra("title","紅白詳情");
                intent.putExtra("url",pListBean.getUrl());
                startActivity(intent);
            }
        });
        // The y passed is the row's vertical middle in window coordinates, for example 1000+100/2
        // = 1050, so the popup starts level with the row's centre.
        showPop(deFaultListPopupWindow2, mBinding.llDetails,llDetailsX[1]+mBinding.llDetails.getHeight()/2);
    }

    /**
     * Centres the popup horizontally on the left edge of btn: the content is measured first so its
     * width is known, and half that width is subtracted from the screen x.
     */
    private void showPop(PopupWindow popupWindow,View btn,int y){
        popupWindow.getContentView().measure(0,0);
        int[] locale = new int[2];
        btn.getLocationOnScreen(locale);
        // NO_GRAVITY makes the x and y absolute offsets, with no further alignment.
        popupWindow.showAtLocation(btn, Gravity.NO_GRAVITY, locale[0]-(popupWindow.getContentView().getMeasuredWidth()/2), y);
    }

    /**
     * Sets the glow on the vote label, then switches between the vote button and the not-started
     * block based on the reply's state.
     */
    private void getVoteStart(){
        mBinding.tvCote1.setShadowLayer(12, 0, 0, Color.WHITE);//給文字添加光暈
        HashMap<String,String> parmsMap=new HashMap<>();

        Map<String,String> headMap=new HashMap<>();
        String appVersin= AppVersionUtil.getVersion(this);
        if(!TextUtils.isEmpty(appVersin)){
            headMap.put("version",appVersin);
        }
        RetrofitManager.getInstance().Post(getVoteStartUrl,parmsMap,headMap, new ACallback<VoteStatusInfo>() {
            @Override
            public void onSuccess(VoteStatusInfo data) {
                if(data!=null){
                    LogUtil.debugE("-------------aaa",data.getState());//1=開始 2=結束 
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String date = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                    // "1" hides the not-started block and shows the vote button; "2" shows the
                    // block with the ended text; any other value, empty included, shows the
                    // not-started text.
                    if(!TextUtils.isEmpty(data.getState())&&data.getState().equals("1")){
                        mBinding.llUnStart.setVisibility(View.GONE);
                        mBinding.btnVote.setVisibility(View.VISIBLE);
                    }else if(!TextUtils.isEmpty(data.getState())&&data.getState().equals("2")){
                        mBinding.llUnStart.setVisibility(View.VISIBLE);
                        mBinding.tvCote1.setText("投票已結束");
                        mBinding.btnVote.setVisibility(View.GONE);
                    }else{
                        mBinding.llUnStart.setVisibility(View.VISIBLE);
                        mBinding.tvCote1.setText("投票尚未開始");
                        mBinding.btnVote.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onApiFail(Throwable e) {

            }
        } );
    }

    /**
     * Runs once from initUIAndData; it drives the loading, content and error views and fills the
     * header, name, premiere text and the button grid.
     */
    private void getRedWhiteInfoApi(){
        HashMap<String,String> parmsMap=new HashMap<>();
        Map<String,String> headMap=new HashMap<>();
        String appVersin= AppVersionUtil.getVersion(this);
        if(!TextUtils.isEmpty(appVersin)){
            headMap.put("version",appVersin);
        }
        RetrofitManager.getInstance().Post(getRedWhiteInfoApiUrl,parmsMap,headMap, new ACallback<RedWhiteInfo>() {
            @Override
            public void onStart() {
                // The loading view covers the screen until the callback changes it.
                getLoadView().showLoadingUI();
            }

            @Override
            public void onSuccess(RedWhiteInfo data) {
                // Content is shown before the null check, so a null reply leaves an empty but
                // visible screen.
                getLoadView().showContentUI();
                if(data!=null){
                    redWhiteInfo=data;
                    if(!TextUtils.isEmpty(data.getImgs())){
                        Glide.with(RedWhiteTvAct.this)
                                .load(data.getImgs())
                                .transform(new GlideRoundTransform(RedWhiteTvAct.this, 8))
                                .into(mBinding.ivHead);
                    }
                    if(!TextUtils.isEmpty(data.getName())){
                        mBinding.tvName.setText(data.getName());
                    }
                    if(!TextUtils.isEmpty(data.getPremiere())){
                        // The premiere text arrives with HTML tags, and StrUtil.delHTMLTag strips
                        // them before it goes into the scrolling text view.
                        mBinding.tvFirstPlay.setText(StrUtil.delHTMLTag(data.getPremiere()));
                    }

                    // Only JavaScript is enabled on the webview here; nothing is loaded into it in
                    // this method.
                    mBinding.webview.getSettings().setJavaScriptEnabled(true);
                    if(data.getButton()!=null&&data.getButton().size()>0){
                        List<RedWhiteInfo.DetailsButton> startButtonList=new ArrayList<>();
                        moreButtonList=new ArrayList<>();
                        // Only the first two buttons go into the grid, and the rest go to the
                        // popup. With 5 buttons the grid gets indices 0-1, moreButtonList gets
                        // 2-4, and the details row shows.
                        if(data.getButton().size()>2){
                            startButtonList.addAll(data.getButton().subList(0,2));
                            moreButtonList.addAll(data.getButton().subList(2,data.getButton().size()));
                            mBinding.llDetails.setVisibility(View.VISIBLE);
                        }else{
                            startButtonList.addAll(data.getButton());
                            mBinding.llDetails.setVisibility(View.GONE);
                        }
                        // Two columns match the two buttons the grid can hold.
                        mBinding.rvButtons.setLayoutManager(new GridLayoutManager(RedWhiteTvAct.this, 2));//创建布局管理
                        ButtonAdapter buttonAdapter=new ButtonAdapter(startButtonList);
                        buttonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The position maps straight into startButtonList, the same list
                                // the adapter was built from.
                                RedWhiteInfo.DetailsButton detailsButton=startButtonList.get(position);
                                Intent intent=new Intent(RedWhiteTvAct.this, WebViewAct.class);
                                intent.putExtra("title","紅白詳情");
                                intent.putExtra("url",detailsButton.getUrl());
                                startActivity(intent);
                            }
                        });

                        mBinding.rvButtons.setAdapter(buttonAdapter);
                    }
                }
            }

            @Override
            public void onApiFail(Throwable e) {
                // On failure the error view shows the exception message in place of the content.
                getLoadView().showErrorUI(e.getMessage());
            }
        } );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each path string passed to Post is passed again here, so renaming a field must keep both
        // uses in step.
        RetrofitManager.getInstance().dispose(getRedWhiteInfoApiUrl);
        RetrofitManager.getInstance().dispose(getVoteStartUrl);
        RetrofitManager.getInstance().dispose(getReWhiteBallNumUrl);
        RetrofitManager.getInstance().dispose(getEnvelopeActivityStatus);
    }

    /**
     * Shows the first-login gift dialog with a 150x90 dp logo and only a confirm button, and
     * confirming dismisses it.
     */
    private void showFirstLoginInfoDialog(){
        HintDialogFragment
                .newBuilder()
                .setImg_width(DisplayUtils.dp2px(this, 150) )
                .setImg_height(DisplayUtils.dp2px(this, 90) )
                .setLogoImg(R.mipmap.dialog_first_get_red_hint_logo)
                .setTitle("首次登入贈紅白球")
                .setTitle_text_color("#090909")
                .setTitle_text_size(16)
                .setImg_title_vertical_space(DisplayUtils.dp2px(this, 3) )
                .setMsg("恭喜您獲得紅白球20顆")
                .setMsg_text_size(15)
                .setMsg_text_color("#E4403D")
                .setConfirmButtonText("確認")
                .setConfirm_button_bg(R.drawable.btn_red_10_bg)
                .setConfirm_button_text_color("#FFFFFFFF")
                .setShowCancelButton(false)
                .setShowConfirmButton(true)
                .setOnConfirmClickListener(new HintDialogFragment.DialogOnConfirmClickListener() {
                    @Override
                    public void onConfirmClickCallback(HintDialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                    }
                })
                .build()
                .show(getSupportFragmentManager(),"");
    }


}
