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
	 * The value passed here goes only to UnitDefinition. The stored current value starts at 0.
	 */
	public AdjustableValue(final UnitsAdapter owner, 
			final int key, final int num, final float value, final String backstop, final boolean isMultiplier) {
		super(key, num, value, backstop, isMultiplier);
		this.owner = owner;
	}
	
	/*
	 * simple setter/getter methods, the setter stores the converted value
	 */
	final float getValue() { return value; }
	final void setValue(final float value) {
		// Stores the toBase result, so getValue returns the converted figure, not the argument.
		this.value = toBase(value);
	}
}
