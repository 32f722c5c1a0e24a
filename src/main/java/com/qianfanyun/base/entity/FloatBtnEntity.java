package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * The floating button of a channel page (ChannelModuleEntity's ext).
 */
public class FloatBtnEntity implements Serializable {
}
