/*
 * Holds one unit of a conversion list: name and unit resource ids, a group key, a scale factor and
 * a header flag. toBase divides a value by the factor and fromBase multiplies by it, so the two
 * are inverses for ordinary units. Non-header units keyed "temp" use Kelvin offsets instead when
 * they are Celsius or Fahrenheit, and any other temperature unit passes through unchanged.
 * Ordinary units need a non-zero factor.
 */
package com.evnefen.garagebuddy;

import com.evnefen.garagebuddy.free.R;

public class UnitDefinition  {

	public final int 	nameRes;
	public final int 	unitRes;
	public final String key;
	
	
	private final float factor;
	private final boolean isTemperature;
	public final boolean header;

	
	/**
	 * Creates a unit definition.
	 *
	 */
	public UnitDefinition( int name, int unit, float scaleFactor, String key, boolean isHeader ) {
		this.nameRes = name;
		this.unitRes = unit;
		this.factor = scaleFactor;
		this.key = key;
		this.header = isHeader;
		
		// This must run after header is assigned, because matchesKey returns false for headers. A
		// header keyed "temp" is therefore never treated as a temperature.
		this.isTemperature = this.matchesKey( "temp" );
	}
	
	
	
	public final float toBase( float scaledValue ) {
		float base = scaledValue;
		
		if( this.isTemperature  ) {
			if( this.nameRes == R.string.celsius_name ) {
				base = 273.15f + scaledValue;
			}
			else if( this.nameRes == R.string.fahrenheit_name ) {
				// Example: 68 Fahrenheit gives (459.67 + 68) * 0.5555556, about 293.15.
				base = ( 459.67f + scaledValue ) * 0.5555556f;
			}
			
		}
		else {			
			base = scaledValue / this.factor;
		}		
		
		return base;
	}
	
	
	public final boolean matchesKey( String targetKey ) {
		return ( this.header != true ) ? targetKey.equals( this.key ) : false;
	}
	
	
	/**
	 * Inverse of toBase. Factor 100 turns 2 into 200, and 293.15 becomes Celsius 20 or
	 * Fahrenheit 32.
	 */
	public final float fromBase( float base ) {
		float scaledValue = base;
		
		if( this.isTemperature  ) {
			if( this.nameRes == R.string.celsius_name ) {
				scaledValue = base - 273.15f;
			}
			else if( this.nameRes == R.string.fahrenheit_name ) {
				scaledValue = 9.0f * base / 5.0f - 459.67f;
			}
			
		}
		else {			
			scaledValue = this.factor * base;
		}		
		
		return scaledValue;
	}	
	
}
