/*
 * Computes a static compression ratio from six entered values and shows it as "N:1". A toggle
 * switch, read afresh through isMetric, picks inches or millimetres for bore, stroke, gasket and
 * deck; onOptionChanged converts and relabels those four fields, and onCreate calls it once so the
 * labels start out matching the toggle. calculate parses the fields and, when bore, stroke or
 * chamber is zero or empty, shows the dialog that onCreateDialog builds instead of a result.
 */
package com.evnefen.garagebuddy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

/**
 * Static compression ratio from bore, stroke, chamber and piston volumes, gasket thickness and deck
 * clearance. Lengths are in inches or, toggled, mm; volumes are always in cc.
 */
public class CompressionRatioCalcStandardActivity extends GBActivity {

	/**
	 * Checked means millimetres; the state is read from the view on every call, with no copy kept
	 * in a field.
	 */
	private boolean isMetric() {
		return ((ToggleSwitch)this.findViewById( R.id.ToggleUnits )).isChecked();
	}

	/**
	 * Converts and relabels the four length fields to match the toggle.
	 */
	final void onOptionChanged() {
		boolean metric = isMetric();
		Resources resourcesHandle = this.getResources();
		// 39.37008 and 1000 are the inches and the millimetres in one metre, so the factor between
		// the two units works out to 25.4; the same pair serves all four fields.
		ConversionFieldHelper.updatePairedField(
				metric,
				39.37008f, 1000.0f,
				R.string.bore_label, R.string.inches_name, R.string.millimeters_name,
				resourcesHandle,
				(EditText)this.findViewById( R.id.EditBore ),
				(TextView)this.findViewById( R.id.TextBore ) );

		ConversionFieldHelper.updatePairedField(
				metric,
				39.37008f, 1000.0f,
				R.string.stroke_label, R.string.inches_name, R.string.millimeters_name,
				resourcesHandle,
				(EditText)this.findViewById( R.id.EditStroke ),
				(TextView)this.findViewById( R.id.TextStroke ) );

		ConversionFieldHelper.updatePairedField(
				metric,
				39.37008f, 1000.0f,
				R.string.gasket_thickness_label, R.string.inches_name, R.string.millimeters_name,
				resourcesHandle,
				(EditText)this.findViewById( R.id.EditGasket ),
				(TextView)this.findViewById( R.id.TextGasket ) );

		ConversionFieldHelper.updatePairedField(
				metric,
				39.37008f, 1000.0f,
				R.string.deck_clearance_label, R.string.inches_name, R.string.millimeters_name,
				resourcesHandle,
				(EditText)this.findViewById( R.id.EditDeck ),
				(TextView)this.findViewById( R.id.TextDeck ) );
	}

	public final void calculate() {
		// An empty field counts as 0.
		String buffer = ((TextView)this.findViewById( R.id.EditBore )).getText().toString();
		float bore = 0.0f;
		if ( buffer.length() > 0 ) {
			bore = parseFloat( buffer );
		}
		buffer = ((TextView)this.findViewById( R.id.EditStroke )).getText().toString();
		float stroke = 0.0f;
		if ( buffer.length() > 0 ) {
			stroke = parseFloat( buffer );
		}
		buffer = ((TextView)this.findViewById( R.id.EditChamber )).getText().toString();
		float chamber = 0.0f;
		if ( buffer.length() > 0 ) {
			chamber = parseFloat( buffer );
		}
		// A dish is entered as a positive volume and a dome as a negative one.
		buffer = ((TextView)this.findViewById( R.id.EditPiston )).getText().toString();
		float piston = 0.0f;
		if ( buffer.length() > 0 ) {
			piston = parseFloat( buffer );
		}
		buffer = ((TextView)this.findViewById( R.id.EditGasket )).getText().toString();
		float gasket = 0.0f;
		if ( buffer.length() > 0 ) {
			gasket = parseFloat( buffer );
		}
		buffer = ((TextView)this.findViewById( R.id.EditDeck )).getText().toString();
		float deck = 0.0f;
		if ( buffer.length() > 0 ) {
			deck = parseFloat( buffer );
		}

		// Only these three are required; piston, gasket and deck may stay zero, so a flat-top
		// piston with no gasket or deck height still gives a ratio.
		if ( bore == 0.0f || stroke == 0.0f || chamber == 0.0f ) {
			this.showDialog( DIALOG_ERROR_FILL_ALL_FIELDS );
			return;
		}

		// cubic inches or cubic millimetres to cc
		float toCc;
		// Chamber and piston are entered in cc already, so only the volumes built from lengths are
		// scaled.
		if ( this.isMetric() == false ) {
			toCc = 16.387064f;
		} else {
			toCc = 0.001f;
		}
		// 0.7853982 is pi/4, giving the bore's circle area: a 4.00 in bore gives about 12.566 sq
		// in, and with a 3.48 in stroke the swept volume is about 43.73 cu in, or 716.6 cc.
		float area = 0.7853982f * bore * bore;
		float swept = area * stroke * toCc;
		// Gasket and deck are counted as discs of bore diameter: in the example 0.040 in adds
		// about 8.24 cc and 0.010 in about 2.06 cc, so clearance is 64 + 5 + 8.24 + 2.06, about
		// 79.3 cc.
		float clearance = chamber + piston + area * gasket * toCc + area * deck * toCc;
		// E.g. 4.00 in bore, 3.48 in stroke, 64 cc chamber, 5 cc dish, 0.040 in gasket and 0.010 in
		// deck give about 10.04:1.
		float ratio = (swept + clearance) / clearance;
		((TextView)this.findViewById( R.id.TextRatio )).setText( String.valueOf( ratio ) + ":1" );
	}

	@Override
	final boolean populateHelp( ActivityState state ) {
		state.titleId = R.string.compression_ratio_help_title;
		state.messageId = R.string.compression_ratio_help_text;
		state.iconId = R.drawable.compression_icon;
		return true;
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		super.setContentView( R.layout.compression_ratio_calc_standard_activity );

		((Button)this.findViewById( R.id.ButtonCalculate )).setOnClickListener(
				new CompressionRatioClickListener( this ) );

		((ToggleSwitch)this.findViewById( R.id.ToggleUnits )).setOnCheckedChangeListener(
				new CompressionRatioCheckedListener( this ) );

		// Runs after the layout and listeners are set, so the length labels name the toggle's
		// starting unit.
		onOptionChanged();
	}

	static final int DIALOG_ERROR_FILL_ALL_FIELDS = 11;
	@Override
	protected Dialog onCreateDialog( int id ) {
		Dialog dialog;
		switch( id ) {
		default:
			dialog = super.onCreateDialog( id );
			break;

		// A modal alert whose only button dismisses it; setCancelable(false) keeps the back key
		// from closing it.
		case DIALOG_ERROR_FILL_ALL_FIELDS:
			{
				AlertDialog.Builder builder = new AlertDialog.Builder( this );
				builder.setMessage( R.string.fill_all_fields_error_message );
				builder.setCancelable( false );
				builder.setNeutralButton( R.string.o_k_button_label, null );
				dialog = builder.create();
			}
			break;
		}

		return dialog;
	}
}
