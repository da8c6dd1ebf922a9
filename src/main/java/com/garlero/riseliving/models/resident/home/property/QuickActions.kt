package com.garlero.riseliving.models.resident.home.property

import com.google.gson.annotations.SerializedName

/** A home quick-action tile of the property: a built-in action (slug) or a custom button opening link. */
class QuickActions {
    @SerializedName("slug")
    var slug: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("is_custom_quick_action_button")
    var isCustomQuickActionButton: Boolean? = null

    @SerializedName("link")
    var link: String? = null
}

class QuickActionsResponse {
    @SerializedName("data")
    var data: ArrayList<QuickActions>? = null
}
