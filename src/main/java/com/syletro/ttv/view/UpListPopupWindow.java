/*
 * Shows a 112dp-wide popup list of PListBean names in a RecyclerView. Tapping a row passes that
 * bean to the ClickListener, if one is set, and dismisses the popup. A non-zero height fixes the
 * popup height, and the list is shrunk to 30dp less than that height once its full content is at
 * least that tall plus 30dp. setTextColor and setTextSize store styling that convert applies on
 * the next bind, and both rebind all rows.
 */
package com.syletro.ttv.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syletro.ttv.R;
import com.syletro.ttv.bean.PListBean;
import com.syletro.ttv.databinding.PopupUpListBinding;
import com.syletro.ttv.utils.DisplayUtils;
import com.syletro.ttv.utils.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UpListPopupWindow extends PopupWindow {
    private Context mContext;
    private List<PListBean> lists;
    private PopupUpListBinding mBinding;
    private ClickListener mClickListener;
    private BaseQuickAdapter<PListBean,BaseViewHolder> adapter;
    public void setOnTopListener(ClickListener mClickListener){
        this.mClickListener=mClickListener;
    }

    private ViewTreeObserver viewTreeObserver;
    private int height;

    /**
     * A height of 0 means the popup wraps its content; any other value is used in pixels.
     */
    public UpListPopupWindow(Context context,List<PListBean> lists,int height) {
        super(context);
        init(context,lists,height);
    }

    private void init(Context context,List<PListBean> lists,int height){
        mContext=context;
        this.lists=lists;
        this.height=height;
        // A background drawable is set together with outside touchability so touches outside the
        // popup can dismiss it.
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        mBinding=DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.popup_up_list,null,false);
        setContentView(mBinding.getRoot());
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
     * Zero means not set, so convert leaves the layout's own text color or size in place.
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
                    // TextView.setTextSize(float) takes the value in sp.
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
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(mClickListener!=null){
                    // position indexes the same list the adapter was built with, so the listener
                    // gets the bean of the tapped row.
                    mClickListener.topClick(lists.get(position));
                }
                dismiss();
            }
        });
        // measure(0,0) asks with UNSPECIFIED in both directions, so the measured height is the
        // full height of all rows; with height 300px and 30dp as 90px, a 500px list gives 410 >=
        // 300, so the list becomes 210px tall.
        mBinding.rv.measure(0,0);
        LogUtil.debugD("xxxxxxxxx",height+"-"+mBinding.rv.getMeasuredHeight());
        if(height!=0&&mBinding.rv.getMeasuredHeight()-DisplayUtils.dp2px(mContext,25+5)>=height){
            ViewGroup.LayoutParams params=mBinding.rv.getLayoutParams();
            params.height=height-DisplayUtils.dp2px(mContext,25+5);
            mBinding.rv.setLayoutParams(params);
        }
    }

    public void setTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and then
        // nothing is stored.
        textColor=Color.parseColor(color);
        adapter.notifyDataSetChanged();
    }

    public void setTextSize(int size){
        this.textSize=size;
        adapter.notifyDataSetChanged();
    }

    public interface ClickListener{
        void topClick(PListBean bean);
    }
}
