package com.garlero.riseliving.di.component

/**
 * Implemented by App_HiltComponents.ApplicationC. It declares no provision methods: every screen gets its
 * dependencies through members injection of its Hilt base.
 */
interface AppComponent
