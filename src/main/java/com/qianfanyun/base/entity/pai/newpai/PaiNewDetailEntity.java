package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;

/**
 * The detail of a pai post, held by CustomPostEntity.
 */
public class PaiNewDetailEntity implements Serializable {
}
