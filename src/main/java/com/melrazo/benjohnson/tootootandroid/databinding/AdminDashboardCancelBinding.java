package com.melrazo.benjohnson.tootootandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.AdminDashboardViewModel;
import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

/**
 * Binds the admin cancel layout. The only binding is a click listener on mboundView1, attached on
 * full invalidation.
 */
public class AdminDashboardCancelBinding extends AdminDetailsBinding implements ClickListener.ClickCallback
{

	// Views
	private final RelativeLayout mboundView0;
	private final MelrazoTextView mboundView1;
	private final android.view.View.OnClickListener mCallback3;

	// Binding

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * All bits are set so the binding counts as pending until invalidateAll narrows the flags to
	 * bit 2.
	 */
	private long mDirtyFlags = -1L;

	static {
		// Slot 2 holds llAdminDashboardContents, and slots 0 and 1 hold the root and mboundView1, so the slot
		// count is 3.
		sViewsWithIds.put(R.id.ll_admin_dashboard_contents, 2);
	}


	// Life cycle
	public AdminDashboardCancelBinding( DataBindingComponent bindingComponent, View root )
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private AdminDashboardCancelBinding( DataBindingComponent bindingComponent, View root, Object[] bindings )
	{
		super(
			bindingComponent,
			root,
			0,
			(LinearLayout) bindings[2]
		);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (MelrazoTextView) bindings[1];
		this.mboundView1.setTag(null);
		setRootTag(root);

		// listeners
		this.mCallback3 = new ClickListener(this, 1);

		invalidateAll();
	}

	/**
	 * This must be overridden because of the
	 * implemented {@link ClickListener.ClickCallback}
	 */
	@Override
	public final void onItemClick( int sourceId, View view )
	{
		// sourceId is not checked, so every click goes to onCancelPressed. A null view model makes
		// the click do nothing.
		AdminDashboardViewModel viewModel = this.viewModel;

		// view model nullable check
		boolean viewModelNotNull = (viewModel != null);
		if( viewModelNotNull ) {
			viewModel.onCancelPressed();
		}
	}


	@Override
	public void setViewModel( AdminDashboardViewModel viewModel )
	{
		this.viewModel = viewModel;

		synchronized( this ) {
			// executeBindings never reads bit 1 here. The listener reads viewModel at click time,
			// so no view needs updating.
			mDirtyFlags |= 1;
		}
		// 9 is the view model's variable id
		notifyPropertyChanged(9);

		super.requestRebind();
	}

	@Override
	protected void executeBindings()
	{
		long localFieldsWereDirty;

		synchronized( this ) {
			/* Previous state */
			localFieldsWereDirty = mDirtyFlags;
			mDirtyFlags = 0;
		}


		/*
		* Only on full invalidation
		* */
		if( ( localFieldsWereDirty & 2 ) != 0 ) {
			this.mboundView1.setOnClickListener(this.mCallback3);
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized( this ) {
			if( mDirtyFlags != 0 ) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll()
	{
		synchronized( this ) {
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange( int index, Object field, int fieldId )
	{
		// Nothing to do here as there are no observed fields in the binding class
		return false;
	}


	@Override
	public boolean setVariable( int variableId, Object variable )
	{
		boolean variableSet = true;

		// compare variable id (9 is the view model)
		if( 9 == variableId ) {
			// A variable of another type throws ClassCastException here.
			setViewModel((AdminDashboardViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}


}
