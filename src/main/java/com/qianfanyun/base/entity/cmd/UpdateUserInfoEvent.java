package com.qianfanyun.base.entity.cmd;

/**
 * Posted when the logged-in user's information changed.
 */
public class UpdateUserInfoEvent {
}
