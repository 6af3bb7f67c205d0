/*
 * Bindings that the view-model component hands to view models: the permissions manager, built
 * on the Context that AppModule provides.
 */
package com.brilatro.core.di

import android.content.Context
import com.brilatro.core.permissions.AndroidPermissionsManager
import com.brilatro.core.permissions.PermissionsManager
import dagger.Module
import dagger.Provides

@Module
object ViewModelModule {

	@Provides
	fun providePermissionsManager(context: Context): PermissionsManager {
		return AndroidPermissionsManager(context)
	}
}
