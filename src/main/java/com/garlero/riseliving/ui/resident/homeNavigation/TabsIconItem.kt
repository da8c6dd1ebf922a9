/*
 * Holds two drawable resource ids, activeIcon and inActiveIcon, for one tab.
 */
package com.garlero.riseliving.ui.resident.homeNavigation

import androidx.annotation.DrawableRes

data class TabsIconItem(@DrawableRes val activeIcon: Int, @DrawableRes val inActiveIcon: Int)
