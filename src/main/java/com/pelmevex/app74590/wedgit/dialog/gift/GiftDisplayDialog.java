/*
 * Small toast-style dialog showing a sender's avatar and name, the gift name and cover, and the
 * count. setData must be called before show, because initData reads the entity when the view is
 * built and setDialogAttributes reads stackIndex to offset the window. The window neither takes
 * focus nor blocks touches outside it, so the screen behind keeps working while it is shown.
 */
package com.pelmevex.app74590.wedgit.dialog.gift;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.base.BaseDialog;
import com.pelmevex.app74590.entity.gift.GiftDisplayEntity;
import com.wangjing.utilslibrary.AbiUtils;
import imageloader.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

public class GiftDisplayDialog extends BaseDialog {

    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;

    @BindView(R.id.sdv_gift_cover)
    SimpleDraweeView sdvGiftCover;

    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;

    private GiftDisplayEntity displayEntity;

    /**
     * Slot in a vertical stack; slot 0 sits at the left-centre anchor with no vertical offset.
     */
    private int stackIndex = 0;

    @Override
    protected int getLayoutId()
    {
        return R.layout.layout_gift_toast;
    }

    @Override
    protected void initData()
    {
        // Without setData the views keep their layout defaults.
        if (displayEntity != null) {
            ImageLoader.display(sdvAvatar, Uri.parse(displayEntity.getAvatar()));
            tvUserName.setText(displayEntity.getUserName());
            // The localized send_gift text is prefixed to the gift name.
            tvGiftName.setText(getString(R.string.send_gift) + displayEntity.getGiftName());
            sdvGiftCover.setImageURI(Uri.parse(displayEntity.getGiftCover()));
            // A count of 3 is shown as ×3.
            tvGiftNum.setText("×" + displayEntity.getGiftCount());

        }
    }

    @Override
    protected void setDialogAttributes(Dialog dialog)
    {
        // Assigned rather than OR-ed in, so these two flags replace the window's earlier flags.
        dialog.getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        dialog.getWindow().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // x sits 15dp from the left, and y adds 55dp per stack slot, so slot 2 sits 110dp below
        // slot 0.
        dialog.getWindow().getAttributes().x = AbiUtils.dpToPx(getContext(), 15f);
        // stacked toasts are placed one below the other
        dialog.getWindow().getAttributes().y = AbiUtils.dpToPx(getContext(), 55f) * stackIndex;
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.getWindow().setWindowAnimations(R.style.anim_left_toast);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    public void setData(GiftDisplayEntity entity, int stackIndex) {
        displayEntity = entity;
        this.stackIndex = stackIndex;
    }

    /**
     * Commits only when the fragment is not yet added, so repeated calls on a shown instance do
     * nothing.
     */
    public void show(FragmentManager fragmentManager) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (!isAdded()) {
            ft.add(this, getClass().getSimpleName());
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
    }

    /**
     * Removes the fragment through a transaction and does nothing when detached or not added.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null)
        {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isAdded()) {
                ft.remove(this);
                ft.commitAllowingStateLoss();
            }
        }
    }

}
