/*
 * Passes wallet requests to a WalletDataSource and returns each result to the caller, with the
 * repository itself acting as the listener the data source calls back. Each request method first
 * stores the caller's listener in one shared field and then starts the data-source call. When the
 * data source replies, the matching override forwards the result to whichever listener is stored
 * at that moment, which is the one from the most recent request. A single instance is shared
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
        walletDataSource.getWallet(this)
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
        walletDataSource.saveCard(brand, defaultPaymentGetWayId, this)
    }

    fun deleteCard(id: Int,
                   walletRepositoryListener: WalletRepositoryListener) {
        this.walletRepositoryListener = walletRepositoryListener
        walletDataSource.deleteCard(id, this)
    }

    fun userCards(walletRepositoryListener: WalletRepositoryListener) {
        this.walletRepositoryListener = walletRepositoryListener
        walletDataSource.userCards(this)
    }

    fun getRegistrationStatus(cardId: String, walletRepositoryListener: WalletRepositoryListener) {
        this.walletRepositoryListener = walletRepositoryListener
        walletDataSource.getRegistrationStatus(cardId,this)
    }

    fun defaultPaymentGateway(walletRepositoryListener: WalletRepositoryListener) {
        this.walletRepositoryListener = walletRepositoryListener
        walletDataSource.getDefaultPaymentGateway(this)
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
