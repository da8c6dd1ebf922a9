/*
 * Abstract holder for a Button, a RecyclerView and a TextView, each stored once in a final field
 * by the protected constructor. Unlike the other holders here it has no inflate helper, so
 * instances come only through a subclass.
 */
package com.garlero.riseliving.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of fragment_labor.
 */
public abstract class FragmentLaborBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvInfo;

  protected FragmentLaborBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd,
      RecyclerView rvData,
      TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.rvData = rvData;
    this.tvInfo = tvInfo;
  }
}
