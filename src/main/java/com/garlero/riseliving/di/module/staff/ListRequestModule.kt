package com.garlero.riseliving.di.module.staff

import dagger.Module

/**
 * Listed in App_HiltComponents.ApplicationC. It provides nothing yet: the repositories the app's screens use
 * come from RepositoryModule or from their own @Inject constructors.
 */
@Module
object ListRequestModule
