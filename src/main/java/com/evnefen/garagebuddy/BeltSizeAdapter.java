package com.evnefen.garagebuddy;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

import java.util.ArrayList;

/**
 * Holds BeltSizeHolder entries. Every change goes through notifyDataSetChanged, which also calls
 * back into the activity.
 */
final class BeltSizeAdapter extends BaseAdapter {

	/**
	 * instance of the activity that instantiated this adapter
	 */
	final BeltSizeCalcActivity activity;
	
	// the constructor 
	public BeltSizeAdapter(BeltSizeCalcActivity activity, final Context context) { 
		super();
		this.activity = activity;
		this.context = context; 
	}

	/**
	 * context for the adapter so it can create inner views 
	 */
	private Context context = null;

	/**
	 * list of all the current pulley combos
	 */
	private ArrayList belts = new ArrayList();

	/**
	 * return the belt data at the specific position
	 * 
	 * @param position
	 *            the index of the belt
	 * @return the data at that position
	 */
	public final BeltSizeHolder getBelt(final int position) {
		// The position is not range-checked here, so an out-of-range index throws
		// IndexOutOfBoundsException.
		return ((BeltSizeHolder) belts.get(position));
	}

	/**
	 * clear out all the belts in the table
	 */
	public final void clear() {
		belts.clear();
		notifyDataSetChanged();
	}

	/**
	 * update an existing belt in the list
	 * 
	 * @param updatePosition
	 *            the index of the belt to update
	 * @param newWidth
	 *            the new width of the belt
	 * @param newThick
	 *            the new thickness of the belt
	 */
	public final void updateBelt(final int updatePosition, final float newWidth,
			final float newThick) {
		// A position out of range is ignored and triggers no refresh.
		if ((updatePosition >= 0) && (updatePosition < belts.size())) {
			((BeltSizeHolder) belts.get(updatePosition)).widthValue = newWidth;
			((BeltSizeHolder) belts.get(updatePosition)).thicknessValue = newThick;
			notifyDataSetChanged();
		}
	}

	/**
	 * add a belt to the end of the list
	 * 
	 * @param belt
	 *            the belt to add
	 */
	public final void addBelt(final BeltSizeHolder belt) {
		belts.add(belt);
		notifyDataSetChanged();
	}

	/**
	 * remove a belt from the list
	 * 
	 * @param position
	 *            the index of the belt to remove
	 */
	public final void removeBelt(final int position) {
		// The int argument removes by index. The index is not checked, so a bad one throws before
		// any refresh.
		belts.remove(position);
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return belts.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the holder; getBelt gives the data.
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public final View getView(final int position, final View unusedView,
			final ViewGroup unusedParentGroup) {
		final Resources res = context.getResources();
		final BeltSizeHolder entry = (BeltSizeHolder) belts.get(position);
		// Each call builds a new TextView. The recycled view and the parent are not used.
		TextView text = new TextView(context);
		text.setText(res.getString(R.string.belt_diameter_label)
				+ String.valueOf(entry.widthValue) + "\n"
				+ res.getString(R.string.belt_distance_label)
				+ String.valueOf(entry.thicknessValue));
		return text;
	}
	
	@Override
	public final void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Every list change also recalculates the belt length on the activity, after the base
		// class has notified its observers.
		BeltSizeCalcActivity.calculate(activity);
	}
}
