/*
 * Binds DispatcherProvider to a DefaultDispatcherProvider in the app-wide Hilt component;
 * @Singleton makes every injection site share that one instance.
 */
package com.elsadex.instaxbo19.evocinema.di.module

import com.elsadex.instaxbo19.evocinema.utility.network.DefaultDispatcherProvider
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule {
    @Provides
    @Singleton
    fun provideDispatcher(): DispatcherProvider = DefaultDispatcherProvider()
}
