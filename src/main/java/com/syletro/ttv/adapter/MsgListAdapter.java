/*
 * Renders MsgInfoBean messages as rows that can be expanded or collapsed, marked by read state,
 * copied by long press, deleted and opened. Clicking a row turns the message's category into a
 * screen to start. Delete and expand clicks are passed to the host through onItemClickDelListener
 * by adapter position. Expansion is kept on the bean itself (isEt/setEt), and convert rebuilds
 * every view from it. So after the toggle the whole list is refreshed, and the adapter removes a
 * row only when delItem is called.
 */
package com.syletro.ttv.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GestureDetectorCompat;

import com.syletro.ttv.R;
import com.syletro.ttv.bean.MsgInfoBean;
import com.syletro.ttv.ui.TheatreAct;
import com.syletro.ttv.ui.VideoAct;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.ui.red_white.RedWhiteTvAct;
import com.syletro.ttv.ui.type_chang_chun.ChangChunAct;
import com.syletro.ttv.ui.type_news.NewsAct;
import com.syletro.ttv.ui.type_shopping.IShoppingAct;
import com.syletro.ttv.utils.CommUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MsgListAdapter extends BaseQuickAdapter<MsgInfoBean, BaseViewHolder> {

    GestureDetectorCompat mDetector;
    private Context context;
    /**
     * Null until setOnItemClickDelListener is called; each callback site checks for null, so
     * clicks still work without a host listener.
     */
    onItemClickDelListener onItemClickDelListener;


    public void setOnItemClickDelListener(MsgListAdapter.onItemClickDelListener onItemClickDelListener) {
        this.onItemClickDelListener = onItemClickDelListener;
    }

    public MsgListAdapter(List<MsgInfoBean> data, Context context) {

        super(R.layout.adapter_msg_list, data);

        mDetector = new GestureDetectorCompat(this.context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }
        });

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgInfoBean item) {

        // isEt decides the layout: expanded shows the full text, the delete button and an up
        // arrow, and collapsed shows the short text and a down arrow. Both branches set all four
        // views because holders are recycled.
        ImageView imageView = helper.getView(R.id.iv_et);
        if (item.isEt()) {
            helper.getView(R.id.tv_content_more).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_content_simple).setVisibility(View.GONE);
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.arrow_up_bold);
        } else {
            helper.getView(R.id.tv_content_more).setVisibility(View.GONE);
            helper.getView(R.id.tv_content_simple).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.arrow_down_blod);
        }


        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content_simple = helper.getView(R.id.tv_content_simple);
        TextView tv_content_more = helper.getView(R.id.tv_content_more);
        tv_content_simple.setText(item.getContent());
        tv_content_more.setText(item.getContent());
        tv_title.setText(item.getTitle());
        // getCreated_at() is dereferenced directly and must be non-null; every dash becomes a dot,
        // so YYYY-MM-DD shows as YYYY.MM.DD.
        helper.setText(R.id.tv_time, item.getCreated_at().replace("-", "."));
        //0-未读1-以读
        if (item.getState().equals("1")) {
            // Only state "1" takes the msg_list_item_un_read colour and hides the red dot. Any
            // other value, including empty, takes msg_list_item_already_read and shows the dot,
            // and getState() must be non-null.
            tv_title.setTextColor(context.getResources().getColor(R.color.msg_list_item_un_read));
            tv_content_simple.setTextColor(context.getResources().getColor(R.color.msg_list_item_un_read));
            tv_content_more.setTextColor(context.getResources().getColor(R.color.msg_list_item_un_read));
            helper.getView(R.id.iv_red_point).setVisibility(View.GONE);

        } else {
            tv_title.setTextColor(context.getResources().getColor(R.color.msg_list_item_already_read));
            tv_content_simple.setTextColor(context.getResources().getColor(R.color.msg_list_item_already_read));
            tv_content_more.setTextColor(context.getResources().getColor(R.color.msg_list_item_already_read));
            helper.getView(R.id.iv_red_point).setVisibility(View.VISIBLE);
        }


        // Listeners are set again on every bind because the views are reused. Each closure
        // captures this bind's item and holder, but the position is read only when the click
        // happens.
        helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickDelListener != null) {

                    // The host gets the current position only; nothing is removed here, because
                    // removal happens only through delItem.
                    onItemClickDelListener.onDel(helper.getAdapterPosition());
                }
            }
        });

        helper.getView(R.id.ll_down_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the expansion flag stored on the bean and tells the host the position.
                // notifyDataSetChanged then rebinds all rows, so convert redraws this row with its
                // new layout and arrow.
                item.setEt(!item.isEt());

                if (onItemClickDelListener != null) {
                    onItemClickDelListener.changeStats(helper.getAdapterPosition());
                }

                notifyDataSetChanged();
            }
        });


        tv_title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Returning true in both paths consumes the long press, so the click listener on
                // the same view does not also start a screen.
                if (TextUtils.isEmpty(item.getTitle())) {
                    Toast.makeText(context, "複製內容為空", Toast.LENGTH_SHORT).show();
                    return true;
                }

                CommUtils.copyTextToClipboar(context, item.getTitle());
                Toast.makeText(context, "已複製內容", Toast.LENGTH_SHORT).show();

                return true;
            }
        });


        tv_content_more.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (TextUtils.isEmpty(item.getContent())) {
                    Toast.makeText(context, "複製內容為空", Toast.LENGTH_SHORT).show();
                    return true;
                }

                CommUtils.copyTextToClipboar(context, item.getContent());
                Toast.makeText(context, "已複製內容", Toast.LENGTH_SHORT).show();

                return true;
            }
        });

        // The row, the title and the expanded content all route to the same navigation, using the
        // category, link and is_external value captured for this bind.
        helper.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                notificationIntent(item.getCategory(),item.getLink() , item.getIs_external());
            }
        });
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                notificationIntent(item.getCategory(),item.getLink() , item.getIs_external());
            }
        });
        tv_content_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                notificationIntent(item.getCategory(),item.getLink() , item.getIs_external());
            }
        });






    }


    /**
     * Delegates to BaseQuickAdapter.remove, which updates the list this adapter was built with.
     */
    public void delItem(int position) {
        remove(position);
    }

    /**
     * Maps the category string to a screen: 1 news, 2 to 4 TheatreAct with type 0, 1 or 2 and a
     * matching title, 5 ChangChunAct, 6 IShoppingAct, 7 VideoAct, 8 RedWhiteTvAct, and 9 a pushed
     * link. Empty or unknown categories, such as "10", start nothing.
     */
    private void notificationIntent(String category,String link,String isExternal) {
//        1-新聞資訊
//        2-戲劇演義
//        3-綜藝朗誦
//        4-綜合排行
//        5-長春連線
//        6-愛購物
//        7-新聞直達車
//        8-紅與白總動員
//        9-推播廣告
        if (!TextUtils.isEmpty(category)){
            if (category.equals("1")){
                //跳轉新聞資訊
                Intent intent= new Intent(context, NewsAct.class);
                context.startActivity(intent);
            }else if (category.equals("2")){
                //跳轉戲劇
                Intent intent = new Intent(context, TheatreAct.class);
                //0戲劇演義1综艺朗诵2综合排行
                intent.putExtra("type", 0);
                intent.putExtra("title", "戲劇");
                context.startActivity(intent);
            }else if (category.equals("3")){
                //跳轉戲劇
                Intent intent = new Intent(context, TheatreAct.class);
                //0戲劇演義1综艺朗诵2综合排行
                intent.putExtra("type", 1);
                intent.putExtra("title", "綜藝");
                context.startActivity(intent);
            }else if (category.equals("4")){
                //跳轉戲劇
                Intent intent = new Intent(context, TheatreAct.class);
                //0戲劇演義1综艺朗诵2综合排行
                intent.putExtra("type", 2);
                intent.putExtra("title", "綜合");
                context.startActivity(intent);
            }else if (category.equals("5")){
                //跳轉長春連線
                Intent intent = new Intent(context, ChangChunAct.class);
                context.startActivity(intent);
            }else if (category.equals("6")){
                //跳轉愛購物
                Intent intent = new Intent(context, IShoppingAct.class);
                context.startActivity(intent);
            }else if (category.equals("7")){
                //跳轉新聞直達車

                Intent intent = new Intent(context, VideoAct.class);
                context.startActivity(intent);
            }else if (category.equals("8")){
                //跳轉紅與白

                Intent intent = new Intent(context, RedWhiteTvAct.class);
                context.startActivity(intent);
            }else if (category.equals("9")){

                //跳轉推播廣告
                if (TextUtils.isEmpty(link)){
                    // A push message with no link does nothing, so neither the in-app page nor the
                    // browser is opened with an empty URL.
                    return;
                }

                // Only is_external "0" opens the link in WebViewAct. For example, "1", empty or
                // null all go to CommUtils.openBrowser instead.
                if (!TextUtils.isEmpty(isExternal) && isExternal.equals("0")){
                    Intent intent = new Intent(context, WebViewAct.class);
                    intent.putExtra("url", link);
                    intent.putExtra("title", "推播詳情");
                    context.startActivity(intent);
                }else {

                    CommUtils.openBrowser(link, context);
                }

            }



        }



    }


    /**
     * Host callbacks carry the adapter position read at click time: onDel for the delete button
     * and changeStats after the expand state has flipped.
     */
    public interface onItemClickDelListener {

        void onDel(int position);

        void changeStats(int position);
    }

}
