package com.pelmevex.app74590.util

import com.tencent.mmkv.MMKV

/**
 * Young-mode state kept beside the password that the young-mode screens store.
 */
object YoungModeManager {
    /** Called after a password is stored: the time of the last change is kept with it. */
    @JvmStatic
    fun onPasswordSaved() {
        MMKV.defaultMMKV().putLong("young_mode_password_time", System.currentTimeMillis())
    }
}
