package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * An entrance of the skin config, held by EntranceEntity.
 */
public class Entrance implements Serializable {
}
