package com.garlero.riseliving.di.module

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides

@Module
object UtilsModule {

    /**
     * The plain Context the repositories and the session take is the application itself, so it may be held
     * for the life of the app. (ApplicationContextModule binds only the qualified @ApplicationContext one.)
     */
    @Provides
    fun providesContext(application: Application): Context = application
}
