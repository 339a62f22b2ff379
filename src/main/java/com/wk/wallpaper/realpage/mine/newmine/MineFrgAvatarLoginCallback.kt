/*
 * Login callback for a Boolean and a nullable Int that, whatever the values, has the fragment
 * refresh its user info.
 */
package com.wk.wallpaper.realpage.mine.newmine

import unnamed.StringDecryptor

class MineFrgAvatarLoginCallback(private val frg: MineFrg):(Boolean, Int?) -> Unit {

    override fun invoke(b: Boolean, i: Int?) {
        // Debug message is built but not emitted
        StringDecryptor.decrypt("")
        val message = StringDecryptor.decrypt("") + b + StringDecryptor.decrypt("") + i
        frg.refreshUserInfo()
    }
}
