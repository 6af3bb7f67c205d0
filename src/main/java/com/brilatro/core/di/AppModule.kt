/*
 * Dagger module supplying app-wide singletons built from one another. The application context
 * feeds a Preferences DataStore saver, which combines with a Gson string converter to build the
 * LocalStore. LanguageUtils then takes the context and that store. Dagger matches these by
 * parameter type, so each provider runs only after the ones it depends on.
 */
package com.brilatro.core.di

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.brilatro.application.BrilaTroApplication
import com.brilatro.utils.LanguageUtils
import com.brilatro.utils.localstore.DatastoreSaver
import com.brilatro.utils.localstore.GsonConverter
import com.brilatro.utils.localstore.KeyValueSaver
import com.brilatro.utils.localstore.LocalStore
import com.brilatro.utils.localstore.StringConverter
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AppModule{

	@Provides
	@Singleton
	fun provideContext(): Context{
		return BrilaTroApplication.context
	}

	@Provides
	@Singleton
	fun provideStringConverter(): StringConverter{
		return GsonConverter(Gson())
	}

	@Provides
	@Singleton
	fun provideKeyValueSaver(context: Context): KeyValueSaver{
		return DatastoreSaver(
			dataStore = PreferenceDataStoreFactory.create(
				produceFile = { context.preferencesDataStoreFile("com.brilatro.SHARED_PREFS_NAME") }
			)
		)
	}

	@Provides
	@Singleton
	fun provideLocaleStore(stringConverter: StringConverter, keyValueSaver: KeyValueSaver):LocalStore{
		return LocalStore(
			keyValueSaver = keyValueSaver,
			stringConverter = stringConverter
		)
	}

	@Provides
	@Singleton
	fun provideLangUtil(context: Context, localStore: LocalStore):LanguageUtils{
		return LanguageUtils(context = context, datastore = localStore)
	}


}
