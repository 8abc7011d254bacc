/*
 * Supplies the rows of the conversion list from one fixed ArrayList built in the constructor. Each
 * entry gets the adapter itself as its first argument. Units come in groups that share a key. Each
 * group opens with a header entry that has unit id -1, factor 0 and header set to true, followed
 * by that group's units. getView reuses or creates a UnitRowView and binds it to the entry at that
 * position. areAllItemsEnabled and isEnabled together keep header rows unclickable.
 */
package com.evnefen.garagebuddy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evnefen.garagebuddy.free.R;

import java.util.ArrayList;

/**
 * 
 * Implementation of the BaseAdapter
 * 
 * An adapter that displays list of units for converting.
 *
 */
public final class UnitsAdapter extends BaseAdapter {

	
	private ArrayList units = null;
	private Context context = null;
	
	UnitsAdapter( Context con ) {
		this.context = con;
	    units = new ArrayList();
	    
	    // Within each non-temperature group, the first unit has factor 1.0. Every other factor is
	    // how many of that unit make one of the first unit. For example, one kilometre per hour is
	    // 0.2777778 metres per second and 0.6213712 miles per hour.
	    units.add( new AdjustableValue( this, R.string.speed_label, -1, 0.0f, "speed", true ) );
	    units.add( new AdjustableValue( this, R.string.k_p_h_name, R.string.k_p_h_unit, 1.0f, "speed", false ) );
	    units.add( new AdjustableValue( this, R.string.m_p_s_name, R.string.m_p_s_unit, 0.2777778f, "speed", false ) );
	    units.add( new AdjustableValue( this, R.string.m_p_h_name, R.string.m_p_h_unit, 0.6213712f, "speed", false ) );
	    units.add( new AdjustableValue( this, R.string.f_p_s_name, R.string.f_p_s_unit, 0.9113444f, "speed", false ) );
	    units.add( new AdjustableValue( this, R.string.y_p_s_name, R.string.y_p_s_unit, 0.30378148f, "speed", false ) );
	    
	    // Distance is built on the metre: one metre is 100 centimetres, 39.37008 inches, 3.28084
	    // feet, 0.001 kilometres or 0.0006213712 miles.
	    units.add( new AdjustableValue( this, R.string.distance_label, -1, 0.0f, "distance", true ) );
	    units.add( new AdjustableValue( this, R.string.meter_name, R.string.meter_unit, 1.0f, "distance", false ) );
	    units.add( new AdjustableValue( this, R.string.c_m_name, R.string.c_m_unit, 100.0f, "distance", false ) );
	    units.add( new AdjustableValue( this, R.string.inch_name, R.string.inch_unit, 39.37008f, "distance", false ) );
	    units.add( new AdjustableValue( this, R.string.feet_name, R.string.feet_unit, 3.28084f, "distance", false ) );
	    units.add( new AdjustableValue( this, R.string.kilometer_name, R.string.kilometer_unit, 0.001f, "distance", false ) );
	    units.add( new AdjustableValue( this, R.string.mile_name, R.string.mile_unit, 0.0006213712f, "distance", false ) );
	    
	    // Volume is built on the litre, and the torque group after it on the newton metre, which
	    // is 0.7375621 foot-pounds.
	    units.add( new AdjustableValue( this, R.string.volume_label, -1, 0.0f, "volume", true ) );
	    units.add( new AdjustableValue( this, R.string.liter_name, R.string.liter_unit, 1.0f, "volume", false ) );
	    units.add( new AdjustableValue( this, R.string.gallon_name, R.string.gallon_unit, 0.26417205f, "volume", false ) );
	    units.add( new AdjustableValue( this, R.string.cubic_inches_name, R.string.cubic_inches_unit, 61.023743f, "volume", false ) );
	    units.add( new AdjustableValue( this, R.string.cubic_centimeters_name, R.string.cubic_centimeters_unit, 1000.0f, "volume", false ) );
	    
	    units.add( new AdjustableValue( this, R.string.torque_label, -1, 0.0f, "torque", true ) );
	    units.add( new AdjustableValue( this, R.string.newton_meter_name, R.string.newton_meter_unit, 1.0f, "torque", false ) );
	    units.add( new AdjustableValue( this, R.string.foot_pound_name, R.string.foot_pound_unit, 0.7375621f, "torque", false ) );
	    units.add( new AdjustableValue( this, R.string.inch_pound_name, R.string.inch_pound_unit, 8.850745f, "torque", false ) );
	    
	    units.add( new AdjustableValue( this, R.string.weight_label, -1, 0.0f, "weight", true ) );
	    units.add( new AdjustableValue( this, R.string.kilogram_name, R.string.kilogram_unit, 1.0f, "weight", false ) );
	    units.add( new AdjustableValue( this, R.string.pound_name, R.string.pound_unit, 2.2046225f, "weight", false ) );
	    units.add( new AdjustableValue( this, R.string.short_ton_name, R.string.short_ton_unit, 0.00110231f, "weight", false ) );
	    units.add( new AdjustableValue( this, R.string.long_ton_name, R.string.long_ton_unit, 0.00098421f, "weight", false ) );
	    units.add( new AdjustableValue( this, R.string.metric_ton_name, R.string.metric_ton_unit, 0.001f, "weight", false ) );

	    // Pressure is built on the bar, which is 14.503774 psi or 0.1 megapascal.
	    units.add( new AdjustableValue( this, R.string.pressure_label, -1, 0.0f, "pressure", true ) );
	    units.add( new AdjustableValue( this, R.string.bar_name, R.string.bar_unit, 1.0f, "pressure", false ) );
	    units.add( new AdjustableValue( this, R.string.psi_name, R.string.psi_unit, 14.503774f, "pressure", false ) );
	    units.add( new AdjustableValue( this, R.string.m_pa_name, R.string.m_pa_unit, 0.1f, "pressure", false ) );

	    units.add( new AdjustableValue( this, R.string.power_label, -1, 0.0f, "power", true ) );
	    units.add( new AdjustableValue( this, R.string.watt_name, R.string.watt_unit, 1.0f, "power", false ) );
	    units.add( new AdjustableValue( this, R.string.kilowatt_name, R.string.kilowatt_unit, 0.001f, "power", false ) );
	    units.add( new AdjustableValue( this, R.string.horsepower_name, R.string.horsepower_unit, 0.0013410221f, "power", false ) );

	    // The temperature rows carry the offsets 273.15 and 459.67 rather than scale factors.
	    // Their key is "temp", the key that UnitDefinition checks to handle temperatures by
	    // offset.
	    units.add( new AdjustableValue( this, R.string.temperature_label, -1, 0.0f, "temp", true ) );
	    units.add( new AdjustableValue( this, R.string.kelvin_name, R.string.kelvin_unit, 1.0f, "temp", false ) );
	    units.add( new AdjustableValue( this, R.string.celsius_name, R.string.celsius_unit, 273.15f, "temp", false ) );
	    units.add( new AdjustableValue( this, R.string.fahrenheit_name, R.string.fahrenheit_unit, 459.67f, "temp", false ) );
	}
	
	
	/**
	 * Throws IndexOutOfBoundsException for a position outside the list, and the cast assumes every
	 * entry is an AdjustableValue, which the constructor guarantees.
	 */
	public final AdjustableValue getUnit( int pos ) {
		return (AdjustableValue)units.get( pos );
	}
	
	
	// Disabled group dividers
	@Override
	public final boolean areAllItemsEnabled() {
		// Returning false makes the list ask isEnabled row by row, which is what lets header rows
		// be excluded.
		return false;
	}

	@Override
	public final int getCount() {
		return units.size();
	}

	@Override
	public final Object getItem( int pos ) {
		return units.get( pos );
	}

	@Override
	public final long getItemId( int pos ) {
		// The position is a usable id because the list is never changed after construction.
		return pos;
	}

	@Override
	public final View getView( int pos, View convertView, ViewGroup parent ) {
		UnitRowView row = null;
		// Only a UnitRowView can be rebound. A null or other kind of recycled view makes a new
		// row.
		if( convertView != null && convertView instanceof UnitRowView ) {
			row = (UnitRowView)convertView;
		}
		else {
			row = new UnitRowView(this.context);
		}
		
		// bind sets every property that differs between headers and units, so a recycled row of
		// either kind shows the entry at this position correctly.
		row.bind( (AdjustableValue)this.units.get( pos ) );
		
		return row;
	}
	
	// Disable group divider clicking
	@Override
	public final boolean isEnabled( int pos ) {
		AdjustableValue unit = (AdjustableValue)this.units.get( pos );
		// Header rows are disabled and unit rows enabled, so only units respond to taps.
		return !unit.header;
	}
	
	
}
