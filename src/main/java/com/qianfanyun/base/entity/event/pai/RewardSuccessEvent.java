package com.qianfanyun.base.entity.event.pai;

/** A payment (a reward or a dating privilege) went through. */
public class RewardSuccessEvent {
    private int resultCode;
    private int rewardId;

    public RewardSuccessEvent() {
    }

    /** resultCode 9000: paid; rewardId: the reward that was paid. */
    public RewardSuccessEvent(int resultCode, int rewardId) {
        this.resultCode = resultCode;
        this.rewardId = rewardId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getRewardId() {
        return rewardId;
    }
}
