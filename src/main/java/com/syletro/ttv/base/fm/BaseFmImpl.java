/*
 * Provides the base fragment that wraps each subclass layout in a shared root with a title bar, a
 * content area, a loading view and an error view. The root binding is built only on the first
 * onCreateView, together with the title, the PLoadViewImpl and a call to initUIAndData. Later
 * calls return that same root, so subclass setup runs once per fragment instance and the views
 * keep their state across view recreation. onDestroy drops the load view.
 */
package com.syletro.ttv.base.fm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.syletro.ttv.R;
import com.syletro.ttv.base.comm.view.PLoadViewImpl;
import com.syletro.ttv.databinding.FragmentBaseDataBindingBinding;
import com.syletro.ttv.databinding.ViewDefaultTitleBinding;

public abstract class BaseFmImpl<T extends ViewDataBinding> extends Fragment implements IBaseFm {
    /**
     * 基类的根布局数据绑定对象
     */
    private FragmentBaseDataBindingBinding mRootBinding;

    /**
     * 可继承的默认标题视图绑定对象
     */
    private ViewDataBinding mTitleBinding;

    /**
     * 可继承的加载视图
     */
    private PLoadViewImpl loadView;

    /**
     * 可继承的当前Fragment视图绑定对象
     */
    public T mBinding;

    /**
     * 基类的上下文
     */
    private Context mContext;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null root means this is the first creation. Otherwise the cached view is detached from
        // its previous parent, because a view that still has a parent cannot be added to another
        // one.
        if (mRootBinding == null) {
            initBindingView(inflater, container, getContentViewID());
            initTitleStyle();
            initLoadView();
            // Runs after the title and the load view exist. The root is already built, so the
            // inflater and container passed in are available for any extra use.
            initUIAndData(inflater, container, savedInstanceState);
        } else if (mRootBinding.getRoot().getParent() != null) {
            ((ViewGroup) mRootBinding.getRoot().getParent()).removeView(mRootBinding.getRoot());
        }
        return mRootBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 初始化数据绑定视图
     */
    private void initBindingView(LayoutInflater inflater, ViewGroup container, int contentViewId) {
        //1.初始化根布局
        mRootBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_data_binding, container, false);
        //2.初始化业务层View
        mBinding = DataBindingUtil.bind(LayoutInflater.from(getActivity()).inflate(contentViewId, null));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The subclass layout is inflated with no parent and then added to contentView so that it
        // fills the container's width and height.
        mRootBinding.contentView.addView(mBinding.getRoot(), layoutParams);
    }

    /**
     * 初始化加载器
     */
    private void initLoadView() {
        loadView = new PLoadViewImpl(this);
        // The fragment starts with the content visible and the loading and error views hidden.
        loadView.showContentUI();
    }

    /**
     * 显示提示
     *
     * @param hint
     */
    public void showToast(String hint) {
        // Uses the fragment's current context and the short toast duration.
        Toast.makeText(getContext(), hint, Toast.LENGTH_SHORT).show();
    }

    /**
     * 初始化标题
     */
    private void initTitleStyle() {
        int titleViewId = getTitleViewID();
        //1.初始化默认标题视图
        mTitleBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(titleViewId, null));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The title root fills titleContainer, and setVisibilityTitle can hide that container as a
        // whole.
        mRootBinding.titleContainer.addView(mTitleBinding.getRoot(), layoutParams);

        //2.初始化默认标题视图内部风格
        initTitle(mTitleBinding);
    }

    @Override
    public View getLoadingView() {
        return mRootBinding.loadingView;
    }

    @Override
    public View getContentView() {
        return mRootBinding.contentView;
    }

    @Override
    public View getErrorView() {
        return mRootBinding.errView;
    }

    /**
     * 设置标题视图状态
     * 1.隐藏 {@link View#GONE}
     * 2.显示 {@link View#VISIBLE}
     *
     * @param visibility
     */
    public void setVisibilityTitle(int visibility) {
        mRootBinding.titleContainer.setVisibility(visibility);
    }

    /**
     * 页面的加载器
     *
     * @return
     */
    public PLoadViewImpl getLoadView() {
        return loadView;
    }

    /**
     * 初始化标题视图风格
     *
     * @param binding
     */
    public void initTitle(ViewDataBinding binding) {
        // Expects the default title layout: the binding is cast to ViewDefaultTitleBinding with no
        // type check.
        ViewDefaultTitleBinding titleBind = (ViewDefaultTitleBinding) binding;
        //1.自动获得当前Fragment类名称,方便资源文件进行匹配
        int lastPointpos = this.getClass().getName().lastIndexOf(".");
        // For a subclass named a.b.ParkFragment this yields ParkFragment, which is then looked up
        // as the string resource ParkFragment_title_txt.
        String className = this.getClass().getName().substring(lastPointpos + 1);
        //2.默认通过strings进行匹配,标题命名规则(如: Fragment为ParkFragment, 则在strings中标题资源的命名规则为ParkFragment_title_txt)
        int strResID = getResources().getIdentifier(className + "_title_txt", "string", getContext().getPackageName());
        // A zero identifier means no such string exists, so the title is left empty.
        if (strResID != 0) {
            String title = getResources().getString(strResID);
            titleBind.tvTitle.setText(title);
        } else {
            titleBind.tvTitle.setText("");
        }
        titleBind.ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
    }

    public <U extends ViewDataBinding> U getTitleBinding() {
        if (mTitleBinding == null) return null;
        // The cast to U is unchecked, so asking for the wrong binding type fails with
        // ClassCastException at the caller's assignment.
        return (U) mTitleBinding;
    }

    /**
     * 设置加载本页失败错误信息
     */
    @Override
    public void setInitLoadingErrorMsg(String msg) {
        mRootBinding.tvErrorMsg.setText(msg);
        // Each call replaces the retry listener. A click calls refreshUIData, which does nothing
        // unless a subclass overrides it.
        mRootBinding.tvErrorRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshUIData();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy, getLoadView returns null.
        loadView = null;
    }

    @Override
    public int getTitleViewID() {
        // Subclasses can override this to supply their own title layout. initTitle here casts to
        // the default binding type.
        return R.layout.view_default_title;
    }

    @Override
    public void refreshUIData() {

    }
}
