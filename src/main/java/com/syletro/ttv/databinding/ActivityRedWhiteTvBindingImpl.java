/*
 * Implements the red-white TV binding for a layout with no variables, no included layouts and no
 * expressions. sViewsWithIds places 23 views found by id in slots 1 to 23 and slot 0 holds the
 * root, a ScrollView that is stored in the public scrollView field instead of a private field. The
 * private constructor passes all slots to the parent in its parameter order. One dirty bit, 0x1,
 * is set by invalidateAll and cleared by executeBindings, which has no other work.
 */
package com.syletro.ttv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syletro.ttv.R;

public class ActivityRedWhiteTvBindingImpl extends ActivityRedWhiteTvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other binding layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.rv_buttons, 3);
        sViewsWithIds.put(R.id.webview, 4);
        sViewsWithIds.put(R.id.tv_first_play, 5);
        sViewsWithIds.put(R.id.tv_repeat_play, 6);
        sViewsWithIds.put(R.id.ll_details, 7);
        sViewsWithIds.put(R.id.tv_red_whit_num, 8);
        sViewsWithIds.put(R.id.btn_vote, 9);
        sViewsWithIds.put(R.id.ll_un_start, 10);
        sViewsWithIds.put(R.id.tv_cote_1, 11);
        sViewsWithIds.put(R.id.btn_winning_record, 12);
        sViewsWithIds.put(R.id.btn_game_red_white, 13);
        sViewsWithIds.put(R.id.tv_text_1, 14);
        sViewsWithIds.put(R.id.btn_dialog_red_white, 15);
        sViewsWithIds.put(R.id.btn_game_second_answer, 16);
        sViewsWithIds.put(R.id.tv_text_2, 17);
        sViewsWithIds.put(R.id.btn_dialog_second_answer, 18);
        sViewsWithIds.put(R.id.iv_status_second_answer, 19);
        sViewsWithIds.put(R.id.btn_game_game_lyric, 20);
        sViewsWithIds.put(R.id.tv_text_3, 21);
        sViewsWithIds.put(R.id.btn_dialog_lyric, 22);
        sViewsWithIds.put(R.id.iv_status_lyric, 23);
    }

    public ActivityRedWhiteTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root ScrollView at 0 plus the 23 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityRedWhiteTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's parameter order, not slot order: btnDialogLyric
        // comes first from bindings[22], and the root bindings[0] is passed fifteenth as
        // scrollView. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (com.syletro.ttv.view.DTTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (com.syletro.ttv.view.DTWebView) bindings[4]
            );
        // The root is reached through scrollView, so its tag is cleared there now that mapBindings
        // has finished.
        this.scrollView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x1 and schedules the first pass, making hasPendingBindings true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, since 0x1 is the only bit this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every variableId is reported as accepted and nothing is
        // stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, and it makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
