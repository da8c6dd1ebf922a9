/*
 * Gson maps the home-check JSON into plain nested classes with no Realm base, so each response is
 * a fresh in-memory object. HomeCheckData groups the user, property, settings, features and
 * services under data, while UserProfile and PropertyInfo describe the first two. Object and text
 * fields are nullable, while the primitive flags and the count fall back to false or 0 when the
 * JSON omits them.
 */
package com.garlero.riseliving.models.resident.common

import com.garlero.riseliving.models.resident.home.property.PropertyFeature
import com.garlero.riseliving.models.resident.home.property.PropertyService
import com.garlero.riseliving.models.resident.home.property.PropertySettings
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The home check: the signed-in user's profile, their property with its features, the services the
 * user may use and the community settings, and the unread notification count. The app saves it in
 * the session (DataManager) and the local store (DBHelper) at start and on each return to home.
 */
class HomeCheckResponse {
    @SerializedName("data")
    @Expose
    var data: HomeCheckData? = null

    class HomeCheckData {
        @SerializedName("user")
        @Expose
        var user: UserProfile? = null

        @SerializedName("property")
        @Expose
        var property: PropertyInfo? = null

        @SerializedName("settings")
        @Expose
        var settings: PropertySettings? = null

        @SerializedName("features")
        @Expose
        var features: List<PropertyFeature>? = null

        @SerializedName("services")
        @Expose
        var services: List<PropertyService>? = null

        /**
         * A missing count reads as 0, the same as no unread notifications.
         */
        @SerializedName("unread_notifications_count")
        @Expose
        var unreadNotificationsCount: Int = 0
    }

    class UserProfile {
        @SerializedName("_id")
        @Expose
        var id: String? = null

        @SerializedName("user_type_id")
        @Expose
        var userTypeId: String? = null

        @SerializedName("user_display_name")
        @Expose
        var userDisplayName: String? = null

        @SerializedName("profile_img")
        @Expose
        var profileImg: String? = null

        @SerializedName("symbol_name")
        @Expose
        var symbolName: String? = null

        @SerializedName("units_id")
        @Expose
        var unitsId: String? = null

        /**
         * Both role flags are primitive, so a missing key means false rather than unknown.
         */
        @SerializedName("is_super_staff")
        @Expose
        var isSuperStaff: Boolean = false

        @SerializedName("is_work_order_manager")
        @Expose
        var isWorkOrderManager: Boolean = false
    }

    class PropertyInfo {
        @SerializedName("_id")
        @Expose
        var id: String? = null

        @SerializedName("name")
        @Expose
        var name: String? = null

        @SerializedName("timezone")
        @Expose
        var timezone: String? = null

        /**
         * Null when the property sends no keep-alive value, which differs from 0.
         */
        @SerializedName("marketplace_keepalive")
        @Expose
        var marketplaceKeepalive: Int? = null

        @SerializedName("concierge_header_text")
        @Expose
        var conciergeHeaderText: String? = null

        /**
         * Boxed, unlike isCustomPaymentEnable, so beacon support has three states: true, false and
         * not sent.
         */
        @SerializedName("is_beacon_enable")
        @Expose
        var isBeaconEnable: Boolean? = null

        @SerializedName("is_custom_payment_enable")
        @Expose
        var isCustomPaymentEnable: Boolean = false

        /**
         * Read together with isCustomPaymentEnable; nothing here requires a url when the flag is
         * true.
         */
        @SerializedName("custom_payment_url")
        @Expose
        var customPaymentUrl: String? = null

        @SerializedName("reservation_title")
        @Expose
        var reservationTitle: String? = null
    }
}
