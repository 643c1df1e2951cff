/*
 * Binds each TheatreInfo to an adapter_theatre_list row: a rounded image, the name, two
 * transparent WebViews showing the premiere and content HTML, and link buttons parsed from the
 * item's button JSON. The first three buttons sit in a three-column grid. The rest open from
 * ll_details in a popup, placed below or above the row depending on which half of the list the row
 * is in. Every button and popup entry starts WebViewAct with its url and a title chosen by the
 * constructor's type. While either WebView is touched, the shared PtrFrameLayout is disabled so
 * the touch cannot start a pull-to-refresh.
 */
package com.syletro.ttv.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syletro.ttv.R;
import com.syletro.ttv.bean.PListBean;
import com.syletro.ttv.bean.TheatreInfo;
import com.syletro.ttv.helper.GlideRoundTransform;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.utils.DisplayUtils;
import com.syletro.ttv.utils.LogUtil;
import com.syletro.ttv.view.DownListPopupWindow;
import com.syletro.ttv.view.UpListPopupWindow;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 戏剧列表的适配器
 */
public class TheatreListAdapter extends BaseQuickAdapter<TheatreInfo, BaseViewHolder> {
    /**
     * Used for Glide, the button grid's layout manager, the popups and starting WebViewAct.
     */
    private Context context;
    /**
     * One refresh layout shared by every row; each row's WebView touch listeners switch it off and
     * back on.
     */
    PtrFrameLayout ptrFrameLayout;
    /**
     * Sent as the "title" extra on every WebViewAct intent from both the inline buttons and the
     * popups.
     */
    private String webTitle;
    /**
     * The list this adapter fills; setMoreList reads its window position and height to decide
     * where the popup goes.
     */
    private RecyclerView recyclerView;
    private int type;

    public TheatreListAdapter(Context context, List<TheatreInfo> data, RecyclerView recyclerView, PtrFrameLayout ptrFrameLayout, int type) {
        super(R.layout.adapter_theatre_list, data);
        this.context = context;
        this.type = type;
        this.ptrFrameLayout = ptrFrameLayout;
        // This default stays for any type other than 1 or 2; the type==0 branch sets the same
        // text.
        webTitle = "戲劇詳情";
        if(type==0){
            webTitle="戲劇詳情";
        }else if(type==1){
            webTitle="綜藝詳情";
        }else if(type==2){
            webTitle="綜合詳情";
        }
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder helper, TheatreInfo item) {
        // Radius 8 is passed to GlideRoundTransform, the same value ShoppingListAdapter uses.
        Glide.with(context).load(item.getImgs()).transform(new GlideRoundTransform(context, 8)).into((ImageView) helper.getView(R.id.iv_theatre));
        helper.setText(R.id.tv_theatre_title, item.getName());
        //设置webview
        final WebView webView = helper.getView(R.id.webview);
        // Both WebViews are configured again on every bind, because a recycled row brings back the
        // views of an earlier item.
        final WebView webviewTwo = helper.getView(R.id.webview2);
        //设置本身可以接受Js的操作
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled on both views before their HTML is loaded.
        webviewTwo.getSettings().setJavaScriptEnabled(true);
        //背景透明
        webviewTwo.setBackgroundColor(Color.TRANSPARENT);
        webView.setBackgroundColor(Color.TRANSPARENT);
        //得到首演和内容数据
        webView.loadDataWithBaseURL(null, item.getPremiere(), "text/html", "UTF-8", null);
        // A null base URL and null history URL load the premiere and content strings straight as
        // HTML text.
        webviewTwo.loadDataWithBaseURL(null, item.getContent(), "text/html", "UTF-8", null);
        //触摸webview时禁用下拉刷新，抬起或取消时恢复
        webviewTwo.setOnTouchListener(new View.OnTouchListener() {
            // Returning false lets the WebView still handle the event and scroll. DOWN and MOVE
            // disable refresh, and both UP and CANCEL re-enable it, so a cancelled gesture does
            // not leave refresh switched off.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.debugE("ACTION_DOWNdowwn", "" + webView.getScrollY());
                        ptrFrameLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        ptrFrameLayout.setEnabled(false);
                        LogUtil.debugE("ACTION_MOVEdowwn", "" + webView.getScrollY());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        ptrFrameLayout.setEnabled(true);
                        LogUtil.debugE("ACTION_UPdowwn", "" + webView.getScrollY());
                        break;
                }
                return false;
            }
        });
        // The premiere WebView gets the same handling as the content WebView above.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.debugE("ACTION_DOWNdowwn", "" + webView.getScrollY());
                        ptrFrameLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        ptrFrameLayout.setEnabled(false);
                        LogUtil.debugE("ACTION_MOVEdowwn", "" + webView.getScrollY());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        ptrFrameLayout.setEnabled(true);
                        LogUtil.debugE("ACTION_UPdowwn", "" + webView.getScrollY());
                        break;
                }
                return false;
            }
        });


        // ll_details is hidden when there is no button JSON. It is also hidden when there are
        // three or fewer buttons, since then nothing goes into the popup.
        final View ll_details=helper.getView(R.id.ll_details);
        RecyclerView rv_button = helper.getView(R.id.rv_button);
        // TextUtils.isEmpty treats both null and "" as no buttons.
        if (TextUtils.isEmpty(item.getButton())){
            ll_details.setVisibility(View.GONE);
        }else{
            ll_details.setVisibility(View.VISIBLE);
            String buttonJson = item.getButton();
            Gson gson = new Gson();
            // The TypeToken keeps the generic List type so Gson builds Button objects; a JSON
            // "null" yields a null list, which getData turns into an empty one.
            List<TheatreInfo.Button> buttons = gson.fromJson(buttonJson, new TypeToken<List<TheatreInfo.Button>>() {
            }.getType());
            final List<PListBean> startButtonList = new ArrayList<>();
            List<PListBean> moreList = new ArrayList<>();
            List<PListBean> dataList = getData(buttons);

            //前三个按钮直接显示，其余放入更多弹窗
            if(dataList.size()>3){
                // The sublists are copied into new lists. For example, five buttons put indexes 0
                // to 2 in startButtonList and 3 to 4 in moreList.
                startButtonList.addAll(dataList.subList(0,3));
                moreList.addAll(dataList.subList(3,dataList.size()));
            }else{
                startButtonList.addAll(dataList);
            }

            // Three columns match the at most three buttons shown inline.
            rv_button.setLayoutManager(new GridLayoutManager(context, 3));
            ButtonAdapter adapter = new ButtonAdapter(startButtonList);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes startButtonList, the list handed to ButtonAdapter; it is
                    // final so this listener can read it.
                    PListBean pListBean = startButtonList.get(position);
                    Intent int_buy = new Intent(context, WebViewAct.class);
                    int_buy.putExtra("title", webTitle);
                    int_buy.putExtra("url", pListBean.getUrl());
                    TheatreListAdapter.this.context.startActivity(int_buy);
                }
            });
            rv_button.setAdapter(adapter);
            if(moreList.size()>0){
                ll_details.setVisibility(View.VISIBLE);
               // Each bind sets a new click listener on ll_details, replacing the one from the
               // row's earlier item.
               setMoreList(ll_details,moreList);
            }else{
                ll_details.setVisibility(View.GONE);
            }
        }

    }

    /*
    * 去掉末尾空行
    * */
    private void delLine(SpannableStringBuilder builder){
        // Each of the five passes removes one trailing "\n" if the last character is one, so at
        // most five are removed.
        for(int i=0;i<5;i++){
            if(builder.subSequence(builder.length() - 1, builder.length()).toString().equals("\n")){
                builder.delete(builder.length() - 1, builder.length());
            }
        }
    }

    private void setMoreList(View ll_details, List<PListBean> list){

        // 保存条目和列表在窗口中的坐标
        final int[] position = new int[2];
        // Allocated once per bind and refilled by getLocationInWindow on every click, so they
        // always hold current positions.
        final int[] position2 = new int[2];

        ll_details.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //获取条目和列表在窗口中的位置，决定弹窗显示在下方还是上方

                view.getLocationInWindow(position);
                recyclerView.getLocationInWindow(position2);
                // center is half the list height; it serves both as the split point and as the
                // popup's height limit.
                final int center=recyclerView.getHeight()/2;
                // The row's top, measured from the list's top, is compared with half the list
                // height. Example: list top 100, height 800, center 400. A row at 300 gives -200,
                // so the popup shows below; a row at 700 gives 200, so it shows above.
                if ( position[1]-position2[1]-center< 0) {
                    LogUtil.debugD("xxx==","下方");

                    // This first popup has height 0 and is only used to measure its content's
                    // natural height.
                    DownListPopupWindow popupWindow = getDownPoP(0,list);
                    if(popupWindow==null)return;
                    // measure(0, 0) passes two UNSPECIFIED specs of size 0, so the content takes
                    // its natural size.
                    popupWindow.getContentView().measure(0, 0);
                    int height = popupWindow.getContentView().getMeasuredHeight();
                    // The height is capped just under half the list. Example: center 400 and
                    // natural height 500 give 400 minus dp2px(10).
                    if(height>=center){
                        height = center - DisplayUtils.dp2px(context, 10);
                    }
                    // The popup is rebuilt with the final height, and that is the one that is
                    // shown.
                    popupWindow = getDownPoP(height,list);
                    if(popupWindow==null)return;
                    // The y passed is the row's vertical middle: its window top plus half its
                    // height.
                    showPop(popupWindow, view, position[1] + view.getHeight()/2);
                    popupWindow.setOnTopListener(new DownListPopupWindow.ClickListener() {
                        @Override
                        public void topClick(PListBean mPListBean) {
                            Intent int_buy = new Intent(context, WebViewAct.class);
                            int_buy.putExtra("title", webTitle);
                            int_buy.putExtra("url", mPListBean.getUrl());
                            TheatreListAdapter.this.context.startActivity(int_buy);
                        }
                    });
                } else {
                    LogUtil.debugD("xxx==","上方");
                    // Mirrors the lower branch, except the popup is built by getUpPoP.
                    UpListPopupWindow popupWindow = getUpPoP(0,list);
                    if(popupWindow==null)return;
                    popupWindow.getContentView().measure(0, 0);
                    int height = popupWindow.getContentView().getMeasuredHeight();
                    if(height>=center){
                        height = center - DisplayUtils.dp2px(context, 10);
                    }
                    popupWindow = getUpPoP(height,list);
                    if(popupWindow==null)return;
                    // Subtracting the capped height puts the popup's bottom at the row's top, so
                    // it opens upward.
                    showPop(popupWindow, view, position[1]-height);
                    popupWindow.setOnTopListener(new UpListPopupWindow.ClickListener() {
                        @Override
                        public void topClick(PListBean mPListBean) {
                            Intent int_buy = new Intent(context, WebViewAct.class);
                            int_buy.putExtra("title", webTitle);
                            int_buy.putExtra("url", mPListBean.getUrl());
                            TheatreListAdapter.this.context.startActivity(int_buy);
                        }
                    });
                }


            }

        });

    }

    /**
     * Shows one name label per PListBean; clicks are handled by the listener that convert sets.
     */
    public class ButtonAdapter extends BaseQuickAdapter<PListBean, BaseViewHolder> {
        public ButtonAdapter(List<PListBean> data) {
            super(R.layout.adapter_theatre_button, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, PListBean item) {
            helper.setText(R.id.tv_button, item.getName());
        }
    }
    /**
     * Returns null for a null or empty list, and setMoreList stops at that null. Otherwise it
     * builds the popup with the given height and fixed text colour and size.
     */
    private DownListPopupWindow getDownPoP(int height, List<PListBean> list) {
        if(list==null||list.size()==0)return null;
        DownListPopupWindow listPopupWindow=new DownListPopupWindow(context,list,height);
        listPopupWindow.setTextColor("#ffffff");
        listPopupWindow.setTextSize(12);
        return listPopupWindow;
    }

    /**
     * A null list gives an empty list. Each Button becomes a PListBean holding its name and url,
     * in the same order.
     */
    private List<PListBean> getData(List<TheatreInfo.Button> buttons){
        List<PListBean> pListBeen = new ArrayList<>();
        if (buttons != null) {
            for (TheatreInfo.Button but : buttons) {
                PListBean p=new PListBean(but.getName(),but.getUrl());
                pListBeen.add(p);
            }
        }
        return pListBeen;
    }
    /**
     * Same as getDownPoP, but builds an UpListPopupWindow.
     */
    private UpListPopupWindow getUpPoP(int height, List<PListBean> list) {
        if(list==null||list.size()==0)return null;
        UpListPopupWindow listPopupWindow=new UpListPopupWindow(context,list,height);
        //设置字体颜色
        listPopupWindow.setTextColor("#ffffff");
        //设置字体大小
        listPopupWindow.setTextSize(12);
        return listPopupWindow;
    }

    /**
     * yRawoffset is used as the y offset as given. x is the view's screen left minus half the
     * popup's measured width, so with NO_GRAVITY the popup's centre lines up with the view's left
     * edge.
     */
    private void showPop(PopupWindow popupWindow, View v, int yRawoffset) {
        // The popup is measured here because its width is needed for x before it is shown.
        popupWindow.getContentView().measure(0, 0);
        int[] position = new int[2];
        v.getLocationOnScreen(position);
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, position[0]-popupWindow.getContentView().getMeasuredWidth()/2, yRawoffset);
    }
}
