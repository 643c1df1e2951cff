/*
 * Binds each NewsInfoBean to an adapter_news_list row: the title, a rounded thumbnail loaded with
 * Glide, and an age line built from the item's time. The tab string given to the constructor picks
 * the branch in convert. On the "即時" tab, a row with a category goes through setFirstImg. That
 * method inflates a tag view, colours its background by category, turns it into a bitmap with
 * layoutToDrawable, and places it as an image span in front of the title. "焦點" rows load the
 * medium image URL, and Format rewrites the item time before DateUtils turns it into hours.
 */
package com.syletro.ttv.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syletro.ttv.R;
import com.syletro.ttv.bean.NewsInfoBean;
import com.syletro.ttv.helper.GlideRoundTransform;
import com.syletro.ttv.utils.DateUtils;
import com.syletro.ttv.utils.LogUtil;
import com.syletro.ttv.view.CustomImageSpan;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 新闻列表的适配器
 */
public class NewsListAdapter extends BaseQuickAdapter<NewsInfoBean, BaseViewHolder> {
    /**
     * Used only by setFirstImg, which inflates a fresh tag view for every tagged row it binds.
     */
    private LayoutInflater layoutInflater;
    /**
     * Compared by value in convert's switch, so it must not be null: a switch on a null String
     * throws NullPointerException.
     */
    private String type;
    private Context context;

    /**
     * The context is kept for Glide requests and for building the CustomImageSpan.
     */
    public NewsListAdapter(Context context, List<NewsInfoBean> data, LayoutInflater layoutInflater, String type) {
        super(R.layout.adapter_news_list, data);
        this.layoutInflater = layoutInflater;
        this.type = type;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsInfoBean item) {
        // tv_content gets either plain text or a SpannableString, depending on the branch below.
        TextView tvTitle = helper.getView(R.id.tv_content);
        //判断是否属于某一类的数据
        switch (type) {
            case "即時":
                // Only rows with a non-empty category get the tag; a null or empty cateTitle falls
                // back to the plain title.
                if (!TextUtils.isEmpty(item.getCateTitle())) {
                    setFirstImg(tvTitle, item.getTitle(), item.getCateTitle());
                } else {
                    tvTitle.setText(item.getTitle());
                }
                // A radius of 5 is passed to GlideRoundTransform; the other two branches use the
                // same value.
                Glide.with(context).load(item.getImgUrl()).transform(new GlideRoundTransform(context,5)).into((ImageView) helper.getView(R.id.iv_news));
                break;
            case "焦點":
                tvTitle.setText(item.getTitle());
                // "焦點" rows use getImgUrlM instead of getImgUrl and never get a tag, even when a
                // category is set.
                Glide.with(context).load(item.getImgUrlM()).transform(new GlideRoundTransform(context,5)).into((ImageView) helper.getView(R.id.iv_news));
                break;
            // Any other tab name, including an empty one, shows the plain title with getImgUrl.
            default:
                tvTitle.setText(item.getTitle());
                Glide.with(context).load(item.getImgUrl()).transform(new GlideRoundTransform(context,5)).into((ImageView) helper.getView(R.id.iv_news));
                break;
        }
        //计算当前的时间差
        helper.setText(R.id.tv_time, DateUtils.getTimeDifference(Format(item.getTime()))+"小時前發佈");
    }

    /***
     * “.”转“-”，补齐秒
     */
    private String Format(String currentTime) {
        // A null or empty time returns null, and convert passes that null on to
        // DateUtils.getTimeDifference as it is.
        if (TextUtils.isEmpty(currentTime)) return null;
        // Every dot becomes a hyphen and seconds are appended, so a value shaped "yyyy.MM.dd
        // HH:mm" becomes "yyyy-MM-dd HH:mm:00".
        return currentTime.replace(".", "-") + ":00";
    }

    /**
     * 设置即时头图标
     */
    private void setFirstImg(TextView mNewsTitleTV, String mTitle, String tagTitle) {
        // Inflated with no parent, so the view is never attached to a window; it exists only to be
        // drawn into a bitmap.
        View view = layoutInflater.inflate(R.layout.news_item_tag_logo, null);
        ((TextView) view.findViewById(R.id.tv_tag)).setText(tagTitle);
        // The cast assumes the root background of news_item_tag_logo is a GradientDrawable;
        // setColor changes its fill and keeps its shape.
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        // Each listed category name gets its own fill colour; any name not listed here falls to
        // the default case.
        switch (tagTitle) {
            case "即時":
                drawable.setColor(Color.parseColor("#FF00B1B5"));
                break;
            case "焦點":
                drawable.setColor(Color.parseColor("#FFFFAC46"));
                break;
            case "國際":
                drawable.setColor(Color.parseColor("#FFAD1AD8"));
                break;
            case "社會":
                drawable.setColor(Color.parseColor("#FF27B317"));
                break;
            case "地方":
                drawable.setColor(Color.parseColor("#FF878787"));
                break;
            case "生活":
                drawable.setColor(Color.parseColor("#FFE4403D"));
                break;
            case "體育":
                drawable.setColor(Color.parseColor("#FF56296A"));
                break;
            case "健康":
                drawable.setColor(Color.parseColor("#FFDA5900"));
                break;
            case "娛樂":
                drawable.setColor(Color.parseColor("#FF0084FF"));
                break;


            case "氣象":
                drawable.setColor(Color.parseColor("#FF354AF4"));
                break;
            case "政治":
                drawable.setColor(Color.parseColor("#FF660000"));
                break;
            case "財經":
                drawable.setColor(Color.parseColor("#FFD78359"));
                break;
            case "影音":
                drawable.setColor(Color.parseColor("#FF26252D"));
                break;
            case "專題":
                drawable.setColor(Color.parseColor("#FFA33A5D"));
                break;

            default:
                drawable.setColor(Color.parseColor("#FFB9B9FF"));
                break;
        }
        LogUtil.debugE("===========", mTitle);


        // The span needs a bitmap, not a live view, so the view is measured, laid out and drawn
        // first.
        Bitmap viewBitmap = layoutToDrawable(view);

        CustomImageSpan span = new CustomImageSpan(context, viewBitmap, 2);
        // "icon" is four characters, which matches the span range 0 to 4 below. The bitmap
        // therefore replaces exactly that word, and the two spaces separate it from the title. For
        // example, title "X" gives "icon  X" with only "icon" covered.
        String value = "icon" + "  " + mTitle;
        SpannableString spannableString = new SpannableString(value);
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range is not drawn as part
        // of the image.
        spannableString.setSpan(span,0,4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mNewsTitleTV.setText(spannableString);


    }
    /* 将布局转化为bitmap  */
    private Bitmap layoutToDrawable(View view) {
        // UNSPECIFIED on both axes lets the parentless tag take its natural size from its text and
        // background.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout at the origin gives the view its measured bounds, so it has a size to draw at.
        view.layout(0, 0, view.getMeasuredWidth(),view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        // The bitmap is built from the drawing cache that was switched on just above.
        return Bitmap.createBitmap(view.getDrawingCache(true));
    }
}
