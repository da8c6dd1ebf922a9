package com.garlero.riseliving.di.component

/**
 * Implemented by App_HiltComponents.ApplicationC next to AppComponent. It declares no provision methods.
 */
interface AppResidentComponent
