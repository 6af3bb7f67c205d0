/*
 * Passes wallet requests to a WalletDataSource and returns each result to the caller, with the
 * caller's own listener handed to the data source for each call. Each request method first
 * stores the caller's listener in one shared field and then starts the data-source call. When the
 * data source replies, the result goes to the listener passed with that request. A single instance is shared
 * through getInstance.
 */
package com.brilatro.otherFeatures.data.wallet

class WalletRepository(
        private val walletDataSource: WalletDataSource
) : WalletRepositoryListener {

    /**
     * Written by every request method and read by every callback. It stays null until the first
     * request, and while it is null the safe call drops any result.
     */
    private var walletRepositoryListener: WalletRepositoryListener? = null

    fun getWallet(walletRepositoryListener: WalletRepositoryListener) {
        this.walletRepositoryListener = walletRepositoryListener
        walletDataSource.getWallet(walletRepositoryListener)
    }

    override fun wallet(result: Any?) {
        walletRepositoryListener?.wallet(result)
    }

    override fun savedCard(result: Any?) {
        walletRepositoryListener?.savedCard(result)
    }

    override fun deleteCard(result: Any?) {
        walletRepositoryListener?.deleteCard(result)
    }

    override fun userCards(result: Any?) {
        walletRepositoryListener?.userCards(result)
    }

    override fun cardRegistrationStatus(result: Any?) {
        walletRepositoryListener?.cardRegistrationStatus(result)
    }

    override fun defaultPaymentGateway(result: Any?) {
        walletRepositoryListener?.defaultPaymentGateway(result)
    }

    fun saveCard(
            brand: String,
            defaultPaymentGetWayId: Int?,
            walletRepositoryListener: WalletRepositoryListener
    ) {
        this.walletRepositoryListener = walletRepositoryListener
        walletDataSource.saveCard(brand, defaultPaymentGetWayId, walletRepositoryListener)
    }

    fun deleteCard(id: Int,
                   walletRepositoryListener: WalletRepositoryListener) {
        this.walletRepositoryListener = walletRepositoryListener
        walletDataSource.deleteCard(id, walletRepositoryListener)
    }

    fun userCards(walletRepositoryListener: WalletRepositoryListener) {
        this.walletRepositoryListener = walletRepositoryListener
        walletDataSource.userCards(walletRepositoryListener)
    }

    fun getRegistrationStatus(cardId: String, walletRepositoryListener: WalletRepositoryListener) {
        this.walletRepositoryListener = walletRepositoryListener
        walletDataSource.getRegistrationStatus(cardId, walletRepositoryListener)
    }

    fun defaultPaymentGateway(walletRepositoryListener: WalletRepositoryListener) {
        this.walletRepositoryListener = walletRepositoryListener
        walletDataSource.getDefaultPaymentGateway(walletRepositoryListener)
    }

    companion object {
        @Volatile
        private var instance: WalletRepository? = null

        /**
         * Uses double-checked locking. The volatile read skips the lock once an instance exists,
         * and the second check inside synchronized keeps two racing threads from each creating
         * one. Once an instance exists, later calls ignore their dataSource argument and return
         * the first instance.
         */
        fun getInstance(dataSource: WalletDataSource) =
                instance ?: synchronized(this) {
                    instance ?: WalletRepository(dataSource).also { instance = it }
                }
    }
}
