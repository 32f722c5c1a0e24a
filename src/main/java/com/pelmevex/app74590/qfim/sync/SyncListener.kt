/*
 * Callback that tells the caller whether a sync run succeeded.
 */
package com.pelmevex.app74590.qfim.sync

interface SyncListener {
    fun onSyncFinished(isSuccess: Boolean)
}
