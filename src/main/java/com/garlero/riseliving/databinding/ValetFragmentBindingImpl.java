/*
 * Binds the valet screen's layout to typed view references: the public constructor resolves twelve
 * views from the inflated root, and the private one passes them to the base binding class. The
 * layout has no binding variables or observed fields. Because of that, the dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings only sets and clears a flag. It writes no
 * values into the views.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlero.riseliving.ui.common.scrollview.ObservableScrollView;
import com.garlero.riverpointdc.R;

public class ValetFragmentBindingImpl extends ValetFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and is not
        // listed, so slots 1 to 11 cover the other eleven views. The ids come from two different R
        // classes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.nestedScroll, 2);
        sViewsWithIds.put(com.garlero.riseliving.R.id.tabsShadow, 3);
        sViewsWithIds.put(com.garlero.riseliving.R.id.newValetRequestTitle, 4);
        sViewsWithIds.put(com.garlero.riseliving.R.id.buttonAsap, 5);
        sViewsWithIds.put(com.garlero.riseliving.R.id.button10Min, 6);
        sViewsWithIds.put(com.garlero.riseliving.R.id.button20Min, 7);
        sViewsWithIds.put(com.garlero.riseliving.R.id.button30Min, 8);
        sViewsWithIds.put(com.garlero.riseliving.R.id.rvList, 9);
        sViewsWithIds.put(R.id.rvData, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs
     * in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ValetFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 12 slots, one for the root plus the eleven mapped ids; a smaller count would
        // leave no room for slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ValetFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the base constructor's parameter order, not slot order. For
        // example, slot 6 (button10Min) comes first and slot 5 (buttonAsap) comes fourth.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (Button) bindings[5]
            , (ObservableScrollView) bindings[2]
            , (TextView) bindings[4]
            , (ContentLoadingProgressBar) bindings[11]
            , (SwipeRefreshLayout) bindings[1]
            , (RecyclerView) bindings[10]
            , (RelativeLayout) bindings[9]
            , (View) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, so the layout's tag is not left on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; 0x1 is the only flag this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; there are no expressions to evaluate into the views.
            mDirtyFlags = 0;
        }
    }
}
