package com.qianfanyun.base.entity.event.my;

/** Posted when the user's follow list changed (the follow lists reload). */
public class UpdateMyFollowEvent {
}
