package com.qianfanyun.base.entity.channel;

import java.io.Serializable;

/**
 * Who may see a channel's column.
 */
public class ChannelAuthEntity implements Serializable {
}
