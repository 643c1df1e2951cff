/*
 * Pages through a BannerBean list in a ViewPager, giving each banner its own ImageView whose click
 * opens WebViewAct with the banner's link. The title passed to the constructor is shared by all
 * pages. Each view is created and added to the container in instantiateItem and removed in
 * destroyItem. isViewFromObject matches them because the page key is the view itself.
 */
package com.syletro.ttv.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.syletro.ttv.bean.BannerBean;
import com.syletro.ttv.helper.GlideRoundTransform;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.utils.ImgLoadUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class NewBannerPagerAdapter extends PagerAdapter {

    private Context context;
    private List<BannerBean> list;
    private String title;



    public NewBannerPagerAdapter(Context context, List<BannerBean> list, String title) {
        this.context = context;
        this.list = list;
        this.title = title;
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list gives zero pages.
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Each image source is loaded only if it is non-empty and ImgLoadUtils.isDestroyed does
        // not report the context as destroyed; GlideRoundTransform is given 8 in both loads.
        if (!TextUtils.isEmpty(list.get(position).getImg())&&!ImgLoadUtils.isDestroyed(context)) {
            Glide.with(context).load(list.get(position).getImg()).transform(new GlideRoundTransform(context, 8)).into(imageView);

        }

        // When both images are present, this second into() on the same ImageView replaces the
        // first request, so getImgUrlM() takes precedence over getImg().
        if (!TextUtils.isEmpty(list.get(position).getImgUrlM())&&!ImgLoadUtils.isDestroyed(context)) {
            Glide.with(context).load(list.get(position).getImgUrlM()).transform(new GlideRoundTransform(context, 8)).into(imageView);

        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转WebViewAct
                Intent intent = new Intent(context, WebViewAct.class);
                // The title comes from the constructor, not the banner, so every page opens with
                // the same title; the URL is this page's getLink().
                intent.putExtra("title", title);
                intent.putExtra("url", list.get(position).getLink());
                context.startActivity(intent);
            }
        });

        // The view must be added before it is returned, because the pager only displays views that
        // are in the container.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the ImageView itself as the page key.
        return view == object;
    }


}
