/*
 * Drives the task details views from three inputs (a super-staff flag, a work-order-manager flag
 * and the task record) and keeps the bindings of two included layouts in step with it. Each setter
 * stores its value, sets its own dirty bit (0x1, 0x2 or 0x4) and requests a rebind; invalidateAll
 * sets 0x8, which every update block accepts. executeBindings takes and clears the mask under the
 * lock, runs only the blocks whose masks share a bit with it, and then runs the nested bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also act on toolbar and commentLayout.
 */
package com.garlero.riseliving.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.tasks.ResultTasks;
import com.garlero.riseliving.ui.common.carousel.view.indicator.ViewPageIndicator;

/**
 * Shows the work order link and the action buttons the task and the user allow: edit and delete
 * for a work order manager, close for a super staff on a completed task.
 */
public class FragmentTaskDetailsBindingImpl extends FragmentTaskDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 42 slots in all: slot 0 is the root, slots 1 to 5 are the views that expressions update,
    // slots 6 and 41 are the included layouts, and slots 7 to 40 are the views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(42);
    // Both layouts are included directly under the root (slot 0) and occupy slots 6 and 41, where
    // the constructor reads them as nested bindings.
    sIncludes.setIncludes(0,
        new String[] {"toolbar_with_status", "comment_post_layout"},
        new int[] {6, 41},
        new int[] {R.layout.toolbar_with_status, R.layout.comment_post_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nestedScroll, 7);
    sViewsWithIds.put(R.id.tvTaskStatus, 8);
    sViewsWithIds.put(R.id.tvTaskDetailUnitNumber, 9);
    sViewsWithIds.put(R.id.tvAssignedTo, 10);
    sViewsWithIds.put(R.id.tvPriotity, 11);
    sViewsWithIds.put(R.id.llDescription, 12);
    sViewsWithIds.put(R.id.tvTaskDescription, 13);
    sViewsWithIds.put(R.id.llPet, 14);
    sViewsWithIds.put(R.id.llEquipment, 15);
    sViewsWithIds.put(R.id.tvEquipment, 16);
    sViewsWithIds.put(R.id.clIdentification, 17);
    sViewsWithIds.put(R.id.tvIdentificationValue, 18);
    sViewsWithIds.put(R.id.clLocation, 19);
    sViewsWithIds.put(R.id.tvLocationValue, 20);
    sViewsWithIds.put(R.id.tvSteps, 21);
    sViewsWithIds.put(R.id.stepsCont, 22);
    sViewsWithIds.put(R.id.tvMeters, 23);
    sViewsWithIds.put(R.id.metersCont, 24);
    sViewsWithIds.put(R.id.tvTaskCompletedDate, 25);
    sViewsWithIds.put(R.id.llTaskClosedDate, 26);
    sViewsWithIds.put(R.id.tvTaskClosedDate, 27);
    sViewsWithIds.put(R.id.llHours, 28);
    sViewsWithIds.put(R.id.tvCost, 29);
    sViewsWithIds.put(R.id.tvParts, 30);
    sViewsWithIds.put(R.id.tvNotesClosure, 31);
    sViewsWithIds.put(R.id.tvHours, 32);
    sViewsWithIds.put(R.id.vpImages, 33);
    sViewsWithIds.put(R.id.indicator, 34);
    sViewsWithIds.put(R.id.btnAcceptTask, 35);
    sViewsWithIds.put(R.id.btnCompleteTask, 36);
    sViewsWithIds.put(R.id.btnEditEntry, 37);
    sViewsWithIds.put(R.id.tvComments, 38);
    sViewsWithIds.put(R.id.fcViewComment, 39);
    sViewsWithIds.put(R.id.progress, 40);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentTaskDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses the same slot count of 42 as sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
  }

  private FragmentTaskDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast relies on the slot holding that type. For example, slot 5 must be the Button
    // passed as btnTaskClose, and slot 41 must be the comment layout's binding.
    super(bindingComponent, root, 0
        , (Button) bindings[35]
        , (Button) bindings[36]
        , (Button) bindings[37]
        , (Button) bindings[5]
        , (Button) bindings[4]
        , (Button) bindings[3]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[19]
        , (CommentPostLayoutBinding) bindings[41]
        , (FragmentContainerView) bindings[39]
        , (ViewPageIndicator) bindings[34]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[28]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[26]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[24]
        , (NestedScrollView) bindings[7]
        , (ProgressBar) bindings[40]
        , (LinearLayout) bindings[22]
        , (ToolbarWithStatusBinding) bindings[6]
        , (TextView) bindings[10]
        , (TextView) bindings[38]
        , (TextView) bindings[29]
        , (TextView) bindings[16]
        , (TextView) bindings[32]
        , (TextView) bindings[18]
        , (TextView) bindings[20]
        , (TextView) bindings[23]
        , (TextView) bindings[31]
        , (TextView) bindings[30]
        , (TextView) bindings[11]
        , (TextView) bindings[21]
        , (TextView) bindings[27]
        , (TextView) bindings[25]
        , (TextView) bindings[13]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[1]
        , (ViewPager) bindings[33]
        );
    // The root LinearLayout is kept in a field of this class, because the base class declares no
    // field for it.
    this.mboundView0 = (LinearLayout) bindings[0];
    // Tags are cleared only on slots 0 to 5, which are the root plus the views that
    // executeBindings updates.
    this.btnTaskClose.setTag(null);
    this.btnTaskDelete.setTag(null);
    this.btnTaskEdit.setTag(null);
    this.llTaskCompletedDate.setTag(null);
    this.mboundView0.setTag(null);
    this.tvWorkorderId.setTag(null);
    setRootTag(root);
    // Triggers the first full pass, so the buttons and rows get their visibility before any setter
    // is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies outside the three setter bits, yet it is part of all three masks in
      // executeBindings (0xc, 0xa and 0xd).
      mDirtyFlags = 0x8L;
    }
    // The nested bindings keep their own masks, so they are invalidated separately; without this,
    // their views would not refresh on a full invalidate.
    toolbar.invalidateAll();
    commentLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either nested binding counts as pending here, because this binding's
    // executeBindings is what runs them.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (commentLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for an id this layout does not declare; the casts assume a Boolean or a
    // ResultTasks that matches the id.
    boolean variableSet = true;
    if (BR.isSuperStaff == variableId) {
      setIsSuperStaff((Boolean) variable);
    }
    else if (BR.isWorkOrderManager == variableId) {
      setIsWorkOrderManager((Boolean) variable);
    }
    else if (BR.taskDetail == variableId) {
      setTaskDetail((ResultTasks) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsSuperStaff(@Nullable Boolean IsSuperStaff) {
    this.mIsSuperStaff = IsSuperStaff;
    // Locked because executeBindings reads and clears the same mask.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isSuperStaff);
    super.requestRebind();
  }

  public void setIsWorkOrderManager(@Nullable Boolean IsWorkOrderManager) {
    this.mIsWorkOrderManager = IsWorkOrderManager;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isWorkOrderManager);
    super.requestRebind();
  }

  public void setTaskDetail(@Nullable ResultTasks TaskDetail) {
    this.mTaskDetail = TaskDetail;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.taskDetail);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nested bindings get the same owner, so anything lifecycle-aware inside them follows the
    // same lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
    commentLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The mask is cleared before the updates run, so a setter called during them leaves its bit
      // set for the next pass.
      mDirtyFlags = 0;
    }
    Boolean isSuperStaff = mIsSuperStaff;
    Boolean isWorkOrderManager = mIsWorkOrderManager;
    ResultTasks taskDetail = mTaskDetail;
    // 0xc is the task bit 0x4 plus the full-refresh bit 0x8. For example,
    // setIsWorkOrderManager(true) alone leaves the mask at 0x2, so only the 0xa block runs.
    if ((dirtyFlags & 0xcL) != 0) {
      String serviceId = taskDetail != null ? taskDetail.getServiceId() : null;
      TextViewBindingAdapter.setText(this.tvWorkorderId, serviceId);
      // A null or empty service id hides the text view instead of showing a blank line.
      this.tvWorkorderId.setVisibility(TextUtils.isEmpty(serviceId) ? View.GONE : View.VISIBLE);
      // The completed-date row is shown only when a task is present and its status equals 2; a
      // null task hides it.
      this.llTaskCompletedDate.setVisibility(taskDetail != null && taskDetail.getTaskStatus() == 2 ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // 0xa is the manager bit 0x2 plus 0x8. safeUnbox reads null as false, so a null flag hides
      // both buttons.
      int managerVisibility = safeUnbox(isWorkOrderManager) ? View.VISIBLE : View.GONE;
      this.btnTaskEdit.setVisibility(managerVisibility);
      this.btnTaskDelete.setVisibility(managerVisibility);
    }
    // 0xd covers both inputs of the rule, super-staff 0x1 and task 0x4, plus 0x8. For example, a
    // true flag with task status 2 shows the button; a null or false flag, a null task or any
    // other status hides it.
    if ((dirtyFlags & 0xdL) != 0) {
      boolean canClose = safeUnbox(isSuperStaff) && taskDetail != null && taskDetail.getTaskStatus() == 2;
      this.btnTaskClose.setVisibility(canClose ? View.VISIBLE : View.GONE);
    }
    // The nested bindings run after this binding's own updates on every pass, whatever bits the
    // local mask had.
    executeBindingsOn(toolbar);
    executeBindingsOn(commentLayout);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
