package com.qianfanyun.base.entity.event;

/**
 * Posted when the user logged out.
 */
public class LoginOutEvent {
}
