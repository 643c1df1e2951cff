/*
 * A popup that lists the names of PListBean items in a RecyclerView, 112dp wide, and closes on a
 * touch outside. The protected constructor inflates the given layout, sizes the window and builds
 * the adapter in setrv. Tapping a row hands that bean to the ClickListener, if one is set, and
 * then closes the popup. setTextColor and setTextSize store a value that the row binder applies,
 * then redraw the rows.
 */
package com.syletro.ttv.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syletro.ttv.R;
import com.syletro.ttv.bean.PListBean;
import com.syletro.ttv.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 默认的列表弹窗(popup_default_list), 文字颜色可由构造时给出; 其余与 UpListPopupWindow 相同:
 * height 为 0 时高度随内容, 否则列表限高在 height - 30dp; 点击一项先回调再关闭。
 * DownListPopupWindow 是同样的弹窗, 只换了布局。
 */
public class DeFaultListPopupWindow extends PopupWindow {
    private Context mContext;
    private List<PListBean> lists;
    private RecyclerView rv;
    private ClickListener mClickListener;
    private BaseQuickAdapter<PListBean,BaseViewHolder> adapter;
    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnTopListener(ClickListener mClickListener){
        this.mClickListener=mClickListener;
    }

    private int height;

    /**
     * The adapter already exists once this(...) returns, so setTextColor can redraw the rows.
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    public DeFaultListPopupWindow(Context context,List<PListBean> lists,int height,String color) {
        this(context,lists,height);
        setTextColor(color);
    }

    public DeFaultListPopupWindow(Context context,List<PListBean> lists,int height) {
        this(R.layout.popup_default_list,context,lists,height);
    }

    /**
     * layoutId: 含 id 为 rv 的 RecyclerView 的弹窗布局
     */
    protected DeFaultListPopupWindow(int layoutId,Context context,List<PListBean> lists,int height) {
        super(context);
        mContext=context;
        this.lists=lists;
        this.height=height;
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        setContentView(DataBindingUtil.inflate(LayoutInflater.from(mContext),layoutId,null,false).getRoot());
        rv=getContentView().findViewById(R.id.rv);
        // height is in pixels; 0 means the window wraps the list.
        if(height!=0){
            setHeight(height);
        }else{
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setWidth(DisplayUtils.dp2px(context,112));

        setOutsideTouchable(true);
        setFocusable(true);
        setrv();
    }

    /**
     * 0 表示未设置, 保留行布局自己的颜色和字号
     */
    private int textColor,textSize;
    private void setrv(){
        adapter=new BaseQuickAdapter<PListBean, BaseViewHolder>(R.layout.adapter_list_popup,lists) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, PListBean pListBean) {
                TextView textView=baseViewHolder.getView(R.id.tv_theme);
                View line=baseViewHolder.getView(R.id.line);

                if(textColor!=0){
                    textView.setTextColor(textColor);
                }
                if(textSize!=0){
                    textView.setTextSize(textSize);
                }
                // 最后一项不显示分隔线
                if(baseViewHolder.getAdapterPosition()==lists.size()-1){
                    line.setVisibility(View.GONE);
                }else{
                    line.setVisibility(View.VISIBLE);
                }
                baseViewHolder.setText(R.id.tv_theme, pListBean.getName());
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(mClickListener!=null){
                    mClickListener.topClick(lists.get(position));
                }
                // dismiss runs after the callback and also when no listener is set.
                dismiss();
            }
        });
        // Both specs of 0 are UNSPECIFIED, so the list reports the height its rows ask for,
        // measured once here at construction.
        rv.measure(0,0);
        // The list is capped at height minus 30dp once its own height minus 30dp reaches height.
        // At density 2, 30dp is 60px: with height 400 and rows measuring 480, 420 ≥ 400, so the
        // list gets 340px; rows measuring 300 leave it as is.
        if(height!=0&&rv.getMeasuredHeight()-DisplayUtils.dp2px(mContext,25+5)>=height){
            ViewGroup.LayoutParams params=rv.getLayoutParams();
            params.height=height-DisplayUtils.dp2px(mContext,25+5);
            rv.setLayoutParams(params);
        }
    }

    public void setTextColor(String color) {
        // Stored as an ARGB int, so a color whose value is 0, such as #00000000, reads as unset in
        // convert.
        textColor=Color.parseColor(color);
        adapter.notifyDataSetChanged();
    }

    /**
     * Passed to TextView.setTextSize(float), which reads the number as sp.
     */
    public void setTextSize(int size){
        this.textSize=size;
        adapter.notifyDataSetChanged();
    }

    public interface ClickListener{
        void topClick(PListBean bean);
    }
}
