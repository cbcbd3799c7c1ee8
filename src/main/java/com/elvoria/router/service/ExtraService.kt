/*
 * Declares close, plugin-install and install hooks that take an ad id and extra info.
 */
package com.elvoria.router.service

interface ExtraService {
    companion object{
        const val END_CARD = 0;
        const val CLICK = 1;
    }

    fun tryAddClose(extInfo: String, pAdid: String): Boolean
    fun tryInstallPlugin()
    fun tryInstall(pExtInfo: String, pAdid: String, pType: Int, pAdType: Int)
}
