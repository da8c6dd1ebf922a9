/*
 * Gives each variable name used in the app's data binding layouts a fixed int id, which binding
 * code passes to calls such as setVariable or notifyPropertyChanged instead of the name. Names map
 * to ids in alphabetical order from 1, with 0 held by _all, so code should use these fields rather
 * than literal numbers.
 */
package com.garlero.riseliving;

/**
 * A data binding holder class that is used by generated Data Binding classes to find corresponding fields from variables.
 * <p>Each public static field corresponds to a variable in layout files.
 */
public class BR {
  /**
   * Id 0 stands for every property at once; notifying with it tells bindings to refresh all bound
   * values of the observable rather than one.
   */
  public static final int _all = 0;

  public static final int assignmentDetailResponse = 1;

  public static final int assignmentItem = 2;

  public static final int assignmentsItem = 3;

  public static final int chatItem = 4;

  public static final int chatSellerItem = 5;

  public static final int clickListener = 6;

  public static final int customAnswer = 7;

  public static final int customQuestion = 8;

  public static final int dataManager = 9;

  public static final int dataManagerObject = 10;

  public static final int dbHelper = 11;

  public static final int discoverItem = 12;

  public static final int eventAttendingUser = 13;

  public static final int eventItem = 14;

  public static final int eventOccurrence = 15;

  public static final int featureItem = 16;

  public static final int homeNewsFeedItem = 17;

  /**
   * Names sort case-sensitively, so isAllDayEvent at 18 comes before isHrRequired at 19 and
   * isLoader at 20.
   */
  public static final int isAllDayEvent = 18;

  public static final int isHrRequired = 19;

  public static final int isLoader = 20;

  public static final int isResident = 21;

  public static final int isRiseReceiveEnable = 22;

  public static final int isSelected = 23;

  public static final int isSignatureAdded = 24;

  public static final int isSuperStaff = 25;

  public static final int isVisible = 26;

  public static final int isWorkOrderManager = 27;

  /**
   * One id per name across all layouts, so every layout declaring a variable called item shares
   * the value 28, whatever type that variable has.
   */
  public static final int item = 28;

  public static final int itemPosition = 29;

  public static final int leaseOffers = 30;

  public static final int listItemViewModel = 31;

  public static final int manager = 32;

  public static final int marketPlaceCategoryItem = 33;

  public static final int marketPlaceItem = 34;

  public static final int messageItem = 35;

  public static final int newsFeedData = 36;

  public static final int newsFeedFilterItem = 37;

  public static final int newsFeedItem = 38;

  public static final int notificationsItem = 39;

  public static final int option = 40;

  public static final int packageItem = 41;

  public static final int pollDetailData = 42;

  public static final int pollOptionData = 43;

  public static final int profileMaster = 44;

  public static final int propertyContact = 45;

  public static final int propertyData = 46;

  public static final int quickActionItem = 47;

  public static final int rentableItems = 48;

  public static final int serviceData = 49;

  public static final int taskDetail = 50;

  public static final int taskItem = 51;

  public static final int title = 52;

  public static final int updateCloseRequest = 53;

  public static final int userContact = 54;

  public static final int userContactItem = 55;

  /**
   * Highest id, 56, giving 57 values from 0 through 56.
   */
  public static final int workOrderItem = 56;
}
