/*
 * Provides the base activity that wraps each subclass layout in a shared root with a title bar, a
 * content area, a loading view and an error view. onCreate runs a fixed sequence: it registers the
 * activity in the shared stack, inflates the root and subclass layouts, adds the title, creates
 * the PLoadViewImpl (which starts on content), creates the progress dialog, and then hands over to
 * initUIAndData. The root binding must exist before the title and load view steps, because both
 * read its containers. onDestroy removes the activity from the stack again.
 */
package com.syletro.ttv.base.act;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.syletro.ttv.R;
import com.syletro.ttv.base.comm.view.PLoadViewImpl;
import com.syletro.ttv.databinding.ActivityBaseDataBindingBinding;
import com.syletro.ttv.databinding.ViewDefaultTitleBinding;
import com.syletro.ttv.utils.ActivityStackUtil;
import com.syletro.ttv.view.LoadProgressDialog;
import com.blankj.utilcode.util.ToastUtils;

public abstract class BaseActImpl<T extends ViewDataBinding> extends FragmentActivity implements IBaseAct {
    /**
     * 基类的根布局数据绑定对象
     */
    private ActivityBaseDataBindingBinding mRootBinding;

    /**
     * 可继承的打开关闭加载框
     */
    private ProgressDialog dialog;

    /**
     * 可继承的默认标题视图绑定对象
     */
    private ViewDataBinding mTitleBinding;

    /**
     * 可继承的当前Activity视图绑定对象
     */
    public T mBinding;

    /**
     * 可继承的加载视图
     */
    private PLoadViewImpl loadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // popAct in onDestroy undoes this registration.
        pushAct();
        // Must come before initTitleStyle and initLoadView, because both read containers from
        // mRootBinding and would otherwise find it null.
        initDataBindingView();
        initTitleStyle();
        initLoadView();
        initDialog();
        // Runs last, so subclasses already see a bound mBinding, the title, the load view and the
        // dialog.
        initUIAndData(savedInstanceState);
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new LoadProgressDialog(this);
        }
    }

    /**
     * 显示活动进度加载框
     */
    public void showActLoadDialog() {
        // Creates the dialog only if it does not exist yet; onCreate normally creates it already.
        initDialog();
        if (dialog == null) return;
        dialog.show();
    }

    /**
     * 隐藏活动进度加载框
     */
    public void dismissActLoadDialog() {
        if (dialog == null) return;
        // Dismissing only while the dialog is showing means repeated calls do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * @description: 初始化
     */

    private void initLoadView() {
        loadView = new PLoadViewImpl(this);
        // Each page starts with the content visible and the loading and error views hidden.
        loadView.showContentUI();
    }

    /**
     * 初始化数据绑定视图
     */
    private void initDataBindingView() {
        //1.初始化根布局
        mRootBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base_data_binding, null, false);
        // The root is set as the content view first, and the subclass layout is then added inside
        // it.
        setContentView(mRootBinding.getRoot());
        //2.初始化业务层View
        mBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(getContentViewID(), null));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The layout from getContentViewID is inflated with no parent, bound, and then added to
        // contentView so that it fills the container's width and height.
        mRootBinding.contentView.addView(mBinding.getRoot(), layoutParams);
    }

    /**
     * 初始化标题话视图
     */
    private void initTitleStyle() {
        int titleViewId = getTitleViewID();
        //1.初始化默认标题视图
        mTitleBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(titleViewId, null));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mRootBinding.titleContainer.addView(mTitleBinding.getRoot(), layoutParams);

        //2.初始化默认标题视图内部风格
        initTitle(mTitleBinding);
    }

    public void showActToast(String value) {
        // Shows the toast centred on screen with a text size of 17.
        ToastUtils.make().setTextSize(17).setGravity(Gravity.CENTER, 0, 0).show(value);
    }

    /**
     * Activity用工具类
     */
    private ActivityStackUtil stackUtil;

    private void pushAct() {
        stackUtil = ActivityStackUtil.getInstance();
        stackUtil.pushActivity(this);
    }

    public void showTextViewErrorMsg(View view, String value) {
        // Views that are not TextViews are ignored. EditText extends TextView, so EditText views
        // are also handled here.
        if (view instanceof TextView) {
            ((TextView) view).setError(value);
            ((TextView) view).setFocusable(true);
            ((TextView) view).setFocusableInTouchMode(true);
            ((TextView) view).requestFocus();
        }
    }

    public void showEditViewErrorMsg(View view, String value) {
        if (view instanceof EditText) {
            ((EditText) view).setError(value);
            ((EditText) view).setFocusable(true);
            ((EditText) view).setFocusableInTouchMode(true);
            ((EditText) view).requestFocus();
        }
    }

    private void popAct() {
        // stackUtil is null only if pushAct never ran.
        if (this.stackUtil == null) return;
        this.stackUtil.popActivity(this);
    }

    /**
     * 修改Activity的背景色
     *
     * @param color
     */
    public void setMainBackgroundColo(int color) {
        // Colours the root llMain, the container around the title and content, rather than the
        // subclass layout.
        mRootBinding.llMain.setBackgroundColor(color);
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
     * 页面的加载器
     *
     * @return
     */
    public PLoadViewImpl getLoadView() {
        return loadView;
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
     * 初始化标题视图风格
     *
     * @param binding
     */
    public void initTitle(ViewDataBinding binding) {
        // A title layout whose binding is not ViewDefaultTitleBinding skips this default setup
        // entirely.
        if (!(binding instanceof ViewDefaultTitleBinding)) return;
        ViewDefaultTitleBinding titleBind = (ViewDefaultTitleBinding) binding;
        //1.自动获得当前Activity类名称,方便资源文件进行匹配
        int lastPointpos = this.getClass().getName().lastIndexOf(".");
        // For a subclass named a.b.ParkActivity, lastIndexOf finds the last dot and the substring
        // is ParkActivity. For a class in the default package, lastIndexOf returns -1 and
        // substring(0) keeps the whole name.
        String className = this.getClass().getName().substring(lastPointpos + 1);
        //2.默认通过strings进行匹配,标题命名规则(如: Activity为ParkActivity, 则在strings中标题资源的命名规则为ParkActivity_title_txt)
        int strResID = getResources().getIdentifier(className + "_title_txt", "string", getPackageName());
        // getIdentifier returns 0 when there is no string resource with that name, and the title
        // is then left empty.
        if (strResID != 0) {
            String title = getResources().getString(strResID);
            titleBind.tvTitle.setText(title);
        } else {
            titleBind.tvTitle.setText("");
        }
        titleBind.ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes this activity.
                BaseActImpl.this.finish();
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
    protected void onDestroy() {
        super.onDestroy();
        popAct();
    }

    @Override
    public int getTitleViewID() {
        // Subclasses can override this to supply their own title layout. initTitle only styles
        // bindings of the default type.
        return R.layout.view_default_title;
    }

    @Override
    public void refreshUIData() {

    }
}
