/*
 * Tells Dagger how to build the app's shared objects from the application Context, in two chains:
 * the "my_pref" preferences feed PreferenceHelper and then DataProviderImp, and a
 * VcfContactImporter feeds KtorServer, which backs the DataTransferRepository. Providers marked
 * @Singleton are built once and shared, while the rest give a new object on every injection.
 */
package com.quametia.sync.module

import android.content.Context
import android.content.SharedPreferences

import com.quametia.sync.account.migration.ContactMigrationTask
import com.quametia.sync.account.migration.ContactsExporter
import com.quametia.sync.account.migration.VcfContactImporter
import com.quametia.sync.data.repository.DataProviderImp
import com.quametia.sync.data.repository.PreferenceHelper
import com.quametia.sync.ios.KtorServer
import com.quametia.sync.ios.data.DataTransferRepository
import com.quametia.sync.ios.data.DefaultDataTransferRepository
import com.quametia.sync.ios.network.NetworkMonitor
import com.quametia.sync.ui.WakeLockManager

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class ApplicationModule {
    /*
    * Provides instance of shared preference*/
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("my_pref", Context.MODE_PRIVATE)

    /*Provides instance of PreferenceHelper*/
    @Provides
    @Singleton
    fun providePreferenceHelper(sharedPreferences: SharedPreferences): PreferenceHelper {
        return PreferenceHelper(sharedPreferences)
    }

    /*
    * Provides DataProviderImp
    * Injects PreferenceHelper into DataProviderImp
    * Telling dagger how to create a DataProviderImp object and what it's dependecies are
    * Use of DI is decoupled from the main class
    * */
    @Provides
    @Singleton
    fun provideDataProviderImp(preferenceHelper: PreferenceHelper): DataProviderImp {
        return DataProviderImp(preferenceHelper)
    }

    /**
     * KtorServer is a singleton, so the VcfContactImporter it receives here is the only importer
     * it ever holds, even though that importer is unscoped.
     */
    @Provides
    @Singleton
    fun provideKtorServer(@ApplicationContext context: Context, vcfContactImporter: VcfContactImporter): KtorServer {
        return KtorServer(context, vcfContactImporter)
    }

    @Provides
    @Singleton
    fun provideDataTransferRepository(ktorServer: KtorServer): DataTransferRepository {
        // Callers depend only on the DataTransferRepository interface, and every one of them
        // shares the single KtorServer through this implementation.
        return DefaultDataTransferRepository(ktorServer)
    }

    @Provides
    fun provideContactMigrationTask(@ApplicationContext context: Context): ContactMigrationTask{
        return ContactMigrationTask(context)
    }

    @Provides
    fun provideVcfContactImporter(@ApplicationContext context: Context): VcfContactImporter{
        return VcfContactImporter(context)
    }

    @Provides
    fun provideContactExporter(@ApplicationContext context: Context): ContactsExporter {
        return ContactsExporter(context)
    }
    /**
     * Unscoped, so each injection gets a separate WakeLockManager; a wake lock acquired through
     * one instance can only be released through that same instance, because each keeps its own
     * wakeLock field.
     */
    @Provides
    fun provideWakeLockManager(@ApplicationContext context: Context):WakeLockManager{
        return WakeLockManager(context)
    }
    @Provides
    fun provideNetworkMonitor(@ApplicationContext context: Context): NetworkMonitor{
        return NetworkMonitor(context)
    }
}
