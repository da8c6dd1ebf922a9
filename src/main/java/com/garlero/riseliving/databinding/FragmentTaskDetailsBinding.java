/*
 * Declares the views that the task details layout exposes, two nested bindings for included
 * layouts, and three bindable variables: a super-staff flag, a work-order-manager flag and the
 * task record. The constructor stores each view once and registers both nested bindings with
 * ViewDataBinding, so this binding can manage them. The setters are abstract;
 * FragmentTaskDetailsBindingImpl implements them and decides which views each variable affects.
 */
package com.garlero.riseliving.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.garlero.riseliving.models.common.tasks.ResultTasks;
import com.garlero.riseliving.ui.common.carousel.view.indicator.ViewPageIndicator;

/**
 * Holds the views of fragment_task_details.
 */
public abstract class FragmentTaskDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAcceptTask;

  @NonNull
  public final Button btnCompleteTask;

  @NonNull
  public final Button btnEditEntry;

  @NonNull
  public final Button btnTaskClose;

  @NonNull
  public final Button btnTaskDelete;

  @NonNull
  public final Button btnTaskEdit;

  @NonNull
  public final LinearLayout clIdentification;

  @NonNull
  public final LinearLayout clLocation;

  /**
   * This is the binding of an included layout, not a plain view; the included layout's own views
   * and variables are reached through this object.
   */
  @NonNull
  public final CommentPostLayoutBinding commentLayout;

  @NonNull
  public final FragmentContainerView fcViewComment;

  @NonNull
  public final ViewPageIndicator indicator;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llEquipment;

  @NonNull
  public final LinearLayout llHours;

  @NonNull
  public final LinearLayout llPet;

  @NonNull
  public final LinearLayout llTaskClosedDate;

  @NonNull
  public final LinearLayout llTaskCompletedDate;

  @NonNull
  public final LinearLayout metersCont;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout stepsCont;

  /**
   * Also the binding of an included layout; the subclass forwards invalidation, pending checks,
   * the lifecycle owner and binding passes to it.
   */
  @NonNull
  public final ToolbarWithStatusBinding toolbar;

  @NonNull
  public final TextView tvAssignedTo;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvEquipment;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvIdentificationValue;

  @NonNull
  public final TextView tvLocationValue;

  @NonNull
  public final TextView tvMeters;

  @NonNull
  public final TextView tvNotesClosure;

  @NonNull
  public final TextView tvParts;

  @NonNull
  public final TextView tvPriotity;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvTaskClosedDate;

  @NonNull
  public final TextView tvTaskCompletedDate;

  @NonNull
  public final TextView tvTaskDescription;

  @NonNull
  public final TextView tvTaskDetailUnitNumber;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvWorkorderId;

  @NonNull
  public final ViewPager vpImages;

  /**
   * Boxed, so it may be null; the subclass unboxes it with safeUnbox, which reads null as false.
   */
  @Bindable
  protected Boolean mIsSuperStaff;

  /**
   * Handles null the same way (null reads as false); when the value is true, the subclass shows
   * the edit and delete buttons.
   */
  @Bindable
  protected Boolean mIsWorkOrderManager;

  /**
   * Task record behind the work order id text and the completed-date row, and, together with
   * isSuperStaff, behind the close button; it may be null.
   */
  @Bindable
  protected ResultTasks mTaskDetail;

  /**
   * The parameters follow field order, not layout order. The subclass maps each one to its
   * bindings slot, so reordering them here needs the matching change there.
   */
  protected FragmentTaskDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAcceptTask,
      Button btnCompleteTask,
      Button btnEditEntry,
      Button btnTaskClose,
      Button btnTaskDelete,
      Button btnTaskEdit,
      LinearLayout clIdentification,
      LinearLayout clLocation,
      CommentPostLayoutBinding commentLayout,
      FragmentContainerView fcViewComment,
      ViewPageIndicator indicator,
      LinearLayout llDescription,
      LinearLayout llEquipment,
      LinearLayout llHours,
      LinearLayout llPet,
      LinearLayout llTaskClosedDate,
      LinearLayout llTaskCompletedDate,
      LinearLayout metersCont,
      NestedScrollView nestedScroll,
      ProgressBar progress,
      LinearLayout stepsCont,
      ToolbarWithStatusBinding toolbar,
      TextView tvAssignedTo,
      TextView tvComments,
      TextView tvCost,
      TextView tvEquipment,
      TextView tvHours,
      TextView tvIdentificationValue,
      TextView tvLocationValue,
      TextView tvMeters,
      TextView tvNotesClosure,
      TextView tvParts,
      TextView tvPriotity,
      TextView tvSteps,
      TextView tvTaskClosedDate,
      TextView tvTaskCompletedDate,
      TextView tvTaskDescription,
      TextView tvTaskDetailUnitNumber,
      TextView tvTaskStatus,
      TextView tvWorkorderId,
      ViewPager vpImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAcceptTask = btnAcceptTask;
    this.btnCompleteTask = btnCompleteTask;
    this.btnEditEntry = btnEditEntry;
    this.btnTaskClose = btnTaskClose;
    this.btnTaskDelete = btnTaskDelete;
    this.btnTaskEdit = btnTaskEdit;
    this.clIdentification = clIdentification;
    this.clLocation = clLocation;
    this.commentLayout = commentLayout;
    // Registers the included layout's binding as contained in this one; toolbar is registered the
    // same way below.
    setContainedBinding(this.commentLayout);
    this.fcViewComment = fcViewComment;
    this.indicator = indicator;
    this.llDescription = llDescription;
    this.llEquipment = llEquipment;
    this.llHours = llHours;
    this.llPet = llPet;
    this.llTaskClosedDate = llTaskClosedDate;
    this.llTaskCompletedDate = llTaskCompletedDate;
    this.metersCont = metersCont;
    this.nestedScroll = nestedScroll;
    this.progress = progress;
    this.stepsCont = stepsCont;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.tvAssignedTo = tvAssignedTo;
    this.tvComments = tvComments;
    this.tvCost = tvCost;
    this.tvEquipment = tvEquipment;
    this.tvHours = tvHours;
    this.tvIdentificationValue = tvIdentificationValue;
    this.tvLocationValue = tvLocationValue;
    this.tvMeters = tvMeters;
    this.tvNotesClosure = tvNotesClosure;
    this.tvParts = tvParts;
    this.tvPriotity = tvPriotity;
    this.tvSteps = tvSteps;
    this.tvTaskClosedDate = tvTaskClosedDate;
    this.tvTaskCompletedDate = tvTaskCompletedDate;
    this.tvTaskDescription = tvTaskDescription;
    this.tvTaskDetailUnitNumber = tvTaskDetailUnitNumber;
    this.tvTaskStatus = tvTaskStatus;
    this.tvWorkorderId = tvWorkorderId;
    this.vpImages = vpImages;
  }

  /**
   * Implemented by the subclass; setting the field directly would bypass the dirty bit and the
   * rebind request, so the close button would not update.
   */
  public abstract void setIsSuperStaff(@Nullable Boolean isSuperStaff);

  @Nullable
  public Boolean getIsSuperStaff() {
    return mIsSuperStaff;
  }

  public abstract void setIsWorkOrderManager(@Nullable Boolean isWorkOrderManager);

  @Nullable
  public Boolean getIsWorkOrderManager() {
    return mIsWorkOrderManager;
  }

  /**
   * A task change feeds three separate view updates in the subclass (id text, completed-date row
   * and close button), so go through this setter rather than the field.
   */
  public abstract void setTaskDetail(@Nullable ResultTasks taskDetail);

  @Nullable
  public ResultTasks getTaskDetail() {
    return mTaskDetail;
  }
}
