package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A tab of a channel page (ChannelModuleEntity's ext).
 */
public class ColumnEditEntity implements Serializable {
}
