package com.evnefen.garagebuddy;

/**
 * subclass of the conversion constants that has a field for storing the
 * current value.
 *
 */
public final class AdjustableValue extends UnitDefinition {

	/**
	 * current value of this unit
	 */
	private float value = 0.0f;
	
	/**
	 * the owner of this value
	 */
	private UnitsAdapter owner = null;

	/**
	 * The scale factor passed here goes only to UnitDefinition. The stored current value starts at 0.
	 */
	public AdjustableValue(final UnitsAdapter owner, 
			final int name, final int unit, final float scaleFactor, final String key, final boolean isHeader) {
		super(name, unit, scaleFactor, key, isHeader);
		this.owner = owner;
	}
	
	/*
	 * simple setter/getter methods, the setter stores the converted value
	 */
	final float getValue() { return value; }
	final void setValue(final float value) {
		// Stores the fromBase result, so getValue returns the converted figure, not the argument.
		this.value = fromBase(value);
	}
}
