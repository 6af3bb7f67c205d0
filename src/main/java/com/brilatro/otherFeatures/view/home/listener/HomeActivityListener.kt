/*
 * Host callbacks: switch tab by id and network type, refresh user, log out.
 */
package com.brilatro.otherFeatures.view.home.listener

interface HomeActivityListener {
    fun selectTab(id: Int, networkType:String?);
    fun updateUser();
    fun logout();
}
