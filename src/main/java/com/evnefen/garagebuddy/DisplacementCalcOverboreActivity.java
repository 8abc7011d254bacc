/*
 * Computes engine displacement for a bore enlarged by an overbore step, from bore, stroke and
 * cylinder count typed into fields. The step count is kept in offset and moved by increment and
 * decrement, which the plus and minus buttons call through their listeners; each step adds 0.01 to
 * the bore, refreshes the overbore label and recalculates. recalculate rereads all three fields on
 * every call, so buttons and key events can both trigger it. onCreate must look up
 * displacementResult and overboreText before its final recalculate, since that call and the step
 * methods write to them.
 */
package com.evnefen.garagebuddy;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

public class DisplacementCalcOverboreActivity extends GBActivity {

	private TextView displacementResult = null;
	private TextView overboreText = null;
	/**
	 * Hundredths added to the typed bore, kept between 0 and 99 by the two step methods.
	 */
	private int offset = 0;
	
	public DisplacementCalcOverboreActivity() {
		super();
	}
	
	public final void increment() {
		// The pre-increment changes offset before the clamp, so at the top 99 becomes 100 and is
		// clamped back to 99.
		offset = Math.min( 99, ++offset );
		// Shows offset as three decimals, e.g. 5 gives "0.050" and 12 gives "0.120"; the extra 0
		// below 10 keeps a single digit in the hundredths place.
		if ( offset < 10 ) {
			overboreText.setText( "0.0" + offset + "0");	
		} else { 
			overboreText.setText( "0." + offset + "0");	
		}
		recalculate();
	}
	
	
	public final void decrement() {
		// Clamped at zero so the step never takes the bore below the typed value.
		offset = Math.max( 0, --offset );
		if ( offset < 10 ) {
			overboreText.setText( "0.0" + offset + "0");	
		} else { 
			overboreText.setText( "0." + offset + "0");	
		}
		recalculate();
	}
	
	public final void recalculate() {
		String buffer = ((TextView)findViewById( R.id.EditBore )).getText().toString();
		float boreInches = 0.0f;
		// An empty field reads as 0, and text that does not parse also gives 0 through parseFloat.
		if ( buffer.length() > 0 ) {
			boreInches = parseFloat( buffer );			
		}
		// E.g. a typed bore of 4.0 with offset 3 becomes 4.03.
		boreInches += offset*0.01f;
		
		buffer =  ((TextView)findViewById( R.id.EditStroke )).getText().toString();
		float strokeInches = 0.0f;
		if ( buffer.length() > 0 ) {
			strokeInches =  parseFloat( buffer );
		}
		
		buffer =  ((TextView)findViewById( R.id.EditCyls )).getText().toString();
		float cylinders = 0.0f;
		if ( buffer.length() > 0 ) {
			cylinders = parseFloat( buffer );
		}
		
		// cylinders * (bore^2 * pi/4 * stroke)
		float result = cylinders * ((boreInches*boreInches) * 0.7853982f * strokeInches);		
		// E.g. bore 4.03, stroke 3.48, 8 cylinders: 8 × 16.2409 × 0.7853982 × 3.48 ≈ 355.1.
		displacementResult.setText( String.valueOf(result) );		
	}
	
	@Override
	final boolean populateHelp( ActivityState state ) {
		state.titleId = R.string.overbore_help_title;
		state.messageId = R.string.overbore_help_text;
		state.iconId = R.drawable.my_notes_icon;
		return true;
	};
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        
        super.setContentView( R.layout.displacement_calc_overbore_activity );
        
        ((Button)this.findViewById( R.id.ButtonPlus )).setOnClickListener( 
        		new DisplacementOverboreClickListener(this) );
        
        ((Button)this.findViewById( R.id.ButtonMinus )).setOnClickListener( 
        		new DisplacementOverboreDecrementClickListener(this) );
        
        
        DisplacementOverboreKeyListener keyListener = 
			new DisplacementOverboreKeyListener( this );
		((TextView)this.findViewById( R.id.EditBore )).setOnKeyListener( keyListener );
		((TextView)this.findViewById( R.id.EditStroke )).setOnKeyListener( keyListener );
		((TextView)this.findViewById( R.id.EditCyls )).setOnKeyListener( keyListener );
        
		
		displacementResult = (TextView)this.findViewById( R.id.TextDisplacementResult );
		overboreText = (TextView)this.findViewById( R.id.TextOverbore );
		
		Resources resourcesHandle = this.getResources();
		// This screen has no units switch, so false is passed where the standard tab passes its
		// switch state.
		ConversionFieldHelper.updatePairedField( 
				false, 
				39.37008f, 1000.0f, 
				R.string.bore_label, R.string.inches_name, R.string.millimeters_name,
				resourcesHandle,
				(EditText)this.findViewById( R.id.EditBore ), 
				(TextView)this.findViewById( R.id.TextBore ) );
		
		ConversionFieldHelper.updatePairedField( 
				false,
				39.37008f, 1000.0f, 
				R.string.stroke_label, R.string.inches_name, R.string.millimeters_name,
				resourcesHandle,
				(EditText)this.findViewById( R.id.EditStroke ), 
				(TextView)this.findViewById( R.id.TextStroke ) );
		
		// Fills the result once so a value shows before any key press.
		recalculate();
    }
   
}
