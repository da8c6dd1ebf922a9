/*
 * Holds seventeen views of the labor entry screen as public final fields. They are an avatar with
 * its progress bar and user name, three auto-complete inputs each beside an image view, a notes
 * field, three switches and four text views. The protected constructor receives them already
 * resolved, stores each one, and passes the component, root and observed-field count up to
 * ViewDataBinding. Nothing here binds data or listeners.
 */
package com.garlero.riseliving.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.utils.CircularImageView;

/**
 * Holds the views of fragment_add_edit_labor.
 */
public abstract class FragmentAddEditLaborBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView actHour;

  @NonNull
  public final AutoCompleteTextView actMinute;

  @NonNull
  public final AutoCompleteTextView etLaborRate;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivHour;

  @NonNull
  public final ImageView ivLaborRate;

  @NonNull
  public final ImageView ivMinute;

  @NonNull
  public final ProgressBar progressBarAvatar;

  @NonNull
  public final SwitchCompat switchBasicTax;

  @NonNull
  public final SwitchCompat switchBillable;

  @NonNull
  public final SwitchCompat switchMarkupTaxRate;

  @NonNull
  public final TextView tvBasicTask;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvMarkUpTax;

  @NonNull
  public final TextView tvTotalCost;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters follow the field order, so a subclass must pass views in this sequence. Swapping
   * two of the same type, such as the three switches, would still compile but put the wrong view
   * in a field.
   */
  protected FragmentAddEditLaborBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView actHour,
      AutoCompleteTextView actMinute,
      AutoCompleteTextView etLaborRate,
      EditText etNotes,
      CircularImageView ivAvatar,
      ImageView ivHour,
      ImageView ivLaborRate,
      ImageView ivMinute,
      ProgressBar progressBarAvatar,
      SwitchCompat switchBasicTax,
      SwitchCompat switchBillable,
      SwitchCompat switchMarkupTaxRate,
      TextView tvBasicTask,
      TextView tvCost,
      TextView tvMarkUpTax,
      TextView tvTotalCost,
      TextView tvUserName) {
    // FragmentAddEditLaborBindingImpl passes zero as _localFieldCount, so no observable fields are
    // tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.actHour = actHour;
    this.actMinute = actMinute;
    this.etLaborRate = etLaborRate;
    this.etNotes = etNotes;
    this.ivAvatar = ivAvatar;
    this.ivHour = ivHour;
    this.ivLaborRate = ivLaborRate;
    this.ivMinute = ivMinute;
    this.progressBarAvatar = progressBarAvatar;
    this.switchBasicTax = switchBasicTax;
    this.switchBillable = switchBillable;
    this.switchMarkupTaxRate = switchMarkupTaxRate;
    this.tvBasicTask = tvBasicTask;
    this.tvCost = tvCost;
    this.tvMarkUpTax = tvMarkUpTax;
    this.tvTotalCost = tvTotalCost;
    this.tvUserName = tvUserName;
  }
}
