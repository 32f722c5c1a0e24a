package com.qianfanyun.base.wedgit.share;

/** What the share sheet's entries ask of the screen showing it; each does nothing unless overridden. */
public class ShareActionListener {
    public void onRefresh() {
    }

    public void onLikeToggle() {
    }

    /** The jump-to-page entry. */
    public void onFinish() {
    }

    public void onBack() {
    }

    public void onPageIndexChanged(int page) {
    }

    /** The poster entry. */
    public void onPageLoad() {
    }

    public void onWebLoadProgress(int progress) {
    }

    public void onCollectChanged(int collectState) {
    }

    /** The blacklist entry, for a user not on the blacklist. */
    public void onAddBlacklistClick() {
    }

    /** The blacklist entry, for a user on the blacklist. */
    public void onRemoveBlacklistClick() {
    }

    /** The remove-fan entry. */
    public void onRemoveFanClick() {
    }
}
