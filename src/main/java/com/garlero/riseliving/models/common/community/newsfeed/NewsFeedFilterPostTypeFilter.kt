/*
 * One post type option; only `isChecked` can change after construction.
 */
package com.garlero.riseliving.models.common.community.newsfeed

class NewsFeedFilterPostTypeFilter(
    val filterName: String = "",
    val filterValue: String = "",
    var isChecked: Boolean = false
)
