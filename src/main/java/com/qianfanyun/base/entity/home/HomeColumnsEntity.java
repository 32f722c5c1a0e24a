package com.qianfanyun.base.entity.home;

import java.io.Serializable;

/**
 * The channel tabs of a channel page (ChannelModuleEntity's ext).
 */
public class HomeColumnsEntity implements Serializable {
}
