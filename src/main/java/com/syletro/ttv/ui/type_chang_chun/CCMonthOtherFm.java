/*
 * Lists other monthly ChangChun issues for the category passed as "child_type". It posts once to
 * the monthly-list endpoint with that category and status "0", fills the shared list and notifies
 * the adapter. Tapping a row opens its link in WebViewAct, and onDestroy disposes the request by
 * its URL key.
 */
package com.syletro.ttv.ui.type_chang_chun;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syletro.ttv.R;
import com.syletro.ttv.adapter.CCMonthOtherListAdapter;
import com.syletro.ttv.base.fm.BaseFmImpl;
import com.syletro.ttv.bean.ChangChunInfo;
import com.syletro.ttv.databinding.FragmentCcMonthOtherBinding;
import com.syletro.ttv.https.CHRetrofitManager;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.utils.EmptyViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常春其他月刊
 */
public class CCMonthOtherFm extends BaseFmImpl<FragmentCcMonthOtherBinding>{
    private CCMonthOtherListAdapter listAdapter;
    private List<ChangChunInfo> dataList;

    private String type;
    private String childType;
    public static CCMonthOtherFm newInstance(Bundle bundle) {
        CCMonthOtherFm fragment = new CCMonthOtherFm();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also serves as the key that onDestroy passes to dispose.
     */
    private String url = "api/~getCCMonthlyList.php";

    @Override
    public void initUIAndData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setVisibilityTitle(View.GONE);

        type = getArguments().getString("type");
        childType = getArguments().getString("child_type");

        // The adapter must be set up before the request, because the reply writes into dataList
        // and notifies listAdapter.
        initNewRv();
        getListApi();
    }

    private void initNewRv() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        dataList = new ArrayList<>();
        listAdapter = new CCMonthOtherListAdapter(getContext(), dataList);
        mBinding.rv.setAdapter(listAdapter);
        // The empty view is registered on the adapter with the monthly-issue texts and logo.
        EmptyViewUtils.setEmptyView(getContext(), mBinding.rv, listAdapter,
                "暫無新月刊", "可以去看看其他月刊", R.mipmap.chang_chun_empty_view_logo);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row opens its link in the in-app WebViewAct with a fixed title.
                Intent intent = new Intent(getContext(), WebViewAct.class);
                intent.putExtra("title","常春詳情");
                intent.putExtra("url",dataList.get(position).getLink());
                startActivity(intent);
            }
        });
    }

    private void getListApi(){
        Map<String,String> map = new HashMap<>();
        // The category comes from the "child_type" argument read in initUIAndData; "type" is read
        // but not sent.
        map.put("type",childType);
        map.put("status","0");
        CHRetrofitManager.getInstance().Post(url, map, new ACallback<List<ChangChunInfo>>() {
            @Override
            public void onSuccess(List<ChangChunInfo> changChunInfoList) {
                // An empty reply leaves the current rows untouched rather than clearing them.
                if(changChunInfoList.size() > 0){
                    dataList.clear();
                    dataList.addAll(changChunInfoList);
                    listAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onApiFail(Throwable e) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CHRetrofitManager.getInstance().dispose(url);
    }

    @Override
    public int getContentViewID() {
        return R.layout.fragment_cc_month_other;
    }
}
