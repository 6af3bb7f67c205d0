/*
 * Stand-in for the Crisp chat SDK (im.crisp.client), written for this build from the app's
 * callers; the SDK is not served by any registry reachable here and its chat service is not
 * reachable either. Crisp keeps what the app configures (website id, the user's email, nickname,
 * phone, avatar and token id) until resetChatSession clears the user's part.
 */
package im.crisp.client

import android.content.Context

object Crisp {
    var websiteId: String? = null
        private set
    var userEmail: String? = null
        private set
    var userNickname: String? = null
        private set
    var userPhone: String? = null
        private set
    var userAvatar: String? = null
        private set
    var tokenId: String? = null
        private set

    @JvmStatic
    fun configure(context: Context, websiteId: String) {
        this.websiteId = websiteId
    }

    @JvmStatic
    fun setUserEmail(email: String) {
        userEmail = email
    }

    @JvmStatic
    fun setUserNickname(nickname: String) {
        userNickname = nickname
    }

    @JvmStatic
    fun setUserPhone(phone: String) {
        userPhone = phone
    }

    @JvmStatic
    fun setUserAvatar(avatar: String) {
        userAvatar = avatar
    }

    @JvmStatic
    fun setTokenID(tokenId: String?) {
        this.tokenId = tokenId
    }

    @JvmStatic
    fun resetChatSession(context: Context) {
        userEmail = null
        userNickname = null
        userPhone = null
        userAvatar = null
        tokenId = null
    }
}
