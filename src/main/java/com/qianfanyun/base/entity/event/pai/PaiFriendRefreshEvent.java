package com.qianfanyun.base.entity.event.pai;

/** The dating lists reload (a profile changed). */
public class PaiFriendRefreshEvent {
}
