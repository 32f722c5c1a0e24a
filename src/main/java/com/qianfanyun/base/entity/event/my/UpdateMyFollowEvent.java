package com.qianfanyun.base.entity.event.my;

/** Asks the signed-in user's follow and fan lists to reload. */
public class UpdateMyFollowEvent {
}
