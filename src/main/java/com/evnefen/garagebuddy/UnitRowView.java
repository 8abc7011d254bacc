/*
 * A vertical two-line list row whose bind method switches between two looks. A header row gets the
 * highlight background, a white title and a hidden value line. A unit row gets a transparent
 * background, a black title and a value line ending in the unit's abbreviation. Rows are reused,
 * so each branch resets the background, the text colors and the value visibility that the other
 * branch changes. Both branches store the title as the view's tag.
 */
package com.evnefen.garagebuddy;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

/**
 * A list row that shows a unit's name and converted value, or a section header.
 *
 */
public final class UnitRowView extends LinearLayout {

	private TextView titleView = null;
	private TextView valueView = null;
	
	private AdjustableValue unit = null;
	
	public UnitRowView( Context context ) {
		super( context ) ;

		this.setOrientation( LinearLayout.VERTICAL );
		
		this.titleView = new TextView( this.getContext() );
		this.valueView = new TextView( this.getContext() );

		// These colors only hold until bind, which sets both colors again for each row.
		titleView.setTextColor( Color.WHITE );
		valueView.setTextColor( Color.WHITE );
		
		this.addView( titleView, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT ) );
		this.addView( valueView, new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT ) );
	}
	
	
	public final void bind( AdjustableValue unit ) {
		this.unit = unit;
		
		Resources rs = this.getResources(); 

		if( this.unit.header ) {
			String groupTitle = rs.getString( this.unit.nameRes );
			this.setBackgroundDrawable( this.getResources().getDrawable( R.drawable.section_highlight ) );
			
			this.setTag( groupTitle );
			this.titleView.setText( groupTitle );
			this.titleView.setTextColor( Color.WHITE );
			
			// GONE takes the value line out of the layout, so a header row is only as tall as its
			// title.
			this.valueView.setVisibility( View.GONE );
		}
		else {
			String unitTitle = rs.getString( this.unit.nameRes );
			String unitName = rs.getString( this.unit.unitRes );
			
			this.setBackgroundColor( Color.TRANSPARENT );

			this.setTag( unitTitle );
			titleView.setText( unitTitle );
			titleView.setTextColor( Color.BLACK );
					
			valueView.setText( this.unit.getValue() + " " + unitName );
			valueView.setTextColor( Color.BLACK );
			// A reused row may come from a header whose value line was hidden, so it has to be
			// shown again here.
			valueView.setVisibility( View.VISIBLE );
		}
	}
	
	
	
}
