package com.qianfanyun.base.entity.event.pai;

/** A payment (a reward or a dating privilege) went through. */
public class RewardSuccessEvent {
}
