/*
 * Builds the ViewModel factories that screens ask for, wiring each one to its repository and data
 * source in a single call. Repositories are obtained through each class's getInstance rather than
 * created directly. Most data sources are obtained the same way, but the guide and one-pass data
 * sources are newly built from the caller's Context on every call. The city-selection and content
 * factories take no dependencies. The object holds no state of its own, so these methods can be
 * called in any order.
 */
package com.brilatro.otherFeatures.injects

import android.content.Context

import com.brilatro.otherFeatures.data.guide.GuideDataSource
import com.brilatro.otherFeatures.data.guide.GuideRepository
import com.brilatro.otherFeatures.data.home.HomeDataSource
import com.brilatro.otherFeatures.data.home.HomeRepository
import com.brilatro.otherFeatures.data.onepass.OnePassDataSource
import com.brilatro.otherFeatures.data.onepass.OnePassRepository
import com.brilatro.otherFeatures.data.provider.ProviderDataSource
import com.brilatro.otherFeatures.data.provider.ProviderRepository
import com.brilatro.otherFeatures.data.referralprogram.ReferralProgramDataSource
import com.brilatro.otherFeatures.data.referralprogram.ReferralProgramRepository
import com.brilatro.otherFeatures.data.search.SearchDataSource
import com.brilatro.otherFeatures.data.search.SearchRepository
import com.brilatro.otherFeatures.data.wallet.WalletDataSource
import com.brilatro.otherFeatures.data.wallet.WalletRepository
import com.brilatro.otherFeatures.view.account.helpcenter.viewmodel.ContentViewModelFactory
import com.brilatro.otherFeatures.view.account.referralprogram.viewmodel.ReferralProgramVMFactory
import com.brilatro.otherFeatures.view.account.wallet.viewmodel.WalletViewModelFactory
import com.brilatro.otherFeatures.view.cityselection.viewmodel.CitySelectionViewModelFactory
import com.brilatro.otherFeatures.view.guide.viewModel.GuideViewModelFactory
import com.brilatro.otherFeatures.view.home.viewmodel.HomeViewModelFactory
import com.brilatro.otherFeatures.view.onepass.viewmodel.OnePassViewModelFactory
import com.brilatro.otherFeatures.view.providers.viewmodel.ProviderViewModelFactory
import com.brilatro.otherFeatures.view.search.viewModel.SearchViewModelFactory

object InjectorUtils {


    /**
     * The factory needs no repository, so each call returns a new, independent factory.
     */
    fun providesCitySelectionViewModelFactory(): CitySelectionViewModelFactory {
        return CitySelectionViewModelFactory()
    }

    fun provideGuideViewModelFactory(context: Context): GuideViewModelFactory {
        // Builds a fresh GuideDataSource from the given context on every call, unlike the data
        // sources fetched through getInstance below.
        val repository = GuideRepository.getInstance(GuideDataSource(context))
        return GuideViewModelFactory(repository)
    }

    fun provideHomeViewModelFactory(): HomeViewModelFactory {
        // The whole dependency tree is constructed right here, in one place
        val repository = HomeRepository.getInstance(HomeDataSource.getInstance())
        return HomeViewModelFactory(repository)
    }
    fun provideSearchViewModelFactory(): SearchViewModelFactory {
        // The whole dependency tree is constructed right here, in one place
        val repository = SearchRepository.getInstance(SearchDataSource.getInstance())
        return SearchViewModelFactory(repository)
    }

    fun provideProvidersViewModelFactory(): ProviderViewModelFactory {
        // The whole dependency tree is constructed right here, in one place
        val repository = ProviderRepository.getInstance(ProviderDataSource.getInstance())
        return ProviderViewModelFactory(repository)
    }

    fun provideWalletViewModelFactory(): WalletViewModelFactory {
        // The whole dependency tree is constructed right here, in one place
        val repository = WalletRepository.getInstance(WalletDataSource.getInstance())
        return WalletViewModelFactory(repository)
    }

    fun provideOnePassVMFactory(context: Context) : OnePassViewModelFactory {
        // Like the guide factory, this builds a new OnePassDataSource from the caller's context
        // each time.
        val repository = OnePassRepository.getInstance(OnePassDataSource(context))
        return OnePassViewModelFactory(repository)

    }

    fun provideContentVMFactory() : ContentViewModelFactory {
        return ContentViewModelFactory()
    }

    fun provideReferralVMFactory() : ReferralProgramVMFactory {
        // Unlike the other provider methods, this names the repository referralRepo.
        val referralRepo = ReferralProgramRepository.getInstance(ReferralProgramDataSource.getInstance())
        return ReferralProgramVMFactory(referralRepo)
    }
}
