/*
 * Abstract binding for bottomsheet_event_filter that holds ten of the sheet's views, three
 * checkboxes, two filter rows, an arrow, two value labels and the reset and submit texts, plus one
 * bindable click listener. The subclass resolves the views and passes them to the protected
 * constructor in parameter order; setClickListener then stores the listener and, in the subclass,
 * applies it on the next binding pass. Instances come from inflate.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.R;

/**
 * Holds the views of bottomsheet_event_filter.
 */
public abstract class BottomsheetEventFilterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAttending;

  @NonNull
  public final CheckBox cbMySubmission;

  @NonNull
  public final CheckBox cbPastEvent;

  @NonNull
  public final LinearLayout clChooseDate;

  @NonNull
  public final LinearLayout clEventTypeFilter;

  @NonNull
  public final ImageView ivEventTypeArrow;

  @NonNull
  public final TextView tvChooseDateValue;

  @NonNull
  public final TextView tvEventTypeValue;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSubmit;

  /**
   * One listener is shared by every clickable view of the sheet, so the handler has to tell them
   * apart by the view it receives.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected BottomsheetEventFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAttending,
      CheckBox cbMySubmission,
      CheckBox cbPastEvent,
      LinearLayout clChooseDate,
      LinearLayout clEventTypeFilter,
      ImageView ivEventTypeArrow,
      TextView tvChooseDateValue,
      TextView tvEventTypeValue,
      TextView tvReset,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAttending = cbAttending;
    this.cbMySubmission = cbMySubmission;
    this.cbPastEvent = cbPastEvent;
    this.clChooseDate = clChooseDate;
    this.clEventTypeFilter = clEventTypeFilter;
    this.ivEventTypeArrow = ivEventTypeArrow;
    this.tvChooseDateValue = tvChooseDateValue;
    this.tvEventTypeValue = tvEventTypeValue;
    this.tvReset = tvReset;
    this.tvSubmit = tvSubmit;
  }

  /**
   * The implementation also sets a dirty bit and notifies observers of BR.clickListener before
   * requesting a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * With attachToRoot true the sheet is added to root; with false, root only supplies layout
   * params and may be null.
   */
  @NonNull
  public static BottomsheetEventFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BottomsheetEventFilterBinding>inflateInternal(inflater, R.layout.bottomsheet_event_filter, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
