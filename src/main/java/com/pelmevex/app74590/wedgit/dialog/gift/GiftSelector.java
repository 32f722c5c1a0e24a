package com.pelmevex.app74590.wedgit.dialog.gift;

import android.util.SparseArray;

import com.pelmevex.app74590.entity.gift.GiftDialogEntity;

/**
 * The gift dialog's selection, shared by the dialog and its gift pages: the selected gift and how many
 * of it are given (1 when a gift is selected). Listeners hear of the selection (each under its own key:
 * the dialog, each page) and of the count.
 */
public class GiftSelector {
    private static final GiftSelector INSTANCE = new GiftSelector();

    public interface CountListener {
        void onCountChanged(int num);

        void onCountZero();
    }

    public interface GiftSelectListener {
        void onGiftSelected(GiftDialogEntity gift);

        void onSelectCleared();
    }

    private final SparseArray<GiftSelectListener> selectListeners = new SparseArray<>();
    private CountListener countListener;
    private GiftDialogEntity selectedGift;
    private int count;

    public static GiftSelector getInstance() {
        return INSTANCE;
    }

    public void setCountListener(CountListener listener) {
        countListener = listener;
    }

    public void setSelectListener(int key, GiftSelectListener listener) {
        selectListeners.put(key, listener);
    }

    /** Selects the gift, one of it; null clears the selection. */
    public void selectGift(GiftDialogEntity gift) {
        selectedGift = gift;
        count = gift == null ? 0 : 1;
        for (int i = 0; i < selectListeners.size(); i++) {
            if (gift == null) {
                selectListeners.valueAt(i).onSelectCleared();
            } else {
                selectListeners.valueAt(i).onGiftSelected(gift);
            }
        }
        notifyCount();
    }

    public GiftDialogEntity getSelectedGift() {
        return selectedGift;
    }

    public int getCount() {
        return count;
    }

    public void add() {
        if (selectedGift != null) {
            count++;
            notifyCount();
        }
    }

    public void reduce() {
        if (count > 1) {
            count--;
            notifyCount();
        }
    }

    /** Forgets the selection, the count and the listeners (the dialog was closed). */
    public void clear() {
        selectedGift = null;
        count = 0;
        selectListeners.clear();
        countListener = null;
    }

    private void notifyCount() {
        if (countListener == null) {
            return;
        }
        if (count == 0) {
            countListener.onCountZero();
        } else {
            countListener.onCountChanged(count);
        }
    }
}
