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
	private ArrayList pulleys = new ArrayList();

	/**
	 * return the pulley data at the specific position
	 * 
	 * @param position
	 *            the index of the pulley
	 * @return the data at that position
	 */
	public final BeltSizeHolder getPulley(final int position) {
		// The position is not range-checked here, so an out-of-range index throws
		// IndexOutOfBoundsException.
		return ((BeltSizeHolder) pulleys.get(position));
	}

	/**
	 * clear out all the pulleys in the table
	 */
	public final void clear() {
		pulleys.clear();
		notifyDataSetChanged();
	}

	/**
	 * update an existing pulley in the list
	 * 
	 * @param updatePosition
	 *            the index of the pulley to update
	 * @param newDiameter
	 *            the new diameter of the pulley
	 * @param newDistance
	 *            the new distance to the next pulley
	 */
	public final void updatePulley(final int updatePosition, final float newDiameter,
			final float newDistance) {
		// A position out of range is ignored and triggers no refresh.
		if ((updatePosition >= 0) && (updatePosition < pulleys.size())) {
			((BeltSizeHolder) pulleys.get(updatePosition)).diameter = newDiameter;
			((BeltSizeHolder) pulleys.get(updatePosition)).distance = newDistance;
			notifyDataSetChanged();
		}
	}

	/**
	 * add a pulley to the end of the list
	 * 
	 * @param pulley
	 *            the pulley to add
	 */
	public final void addPulley(final BeltSizeHolder pulley) {
		pulleys.add(pulley);
		notifyDataSetChanged();
	}

	/**
	 * remove a pulley from the list
	 * 
	 * @param position
	 *            the index of the pulley to remove
	 */
	public final void removePulley(final int position) {
		// The int argument removes by index. The index is not checked, so a bad one throws before
		// any refresh.
		pulleys.remove(position);
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return pulleys.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the holder; getPulley gives the data.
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
		final BeltSizeHolder entry = (BeltSizeHolder) pulleys.get(position);
		// Each call builds a new TextView. The recycled view and the parent are not used.
		TextView text = new TextView(context);
		text.setText(res.getString(R.string.belt_diameter_label)
				+ String.valueOf(entry.diameter) + "\n"
				+ res.getString(R.string.belt_distance_label)
				+ String.valueOf(entry.distance));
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
