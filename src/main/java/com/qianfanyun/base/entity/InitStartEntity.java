package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Start data returned by the start call; bundled with the ad modules in StartMultiEntity.
 */
public class InitStartEntity implements Serializable {
}
