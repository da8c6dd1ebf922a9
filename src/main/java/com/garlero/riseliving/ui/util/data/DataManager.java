package com.garlero.riseliving.ui.util.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlero.riseliving.di.module.NetworkModule;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The session: the signed-in user, their type (resident or staff), their property and its time zone,
 * and the counters and flags the screens read, kept in SharedPreferences so they outlive the
 * process. Sign-in itself is not part of the app: a session exists once setUserId and
 * setUserTypeId have been called (by the sign-in flow, a test or the start command). The home
 * check (BaseServerDataHelper.getHomeCheckAndSave) refreshes the rest.
 *
 * Listed as a module of the application component; its one binding is the application-wide
 * instance.
 */
@Module
public class DataManager {

    /** userTypeId of a resident; every other type is staff. */
    public static final String USER_TYPE_RESIDENT = "4";

    static final String PREFS_NAME = "session";

    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_TYPE_ID = "user_type_id";
    private static final String KEY_IS_SUPER_STAFF = "is_super_staff";
    private static final String KEY_IS_WORK_ORDER_MANAGER = "is_work_order_manager";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_SYMBOL_NAME = "symbol_name";
    private static final String KEY_UNITS_ID = "units_id";
    private static final String KEY_PROPERTY_ID = "property_id";
    private static final String KEY_PROPERTY_NAME = "property_name";
    private static final String KEY_PROPERTY_TIMEZONE = "property_timezone";
    private static final String KEY_MARKETPLACE_KEEPALIVE = "marketplace_keepalive";
    private static final String KEY_CONCIERGE_HEADER_TEXT = "concierge_header_text";
    private static final String KEY_UNREAD_NOTIFICATIONS_RESIDENT = "total_unread_notifications_count_resident";
    private static final String KEY_IS_BEACON_ENABLE = "is_beacon_enable";
    private static final String KEY_IS_CUSTOM_PAYMENT_ENABLE = "is_custom_payment_enable";
    private static final String KEY_CUSTOM_PAYMENT_URL = "custom_payment_url";
    private static final String KEY_RESERVATION_TITLE = "reservation_title";
    private static final String KEY_RESIDENT_USERS_LOADING = "is_resident_users_loading";
    private static final String KEY_RESIDENT_USERS_LOADED = "is_resident_users_loaded";
    private static final String KEY_RESIDENT_LOADING_CURRENT_PAGE = "resident_loading_current_page";

    private final Context context;
    private final SharedPreferences prefs;

    public DataManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    static DataManager provideDataManager(Context context) {
        return new DataManager(context);
    }

    // region session

    /** True once a user is signed in. */
    public boolean isLoggedIn() {
        String userId = getUserId();
        return userId != null && !userId.isEmpty() && getUserTypeId() != null;
    }

    /** Signs the user out: forgets every value of the session. */
    public void clearSession() {
        prefs.edit().clear().apply();
    }

    public String getUserId() {
        return prefs.getString(KEY_USER_ID, null);
    }

    public void setUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    public String getUserTypeId() {
        return prefs.getString(KEY_USER_TYPE_ID, null);
    }

    public void setUserTypeId(String userTypeId) {
        putString(KEY_USER_TYPE_ID, userTypeId);
    }

    public boolean isResident() {
        return USER_TYPE_RESIDENT.equals(getUserTypeId());
    }

    public boolean isSuperStaff() {
        return prefs.getBoolean(KEY_IS_SUPER_STAFF, false);
    }

    public void setSuperStaff(boolean superStaff) {
        prefs.edit().putBoolean(KEY_IS_SUPER_STAFF, superStaff).apply();
    }

    /** A staff user who may take over tasks assigned to others. */
    public boolean isWorkOrderManager() {
        return prefs.getBoolean(KEY_IS_WORK_ORDER_MANAGER, false);
    }

    public void setWorkOrderManager(boolean workOrderManager) {
        prefs.edit().putBoolean(KEY_IS_WORK_ORDER_MANAGER, workOrderManager).apply();
    }

    public String getUserName() {
        return prefs.getString(KEY_USER_NAME, null);
    }

    public void setUserName(String userName) {
        putString(KEY_USER_NAME, userName);
    }

    public String getAvatar() {
        return prefs.getString(KEY_AVATAR, null);
    }

    public void setAvatar(String avatar) {
        putString(KEY_AVATAR, avatar);
    }

    public String getSymbolName() {
        return prefs.getString(KEY_SYMBOL_NAME, null);
    }

    public void setSymbolName(String symbolName) {
        putString(KEY_SYMBOL_NAME, symbolName);
    }

    public String getUnitsId() {
        return prefs.getString(KEY_UNITS_ID, null);
    }

    public void setUnitsId(String unitsId) {
        putString(KEY_UNITS_ID, unitsId);
    }

    // endregion

    // region property

    public String getPropertyId() {
        return prefs.getString(KEY_PROPERTY_ID, null);
    }

    public void setPropertyId(String propertyId) {
        putString(KEY_PROPERTY_ID, propertyId);
    }

    public String getPropertyName() {
        return prefs.getString(KEY_PROPERTY_NAME, null);
    }

    public void setPropertyName(String propertyName) {
        putString(KEY_PROPERTY_NAME, propertyName);
    }

    /** The property's time zone id, e.g. "America/New_York". */
    public String getPropertyTimezone() {
        return prefs.getString(KEY_PROPERTY_TIMEZONE, null);
    }

    public void setPropertyTimezone(String propertyTimezone) {
        putString(KEY_PROPERTY_TIMEZONE, propertyTimezone);
    }

    /** Days a marketplace listing stays up, or null when the property sets none. */
    public Integer getMarketplaceKeepalive() {
        return prefs.contains(KEY_MARKETPLACE_KEEPALIVE) ? prefs.getInt(KEY_MARKETPLACE_KEEPALIVE, 0) : null;
    }

    public void setMarketplaceKeepalive(Integer days) {
        if (days == null) {
            prefs.edit().remove(KEY_MARKETPLACE_KEEPALIVE).apply();
        } else {
            prefs.edit().putInt(KEY_MARKETPLACE_KEEPALIVE, days).apply();
        }
    }

    public String getConciergeHeaderText() {
        return prefs.getString(KEY_CONCIERGE_HEADER_TEXT, null);
    }

    public void setConciergeHeaderText(String conciergeHeaderText) {
        putString(KEY_CONCIERGE_HEADER_TEXT, conciergeHeaderText);
    }

    /** Null when the property did not say. */
    public Boolean isBeaconEnable() {
        return prefs.contains(KEY_IS_BEACON_ENABLE) ? prefs.getBoolean(KEY_IS_BEACON_ENABLE, false) : null;
    }

    public void setBeaconEnable(Boolean beaconEnable) {
        if (beaconEnable == null) {
            prefs.edit().remove(KEY_IS_BEACON_ENABLE).apply();
        } else {
            prefs.edit().putBoolean(KEY_IS_BEACON_ENABLE, beaconEnable).apply();
        }
    }

    public boolean isCustomPaymentEnable() {
        return prefs.getBoolean(KEY_IS_CUSTOM_PAYMENT_ENABLE, false);
    }

    public void setCustomPaymentEnable(boolean customPaymentEnable) {
        prefs.edit().putBoolean(KEY_IS_CUSTOM_PAYMENT_ENABLE, customPaymentEnable).apply();
    }

    public String getCustomPaymentUrl() {
        return prefs.getString(KEY_CUSTOM_PAYMENT_URL, null);
    }

    public void setCustomPaymentUrl(String customPaymentUrl) {
        putString(KEY_CUSTOM_PAYMENT_URL, customPaymentUrl);
    }

    public String getReservationTitle() {
        return prefs.getString(KEY_RESERVATION_TITLE, null);
    }

    public void setReservationTitle(String reservationTitle) {
        putString(KEY_RESERVATION_TITLE, reservationTitle);
    }

    /** The server's base URL, which relative image and file paths are appended to; null when none is set. */
    public String getBaseUrl() {
        return NetworkModule.INSTANCE.getBaseUrl(context);
    }

    // endregion

    // region counters and flags

    public int getTotalUnreadNotificationsCountResident() {
        return prefs.getInt(KEY_UNREAD_NOTIFICATIONS_RESIDENT, 0);
    }

    public void setTotalUnreadNotificationsCountResident(int count) {
        prefs.edit().putInt(KEY_UNREAD_NOTIFICATIONS_RESIDENT, count).apply();
    }

    /** True while the property's resident contacts are being downloaded (BaseServerDataHelper). */
    public boolean isResidentUsersLoading() {
        return prefs.getBoolean(KEY_RESIDENT_USERS_LOADING, false);
    }

    public void setResidentUsersLoading(boolean loading) {
        prefs.edit().putBoolean(KEY_RESIDENT_USERS_LOADING, loading).apply();
    }

    /** True once every page of the resident contacts is in the local store. */
    public boolean isResidentUsersLoaded() {
        return prefs.getBoolean(KEY_RESIDENT_USERS_LOADED, false);
    }

    public void setResidentUsersLoaded(boolean loaded) {
        prefs.edit().putBoolean(KEY_RESIDENT_USERS_LOADED, loaded).apply();
    }

    /** The next page of resident contacts to download (1 = first). */
    public int getResidentLoadingCurrentPage() {
        return prefs.getInt(KEY_RESIDENT_LOADING_CURRENT_PAGE, 1);
    }

    public void setResidentLoadingCurrentPage(int page) {
        prefs.edit().putInt(KEY_RESIDENT_LOADING_CURRENT_PAGE, page).apply();
    }

    // endregion

    private void putString(String key, String value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }
}
