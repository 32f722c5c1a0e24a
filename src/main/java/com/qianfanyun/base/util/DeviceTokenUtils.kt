package com.qianfanyun.base.util

import com.tencent.mmkv.MMKV

/**
 * The push identities of this device: the push service's device token and the UMID, kept in MMKV
 * ("device_token", "umid") when the push service reports them; empty until then.
 */
object DeviceTokenUtils {
    @JvmStatic
    fun getDeviceToken(): String = MMKV.defaultMMKV().decodeString("device_token", "") ?: ""

    @JvmStatic
    fun getUmid(): String = MMKV.defaultMMKV().decodeString("umid", "") ?: ""

    fun getToken(): String = getDeviceToken()
}
