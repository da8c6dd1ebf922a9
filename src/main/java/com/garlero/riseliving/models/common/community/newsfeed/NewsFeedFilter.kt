/*
 * Carries one news feed filter and sort choice. Every field defaults to empty or false, and only
 * `postFilter` may be null.
 */
package com.garlero.riseliving.models.common.community.newsfeed

class NewsFeedFilter(
    val filterType: String =  "",
    val filterName: String = "",
    val sortOrder: String = "",
    val sortField: String = "",
    val postFilter: String? = "",
    val startDate: String = "",
    val endDate: String = "",
    val isFilterVisible: Boolean = false
)
