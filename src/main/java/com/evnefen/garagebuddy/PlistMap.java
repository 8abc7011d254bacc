package com.evnefen.garagebuddy;

import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This class will read the information in the PList file and 
 * allow the user to use it within the app.
 * 
 *
 */
public final class PlistMap extends HashMap {
	
	
	/** The parser object */
	private XmlResourceParser parser = null;
	/** Flag for parsing the file */
	private boolean inPlist = false;
	/** Flag for parsing the file */
	private boolean inDict = false;
	private boolean inKey = false;
	private boolean inString = false;	
	private String currentKey = null;

	
	/**
	 * Parses an xml file to retrieve the contents within
	 * 
	 * @param parser			The parser object
	 * 
	 */
	public final void parsePlist( XmlResourceParser parser ) {
		try {
			this.parser = parser;
			for( int eventType = this.parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next() ) {
				// Each START_DOCUMENT clears the map and all flags, so parsing again replaces the
				// earlier contents.
				if( eventType == XmlPullParser.START_DOCUMENT ) {
					this.inPlist = false;
					this.inDict = false;
					this.inKey = false;
					this.inString = false;
					this.currentKey = null;
					this.clear();
				}
				else if( eventType == XmlPullParser.START_TAG )	{
					String tagName = this.parser.getName();
					if( tagName.equals( "plist" ) ) {
						this.inPlist = true;
					}
					else if( tagName.equals( "dict" ) ) {
						// The flags are booleans, not depths. Keys in nested dicts land in this
						// one flat map, and closing an inner dict clears inDict for the outer one
						// too.
						this.inDict = true;
					}
					else if( tagName.equals( "key" ) ) {
						this.inKey = true;
					}
					else if( tagName.equals( "string" ) ) {
						this.inString = true;
					}
				}
				else if( eventType == XmlPullParser.TEXT ) {
					String textContent = parser.getText();
					// Text counts only inside both plist and dict. Key text becomes the pending
					// key, and string text is stored under it.
					if( this.inPlist ) {
						if( this.inDict ) {
							if( this.inKey ) {
								// A non-string value such as integer leaves this key pending until
								// the next key replaces it.
								this.currentKey = textContent;
							}
							else if( this.inString ) {
								if( this.currentKey != null ) {
									// A repeated key overwrites the earlier value.
									this.put( this.currentKey, textContent );
									// Each key takes one value, so a later string without a fresh
									// key is skipped.
									this.currentKey = null;
								}
							}
						}
					}
				}
				else if( eventType==XmlPullParser.END_TAG ) {
					String tag = this.parser.getName();
					if( tag.equals( "plist" ) ) {
						this.inPlist = false;
					}
					else if( tag.equals( "dict" ) ) {
						this.inDict = false;
					}
					else if( tag.equals( "key" ) ) {
						this.inKey = false;
					}
					else if( tag.equals( "string" ) ) {
						this.inString = false;
					}
				}
			}	
		} 
		catch (XmlPullParserException e) {
			// On a parse or read error, the entries gathered so far stay in the map.
			e.printStackTrace();
		} 
		catch (IOException e) {
			e.printStackTrace();
		}
	}
}
