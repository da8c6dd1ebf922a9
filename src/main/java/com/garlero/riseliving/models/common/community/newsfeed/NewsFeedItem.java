/*
 * Gson fills the annotated fields from a post's JSON, and Realm stores the same object with one
 * row per id value. Nearly all members are plain field accessors with no checks, so nulls and
 * defaults pass straight through to callers. Three derived getters at the end build display
 * values: the approval state with a fallback of 0, the price as dollar text and the short creation
 * date. showLoading is the only field without Gson annotations.
 */
package com.garlero.riseliving.models.common.community.newsfeed;

import com.garlero.riseliving.models.common.Image;
import com.garlero.riseliving.models.common.Pdf;
import com.garlero.riseliving.models.common.UsersId;
import com.garlero.riseliving.models.common.community.marketplace.MarketPlaceCategoryResult;
import com.garlero.riseliving.models.common.newsfeed.PmApprovalStatus;
import com.garlero.riseliving.models.resident.common.community.polls.PollOptionData;
import com.garlero.riseliving.models.resident.common.community.polls.PollResultData;
import com.garlero.riseliving.utils.TimeUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A community post: a news-feed post, a management update (category 1 or 2), a poll or a marketplace
 * listing (category 3). Read from the API and cached in Realm by id. showLoading marks the
 * placeholder row a list shows while its next page loads.
 */
public class NewsFeedItem extends RealmObject {

    /**
     * Realm keeps at most one stored post for each id value. Gson's constructor call runs this
     * initialiser first, so a post whose JSON lacks _id keeps the initial value rather than null.
     */
    @PrimaryKey
    @SerializedName("_id")
    @Expose
    private String id = "";

    /**
     * Boxed, so it is null when is_multiple is absent; a caller that unboxes the result of
     * isMultiple() would then throw a NullPointerException.
     */
    @SerializedName("is_multiple")
    @Expose
    private Boolean isMultiple;

    private boolean showLoading;

    /**
     * Boxed like isMultiple: null means the JSON had no statistics value, which differs from
     * false.
     */
    @SerializedName("statistics")
    @Expose
    private Boolean statistics;

    @SerializedName("questions")
    @Expose
    private String questions;

    @SerializedName("results")
    @Expose
    private RealmList<PollResultData> results;

    @SerializedName("is_pending")
    @Expose
    private boolean isPending;

    /**
     * A primitive int, so a post whose JSON omits category reads as 0, a value outside the
     * categories the class comment lists.
     */
    @SerializedName("category")
    @Expose
    private int category;

    @SerializedName("content_url")
    @Expose
    private String contentUrl;

    @SerializedName("pdfs")
    @Expose
    private RealmList<Pdf> pdfs;

    @SerializedName("is_management_updates")
    @Expose
    private boolean isManagementUpdates;

    @SerializedName("comments_count")
    @Expose
    private int commentsCount;

    @SerializedName("liked_user_id_list")
    @Expose
    private RealmList<String> likedUserIdList;

    /**
     * likesCount, isLiked and likedUserIdList are separate fields, and no setter here updates the
     * others, so code that toggles a like must change each one itself.
     */
    @SerializedName("likes_count")
    @Expose
    private int likesCount;

    @SerializedName("images")
    @Expose
    private RealmList<Image> images;

    /**
     * Null when the JSON has no pm_approval_status; reading it through getIsPMApproval gives 0
     * instead of a null dereference.
     */
    @SerializedName("pm_approval_status")
    @Expose
    private PmApprovalStatus pmApprovalStatus;

    @SerializedName("is_comment_allowed")
    @Expose
    private boolean isCommentAllowed;

    @SerializedName("author")
    @Expose
    private UsersId author;

    @SerializedName("is_liked")
    @Expose
    private boolean isLiked;

    /**
     * property_id arrives as an object, not a plain id, and is stored as a linked
     * NewsFeedPropertyId row.
     */
    @SerializedName("property_id")
    @Expose
    private NewsFeedPropertyId newsFeedPropertyId;

    /**
     * Kept as the server's date text, unparsed; formatting happens only in getCreatedDateInSleek.
     */
    @SerializedName("created")
    @Expose
    private String created;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("poll_id")
    @Expose
    private String pollId;

    /**
     * A primitive int, so a post without poll_answer reads 0.
     */
    @SerializedName("poll_answer")
    @Expose
    private int pollAnswer;

    @SerializedName("options")
    @Expose
    private RealmList<PollOptionData> options;

    @SerializedName("content")
    @Expose
    private String content;

    /**
     * The link and the label for the call-to-action button are read together with isCtaButton;
     * nothing here checks that both are set when the flag is true.
     */
    @SerializedName("cta_button_link")
    @Expose
    private String ctaButtonLink;

    @SerializedName("cta_button_label")
    @Expose
    private String ctaButtonLabel;

    /**
     * The category arrives twice, as this object with its details and as the plain id in
     * marketplaceCategoryId; the two are separate fields, and their setters do not keep them in
     * step.
     */
    @SerializedName("marketplace_category_info")
    @Expose
    private MarketPlaceCategoryResult marketPlaceCategoryInfo;

    @SerializedName("services_category_id")
    @Expose
    private String servicesCategoryId;

    @SerializedName("marketplace_category_id")
    @Expose
    private String marketplaceCategoryId;

    @SerializedName("is_unit_restricted")
    @Expose
    private boolean isUnitRestricted;

    @SerializedName("is_cta_button")
    @Expose
    private boolean isCtaButton;

    @SerializedName("is_sold")
    @Expose
    private boolean isSold;

    /**
     * A double, so a post whose JSON has no price reads 0.
     */
    @SerializedName("price")
    @Expose
    private double price;

    /**
     * Gson and Realm both call this public no-argument constructor, which is why the field
     * initialiser for id runs before the JSON values are applied.
     */
    public NewsFeedItem() {
    }

    public String getId() {
        return id;
    }

    /**
     * On a post already stored in Realm, this and every other setter must run inside a write
     * transaction, and Realm refuses a change to the primary key of a stored post.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the boxed field unchanged, so the result can be null.
     */
    public Boolean isMultiple() {
        return isMultiple;
    }

    public void setMultiple(Boolean multiple) {
        isMultiple = multiple;
    }

    public boolean getShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public Boolean getStatistics() {
        return statistics;
    }

    public void setStatistics(Boolean statistics) {
        this.statistics = statistics;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public RealmList<PollResultData> getResults() {
        return results;
    }

    public void setResults(RealmList<PollResultData> results) {
        this.results = results;
    }

    public boolean isPending() {
        return isPending;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public RealmList<Pdf> getPdfs() {
        return pdfs;
    }

    public void setPdfs(RealmList<Pdf> pdfs) {
        this.pdfs = pdfs;
    }

    /**
     * Two getters return the same field, so either bean-style name reads it; only
     * setManagementUpdates writes it.
     */
    public boolean isManagementUpdates() {
        return isManagementUpdates;
    }

    public boolean getManagementUpdates() {
        return isManagementUpdates;
    }

    public void setManagementUpdates(boolean managementUpdates) {
        isManagementUpdates = managementUpdates;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public RealmList<String> getLikedUserIdList() {
        return likedUserIdList;
    }

    public void setLikedUserIdList(RealmList<String> likedUserIdList) {
        this.likedUserIdList = likedUserIdList;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public RealmList<Image> getImages() {
        return images;
    }

    public void setImages(RealmList<Image> images) {
        this.images = images;
    }

    public PmApprovalStatus getPmApprovalStatus() {
        return pmApprovalStatus;
    }

    public void setPmApprovalStatus(PmApprovalStatus pmApprovalStatus) {
        this.pmApprovalStatus = pmApprovalStatus;
    }

    /**
     * As with the management flag, isCommentAllowed and getCommentAllowed both read one field.
     */
    public boolean isCommentAllowed() {
        return isCommentAllowed;
    }

    public boolean getCommentAllowed() {
        return isCommentAllowed;
    }

    public void setCommentAllowed(boolean commentAllowed) {
        isCommentAllowed = commentAllowed;
    }

    public UsersId getAuthor() {
        return author;
    }

    public void setAuthor(UsersId author) {
        this.author = author;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public NewsFeedPropertyId getNewsFeedPropertyId() {
        return newsFeedPropertyId;
    }

    public void setNewsFeedPropertyId(NewsFeedPropertyId newsFeedPropertyId) {
        this.newsFeedPropertyId = newsFeedPropertyId;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPollId() {
        return pollId;
    }

    public void setPollId(String pollId) {
        this.pollId = pollId;
    }

    public int getPollAnswer() {
        return pollAnswer;
    }

    public void setPollAnswer(int pollAnswer) {
        this.pollAnswer = pollAnswer;
    }

    public RealmList<PollOptionData> getOptions() {
        return options;
    }

    public void setOptions(RealmList<PollOptionData> options) {
        this.options = options;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCtaButtonLink() {
        return ctaButtonLink;
    }

    public void setCtaButtonLink(String ctaButtonLink) {
        this.ctaButtonLink = ctaButtonLink;
    }

    public String getCtaButtonLabel() {
        return ctaButtonLabel;
    }

    public void setCtaButtonLabel(String ctaButtonLabel) {
        this.ctaButtonLabel = ctaButtonLabel;
    }

    public MarketPlaceCategoryResult getMarketPlaceCategoryInfo() {
        return marketPlaceCategoryInfo;
    }

    public void setMarketPlaceCategoryInfo(MarketPlaceCategoryResult marketPlaceCategoryInfo) {
        this.marketPlaceCategoryInfo = marketPlaceCategoryInfo;
    }

    public String getServicesCategoryId() {
        return servicesCategoryId;
    }

    public void setServicesCategoryId(String servicesCategoryId) {
        this.servicesCategoryId = servicesCategoryId;
    }

    public String getMarketplaceCategoryId() {
        return marketplaceCategoryId;
    }

    public void setMarketplaceCategoryId(String marketplaceCategoryId) {
        this.marketplaceCategoryId = marketplaceCategoryId;
    }

    public boolean isUnitRestricted() {
        return isUnitRestricted;
    }

    public void setUnitRestricted(boolean unitRestricted) {
        isUnitRestricted = unitRestricted;
    }

    public boolean isCtaButton() {
        return isCtaButton;
    }

    public void setCtaButton(boolean ctaButton) {
        isCtaButton = ctaButton;
    }

    public boolean isSold() {
        return isSold;
    }

    public void setSold(boolean sold) {
        isSold = sold;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /** The approval state of a marketplace listing: pmApprovalStatus.isApproved, 0 when there is none. */
    public int getIsPMApproval() {
        // Worked example: a status with isApproved 2 returns 2, and a post with no
        // pm_approval_status returns 0, so callers can compare ints without a null check.
        return pmApprovalStatus == null ? 0 : pmApprovalStatus.getIsApproved();
    }

    /** The price as a listing shows it, e.g. "$12" or "$12.5". */
    public String getMarketPlacePrice() {
        // BigDecimal.valueOf goes through Double.toString, so 100.0 becomes "100.0".
        // stripTrailingZeros turns that into 1E+2, and toPlainString writes it back as "100",
        // giving "$100" rather than "$1E+2". A NaN or infinite price makes BigDecimal.valueOf
        // throw NumberFormatException.
        return "$" + BigDecimal.valueOf(price).stripTrailingZeros().toPlainString();
    }

    /** The creation date in the short form of the lists. */
    public String getCreatedDateInSleek() {
        // The null check keeps TimeUtil from receiving null; a post whose created is missing shows
        // an empty date instead.
        return created == null ? "" : TimeUtil.INSTANCE.getSleekDateFromLists(created);
    }
}
