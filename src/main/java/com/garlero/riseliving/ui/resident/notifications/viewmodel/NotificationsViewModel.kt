package com.garlero.riseliving.ui.resident.notifications.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through NotificationsViewModel_HiltModule; no screen of the app uses it yet.
 */
class NotificationsViewModel : ViewModel()
