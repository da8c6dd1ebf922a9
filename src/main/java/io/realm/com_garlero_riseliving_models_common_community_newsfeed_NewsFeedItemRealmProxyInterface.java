/*
 * Declares the getter and setter pair that Realm's proxy for the news feed item model implements
 * for each persisted field. Realm routes reads and writes of the model's fields through these
 * accessors, so a managed object reads from and writes to the database, while an unmanaged one
 * uses its own fields. Polls, marketplace, services and call-to-action fields all sit on the same
 * item type.
 */
package io.realm;

import com.garlero.riseliving.models.common.Image;
import com.garlero.riseliving.models.common.Pdf;
import com.garlero.riseliving.models.common.UsersId;
import com.garlero.riseliving.models.common.community.marketplace.MarketPlaceCategoryResult;
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedPropertyId;
import com.garlero.riseliving.models.common.newsfeed.PmApprovalStatus;
import com.garlero.riseliving.models.resident.common.community.polls.PollOptionData;
import com.garlero.riseliving.models.resident.common.community.polls.PollResultData;

/**
 * Each realmGet$ and realmSet$ pair matches one persisted field by name, so renaming a model field
 * renames its pair here and changes the stored schema.
 */
public interface com_garlero_riseliving_models_common_community_newsfeed_NewsFeedItemRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String value);
    /**
     * A boxed Boolean, so unlike the primitive flags it can hold null as well as true or false.
     */
    Boolean realmGet$isMultiple();
    void realmSet$isMultiple(Boolean value);
    /**
     * Primitive flags such as this cannot be null, and one never set reads as false.
     */
    boolean realmGet$showLoading();
    void realmSet$showLoading(boolean value);
    Boolean realmGet$statistics();
    void realmSet$statistics(Boolean value);
    String realmGet$questions();
    void realmSet$questions(String value);
    RealmList<PollResultData> realmGet$results();
    void realmSet$results(RealmList<PollResultData> value);
    boolean realmGet$isPending();
    void realmSet$isPending(boolean value);
    int realmGet$category();
    void realmSet$category(int value);
    String realmGet$contentUrl();
    void realmSet$contentUrl(String value);
    RealmList<Pdf> realmGet$pdfs();
    void realmSet$pdfs(RealmList<Pdf> value);
    boolean realmGet$isManagementUpdates();
    void realmSet$isManagementUpdates(boolean value);
    int realmGet$commentsCount();
    void realmSet$commentsCount(int value);
    /**
     * A list of plain String values, unlike the lists of model types around it.
     */
    RealmList<String> realmGet$likedUserIdList();
    void realmSet$likedUserIdList(RealmList<String> value);
    int realmGet$likesCount();
    void realmSet$likesCount(int value);
    RealmList<Image> realmGet$images();
    void realmSet$images(RealmList<Image> value);
    /**
     * Single object fields such as this and author hold one related object, or null when none is
     * set.
     */
    PmApprovalStatus realmGet$pmApprovalStatus();
    void realmSet$pmApprovalStatus(PmApprovalStatus value);
    boolean realmGet$isCommentAllowed();
    void realmSet$isCommentAllowed(boolean value);
    UsersId realmGet$author();
    void realmSet$author(UsersId value);
    boolean realmGet$isLiked();
    void realmSet$isLiked(boolean value);
    NewsFeedPropertyId realmGet$newsFeedPropertyId();
    void realmSet$newsFeedPropertyId(NewsFeedPropertyId value);
    /**
     * Kept as a String, so any date parsing or ordering happens outside this interface.
     */
    String realmGet$created();
    void realmSet$created(String value);
    String realmGet$title();
    void realmSet$title(String value);
    String realmGet$pollId();
    void realmSet$pollId(String value);
    int realmGet$pollAnswer();
    void realmSet$pollAnswer(int value);
    RealmList<PollOptionData> realmGet$options();
    void realmSet$options(RealmList<PollOptionData> value);
    String realmGet$content();
    void realmSet$content(String value);
    String realmGet$ctaButtonLink();
    void realmSet$ctaButtonLink(String value);
    String realmGet$ctaButtonLabel();
    void realmSet$ctaButtonLabel(String value);
    MarketPlaceCategoryResult realmGet$marketPlaceCategoryInfo();
    void realmSet$marketPlaceCategoryInfo(MarketPlaceCategoryResult value);
    String realmGet$servicesCategoryId();
    void realmSet$servicesCategoryId(String value);
    String realmGet$marketplaceCategoryId();
    void realmSet$marketplaceCategoryId(String value);
    boolean realmGet$isUnitRestricted();
    void realmSet$isUnitRestricted(boolean value);
    boolean realmGet$isCtaButton();
    void realmSet$isCtaButton(boolean value);
    boolean realmGet$isSold();
    void realmSet$isSold(boolean value);
    /**
     * A double, so prices are binary floating point and may not be exact in decimal.
     */
    double realmGet$price();
    void realmSet$price(double value);
}
