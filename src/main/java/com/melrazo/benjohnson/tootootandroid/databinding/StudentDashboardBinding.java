/*
 * Binds a student dashboard layout to a DashboardViewModel. The constructor maps eleven view
 * slots, passes six id-tagged views to the superclass, keeps five as fields and calls
 * invalidateAll. setViewModel marks bit 1 of mDirtyFlags and schedules a rebind. executeBindings
 * then writes the user's name and last-login text and, on full invalidation (bit 2), attaches two
 * click listeners, whose clicks return through onItemClick to the view model. mDirtyFlags is read
 * and changed under the object's lock.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.melrazo.benjohnson.tootootandroid.api.User;
import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.dashboard.DashboardViewModel;
import com.melrazo.benjohnson.tootootandroid.view.TimeOfDayView;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

public class StudentDashboardBinding extends TimeOfDayLayoutBinding implements ClickListener.ClickCallback
{

	// Views
	private final RelativeLayout mboundView0;
	private final android.widget.ImageView mboundView1;
	private final MelrazoTextView mboundView2;
	private final MelrazoTextView mboundView3;
	private final MelrazoTextView mboundView4;
	private final android.view.View.OnClickListener mCallback2;
	private final android.view.View.OnClickListener mCallback1;

	// Binding

	private static final IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots 5 to 10; slots 0 to 4 are the root and the four private views, giving
	 * the 11 slots requested below.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Bit value 1 means the view model changed and 2 means full invalidation; the constructor's
	 * invalidateAll replaces this initial -1 with 2.
	 */
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds.put(R.id.tod, 5);
		sViewsWithIds.put(R.id.ll_dashboard_contents, 6);
		sViewsWithIds.put(R.id.view_case_list_div, 7);
		sViewsWithIds.put(R.id.sv_case_list, 8);
		sViewsWithIds.put(R.id.rv_cases, 9);
		sViewsWithIds.put(R.id.fl_student_dashboard, 10);
	}


	// Life cycle
	public StudentDashboardBinding( DataBindingComponent bindingComponent, View root )
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	private StudentDashboardBinding( DataBindingComponent bindingComponent, View root, Object[] bindings )
	{
		// These casts must match the view types behind each id in sViewsWithIds, or a
		// ClassCastException is thrown here.
		super(
			bindingComponent,
			root,
			0,
			(FrameLayout) bindings[10],
			(LinearLayout) bindings[6],
			(RecyclerView) bindings[9],
			(NestedScrollView) bindings[8],
			(TimeOfDayView) bindings[5],
			(View) bindings[7]
		);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.ImageView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (MelrazoTextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (MelrazoTextView) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (MelrazoTextView) bindings[4];
		this.mboundView4.setTag(null);
		setRootTag(root);

		// listeners
		this.mCallback1 = new ClickListener(this, 1);
		this.mCallback2 = new ClickListener(this, 2);

		// Sets bit 2 so the first pass attaches listeners and writes the texts even before any
		// view model is set.
		invalidateAll();
	}

	/**
	 * This must be overridden because of the
	 * implemented {@link ClickListener.ClickCallback}
	 */
	@Override public final void onItemClick( int sourceId, View view )
	{
		// Case 1 matches mCallback1 on the ImageView and case 2 mCallback2 on mboundView4; a null
		// view model or any other id does nothing.
		switch( sourceId ) {
			case 1: // viewModel.onSettingsBtnClicked
				DashboardViewModel viewModel = this.viewModel;

				boolean viewModelNotNull = ( viewModel != null );
				if( viewModelNotNull ) {
					viewModel.onSettingsBtnClicked();
				}
				break;
			case 2: // viewModel.onCreateNewCaseClicked
				viewModel = this.viewModel;

				viewModelNotNull = ( viewModel != null );
				if( viewModelNotNull ) {
					viewModel.onCreateNewCaseClicked();
				}
				break;
		}
	}


	@Override
	public void setViewModel( DashboardViewModel viewModel )
	{
		this.viewModel = viewModel;
		// ORing keeps a pending full invalidation: right after construction flags go from 2 to 3,
		// so one pass does both jobs; a later call alone gives 1 and only refreshes texts.
		synchronized( this ) {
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

		// Copying and clearing under the lock means a change arriving during this pass sets a
		// fresh bit for the next rebind instead of being lost.
		synchronized( this ) {
			/* Previous state */
			localFieldsWereDirty = mDirtyFlags;
			mDirtyFlags = 0;
		}

		String viewModelBinderMGetNameRequiredNotifyString = null;
		String userString = null;

		User user;

		DashboardViewModel viewModel = this.viewModel;

		/*
		* Set when the view model changed or everything was invalidated
		* */
		long viewModelChanged = localFieldsWereDirty & 3L;

		// Mask 3 lets full invalidation refresh the texts as well; a null view model or null user
		// leaves both strings null.
		if( viewModelChanged != 0L ) {
			// Obtaining value
			if( viewModel != null ) {
				user = viewModel.getUser();
			} else {
				user = null;
			}

			if( user != null ) {
				viewModelBinderMGetNameRequiredNotifyString = user.getName();
				userString = user.formatLastLoggedIn();
			} else {
				viewModelBinderMGetNameRequiredNotifyString = null;
				userString = null;
			}
		}

		/*
		* Only on full invalidation
		* */
		if( ( localFieldsWereDirty & 2 ) != 0 ) {
			// Attached only when bit 2 is set, since the listeners never change; a plain view
			// model swap (flags 1) skips this.
			this.mboundView1.setOnClickListener(this.mCallback1);
			this.mboundView4.setOnClickListener(this.mCallback2);
		}


		/*
		* Updating UI
		* */
		if( viewModelChanged != 0L ) {

			TextViewBindingAdapter.setText(this.mboundView2, viewModelBinderMGetNameRequiredNotifyString);
			TextViewBindingAdapter.setText(this.mboundView3, userString);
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
			// Assigning rather than ORing drops bit 1, which is harmless because mask 3 still
			// triggers the text refresh.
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
			setViewModel((DashboardViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

}
