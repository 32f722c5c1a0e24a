/*
 * Keeps the title text and the three tap listeners in step with the bound view model and
 * BackHandler, in the manner of generated data binding. Setters and LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears those bits and redoes
 * only the affected views.
 */
package com.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.binding.xiaoetong.XiaoEViewModel;
import com.pelmevex.app74590.R;

import handler.BackHandler;

/** The bindings of activity_xiao_e_tong, shaped like the generated ones. */
public class ActivityXiaoETongBindingImpl extends ActivityXiaoETongBinding {
    private static final long DIRTY_TITLE = 0x1L, DIRTY_HANDLER = 0x2L, DIRTY_MODEL = 0x4L;
    /**
     * Starting at -1 sets every bit, so bindings count as pending even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ActivityXiaoETongBindingImpl(@Nullable Object bindingComponent, View root) {
        // A localFieldCount of 1 reserves one observed slot, field 0, which is used for the view
        // model's title LiveData.
        super(bindingComponent, root, 1, root.findViewById(R.id.iv_back), root.findViewById(R.id.iv_close),
                root.findViewById(R.id.iv_share), (TextView) root.findViewById(R.id.tv_title),
                (FrameLayout) root.findViewById(R.id.web_container));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = DIRTY_TITLE | DIRTY_HANDLER | DIRTY_MODEL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model can be set by variable id; the back handler must be set through
        // setBackHandler.
        if (variableId == VARIABLE_VIEW_MODEL) {
            setViewModel((XiaoEViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBackHandler(@Nullable BackHandler backHandler) {
        mBackHandler = backHandler;
        synchronized (this) {
            mDirtyFlags |= DIRTY_HANDLER;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable XiaoEViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= DIRTY_MODEL;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // The only observed field is the title LiveData, so any change just marks the title
            // dirty; returning true makes the base class request a rebind.
            mDirtyFlags |= DIRTY_TITLE;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during
            // binding sets new bits for the next pass instead of being lost.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirty & DIRTY_MODEL) != 0) {
            // A new view model moves the observation to its title LiveData, or drops it when the
            // model is null, so later title changes are heard.
            updateLiveDataRegistration(0, mViewModel == null ? null : mViewModel.getTitle());
        }
        if ((dirty & (DIRTY_MODEL | DIRTY_TITLE)) != 0) {
            tvTitle.setText(mViewModel == null ? null : mViewModel.getTitle().getValue());
        }
        if ((dirty & DIRTY_HANDLER) != 0) {
            final BackHandler handler = mBackHandler;
            // A null handler clears all three listeners. The handler is copied to a local first,
            // so each lambda keeps the handler that was current at bind time.
            ivBack.setOnClickListener(handler == null ? null : v -> handler.clickBack());
            ivClose.setOnClickListener(handler == null ? null : v -> handler.clickClose());
            ivShare.setOnClickListener(handler == null ? null : v -> handler.clickShare());
        }
    }
}
