/*
 * Lists the user's broadcast messages a page at a time and lets the user delete one, delete all,
 * or mark one read. A LoadAndRefresh controller, built over the same list and adapter, fetches
 * Account/get_broadcast_list five items per page starting at page 1; the pull-to-refresh header
 * calls its refresh and the adapter's load-more hook calls its loadMore. This activity acts as
 * that controller's lifecycle, checking the network before a refresh, converting response JSON
 * into a PageBean and closing the header when a refresh ends. Deletions and read-state changes are
 * posted with the stored token and change local data only on success.
 */
package com.syletro.ttv.ui.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syletro.ttv.R;
import com.syletro.ttv.adapter.MsgListAdapter;
import com.syletro.ttv.base.act.BaseActImpl;
import com.syletro.ttv.bean.MsgInfoBean;
import com.syletro.ttv.bean.PageBean;
import com.syletro.ttv.databinding.ActivityMsgListBinding;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.utils.AppVersionUtil;
import com.syletro.ttv.utils.DataConvertUtils;
import com.syletro.ttv.utils.DisplayUtils;
import com.syletro.ttv.utils.EmptyViewUtils;
import com.syletro.ttv.utils.LogUtil;
import com.syletro.ttv.utils.NetworkUtil;
import com.syletro.ttv.view.HintDialogFragment;
import com.syletro.ttv.view.LoadAndRefresh;
import com.syletro.ttv.view.MLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgListAct extends BaseActImpl<ActivityMsgListBinding> implements LoadAndRefresh.RefreshAndLoadLifecycle, LoadAndRefresh.onListItemClickListener {
    
    /**
     * Created in initList and handed to both the adapter and LoadAndRefresh; the delete and
     * mark-read callbacks look items up in it by position.
     */
    private List<MsgInfoBean> list;
    private MsgListAdapter adapter;
    private LoadAndRefresh<MsgInfoBean> loadAndRefresh;



    @Override
    public int getContentViewID() {
        return R.layout.activity_msg_list;
    }

    @Override
    public void initUIAndData(Bundle savedInstanceState) {

        setVisibilityTitle(View.GONE);
        initRv();
        initBtnOnclick();

    }

    /**
     * Order matters: initList creates list and adapter before initLoadController passes them to
     * the builder, and initPullRefresh runs last because its autoRefresh starts a refresh through
     * loadAndRefresh.
     */
    private void initRv(){
        initList();
        initLoadController();
        initPullRefresh();
    }

    private void initBtnOnclick(){

        mBinding.ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HintDialogFragment.newBuilder().setTitle("確定要刪除全部訊息？")
                        .setMsg("")
                        .setLogoImg(0)
                        .setShowConfirmButton(true)
                        .setShowCancelButton(true)
                        .setOnConfirmClickListener(new HintDialogFragment.DialogOnConfirmClickListener() {
                            @Override
                            public void onConfirmClickCallback(HintDialogFragment dialog) {
                                dialog.dismiss();
                                // The request is posted only from the confirm button; cancelling
                                // leaves the list as it is.
                                delAllMsgApi();
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager(),"1");
            }
        });


    }

    /**
     * Empties the whole list locally only after the server accepts the request; a failure leaves
     * the list untouched.
     */
    private void delAllMsgApi(){

        Map<String, String> heads = new HashMap<>();
        heads.put("token", UserManager.getInstance().getUserInfo().getToken());
        HashMap<String, String> params = new HashMap<>();

        RetrofitManager.getInstance()
                .Post("Account/del_all_broadcast", heads, params, new ACallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onApiFail(Throwable throwable) {

                    }
                });

    }

    
    
    private void initLoadController(){

        // The token is read once here and handed to the controller as its headers.
        Map<String, String> heads = new HashMap<>();
        heads.put("token", UserManager.getInstance().getUserInfo().getToken());

        // Paging starts at page 1 with 5 messages per page; item clicks and load lifecycle
        // callbacks come back to this activity.
        loadAndRefresh = new LoadAndRefresh.Builder<MsgInfoBean>()
                .setApiName("Account/get_broadcast_list")
                .setPage(1)
                .setPageSize(5)
                .setHeads(heads)
                .setAdapter(adapter)
                .setList(list)
                .setLoadLifecycle(this)
                .setOnListItemClickListener(this)
                .create();

    }

    private void initPullRefresh(){

        MaterialHeader header = new MaterialHeader(this);


        // Header colours come from the google_colors array resource, and the header is padded 15
        // dp above and 10 dp below.
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        // The header spans the full width and is as tall as its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DisplayUtils.dp2px(this, 15), 0, DisplayUtils.dp2px(this, 10));
        header.setPtrFrameLayout(mBinding.ptrFl);


        // The header stays open for at least 1000 ms even when a load finishes sooner, and it
        // takes 1000 ms to close.
        mBinding.ptrFl.setLoadingMinTime(1000);
        mBinding.ptrFl.setDurationToCloseHeader(1000);
        mBinding.ptrFl.setHeaderView(header);
        // Registered as a UI handler as well as set as the header view, so the header animates
        // with the pull.
        mBinding.ptrFl.addPtrUIHandler(header);
        mBinding.ptrFl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the RecyclerView rather than the frame's content view, so a pull
                // refreshes only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.rv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                loadAndRefresh.refresh();

            }
        });
        // Starts the first load as soon as the screen opens, through onRefreshBegin.
        mBinding.ptrFl.autoRefresh();
    }

    private void initList(){

        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        adapter = new MsgListAdapter(list,this);
        adapter.setLoadMoreView(new MLoadMoreView());
        // Both callbacks receive an adapter position, which the request methods use as an index
        // into list.
        adapter.setOnItemClickDelListener(new MsgListAdapter.onItemClickDelListener() {
            @Override
            public void onDel(int pos) {
                delBroadcastApi(pos);
            }

            @Override
            public void changeStats(int pos) {
                changeStatusApi(pos);
            }
        });
        EmptyViewUtils.setEmptyView(this, mBinding.rv, adapter, "尚無訊息", "", R.mipmap.empty_logo);
        mBinding.rv.setAdapter(adapter);
        // Load-more is bound to the RecyclerView and passes each request for the next page to the
        // controller.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadAndRefresh.loadMore();
            }
        }, mBinding.rv);


    }

    /**
     * Deletes one message by id, adding the app version when one is available.
     */
    private void delBroadcastApi(int pos){

        Map<String, String> heads = new HashMap<>();
        heads.put("token", UserManager.getInstance().getUserInfo().getToken());

        Map<String, String> params = new HashMap<>();
        // pos has to be a valid index into list when this runs; the item itself is what the
        // success callback later searches for.
        final MsgInfoBean item = list.get(pos);
        params.put("id",item.getId());

        String version= AppVersionUtil.getVersion(this);
        if (!TextUtils.isEmpty(version)){
            params.put("version",version);
        }

        RetrofitManager.getInstance()
                .Post("Account/del_broadcast", heads, params, new ACallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        LogUtil.debugE("del_broadcast",data.toString());
                        // The row is removed only after the server confirms, at the index the item
                        // has by then (an earlier delete or a refresh may have moved or dropped it).
                        // On failure the error is only logged.
                        int index = list.indexOf(item);
                        if (index >= 0) adapter.remove(index);
                    }

                    @Override
                    public void onApiFail(Throwable throwable) {
                        LogUtil.debugE("del_broadcast",throwable.getMessage());
                    }
                });

    }

    /**
     * Marks one message read on the server; called with the tapped row's position.
     */
    private void changeStatusApi(int pos){
        // Already read, nothing to update
        final MsgInfoBean item = list.get(pos);
        if (item.getState().equals("1")){
            return;
        }
        Map<String, String> heads = new HashMap<>();
        heads.put("token", UserManager.getInstance().getUserInfo().getToken());

        Map<String, String> params = new HashMap<>();
        params.put("id",item.getId());

        String version= AppVersionUtil.getVersion(this);
        if (!TextUtils.isEmpty(version)){
            params.put("version",version);
        }

        RetrofitManager.getInstance()
                .Post("Account/change_broadcast_state", heads, params, new ACallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        // Marked read locally only after the server accepts the change, then only
                        // that row, where it is by then, is redrawn.
                        item.setState("1");
                        int index = list.indexOf(item);
                        if (index >= 0) adapter.notifyItemChanged(index);
                    }

                    @Override
                    public void onApiFail(Throwable throwable) {

                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, int position, Object item) {

    }

    @Override
    public boolean refreshPrepare() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showActToast("網路連接錯誤");
            return false;
        }
        return true;
    }

    @Override
    public void onRStart() {
    }

    @Override
    public PageBean dataConvert(String jsonData) {
        // Parses one page of response JSON into a PageBean through the notification-list
        // converter.
        return DataConvertUtils.conveNotificationList(jsonData);
    }

    @Override
    public void setPRefreshComplete() {
        // Closes the pull header once a refresh ends, still held open for the 1000 ms minimum set
        // in initPullRefresh.
        mBinding.ptrFl.refreshComplete();
    }

}
