/*
 * Builds the bookings chain for Dagger: the API interface feeds the data source, and the data
 * source feeds the repository. None of the providers has a scope annotation, so each injection
 * site gets new instances.
 */
package com.brilatro.mybooking.di

import com.brilatro.core.data.api.ApiClient
import com.brilatro.mybooking.data.api.BookingsApi
import com.brilatro.mybooking.data.dataSource.BookingsDataSource
import com.brilatro.mybooking.data.dataSource.BookingsDataSourceImp
import com.brilatro.mybooking.data.repository.BookingsRepoImp
import com.brilatro.mybooking.domain.repository.BookingsRepo
import dagger.Module
import dagger.Provides

@Module
class BookingsModule {

    @Provides
    fun provideBookingsApi(): BookingsApi{
        // The API implementation is created from the single shared ApiClient.client.
        return ApiClient.client.create(BookingsApi::class.java)
    }

    @Provides
    fun provideBookingsDataSource(bookingsApi: BookingsApi): BookingsDataSource{
        return BookingsDataSourceImp(bookingsApi)
    }

    @Provides
    fun provideBookingsRepo(bookingsDataSource: BookingsDataSource): BookingsRepo {
        return BookingsRepoImp(bookingsDataSource)
    }
}
