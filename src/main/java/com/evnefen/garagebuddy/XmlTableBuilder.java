package com.evnefen.garagebuddy;

import android.content.res.XmlResourceParser;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Builds a TableLayout from plist-style XML. The outer array is the table, each nested array is a
 * row, and each string element is a cell. It is driven by a pull parser, not by SAX callbacks.
 */
public class XmlTableBuilder extends DefaultHandler {

	private XmlResourceParser parser = null;
	private TableLayout table = null;
	private TableRow row = null;
	private boolean documentStarted = false;
	private String currentTag = null;
	private boolean inPlist = false;
	private boolean inArray = false;
	private boolean inRow = false;
	private int rowIndex = 0;
	private int cellIndex = 0;
	private int evenRowColor = 0;
	private int oddRowColor = 0;
	/**
	 * The default padding is 5 left and right. resetPadding switches to 20 left only, and affects
	 * only cells created afterwards.
	 */
	private int paddingLeft = 5;
	private int paddingTop = 0;
	private int paddingRight = 5;
	private int paddingBottom = 0;
	private float textSize = 0.0f;

	private ArrayList hiddenColumns = new ArrayList();

	XmlTableBuilder(XmlResourceParser parser) {
		this.parser = parser;
	}

	final void resetPadding() {
		paddingLeft = 20;
		paddingTop = 0;
		paddingRight = 0;
		paddingBottom = 0;
	}
	
	final void hideColumn(final int number) {
		// Column numbers are compared with cellIndex, which restarts at 0 for each row and counts
		// every text event inside it.
		hiddenColumns.add(number);
	}

	final void setRowColors(final int even, final int odd) {
		evenRowColor = even;
		oddRowColor = odd;
	}
	
	final void populateTable(TableLayout table) {

		this.table = table;

		try {
			// use a parser from the context, which is how it can be returned
			// from the "resources.getXml(R.xml.somefile)" call
			int eventType = parser.getEventType();
			// until end of document (or we're told to get the heck out)
			while (eventType != XmlPullParser.END_DOCUMENT && !shouldStop()) {
				// Clears all views already in the table before any row is added.
				if (eventType == XmlPullParser.START_DOCUMENT) {
					documentStarted = true;
					// reset everything to initial state
					currentTag = null;
					inPlist = false;
					inArray = false;
					inRow = false;
					rowIndex = 0;
					cellIndex = 0;
					this.table.removeAllViews();
					row = null;
				} else if (eventType == XmlPullParser.START_TAG) {
					// record the name of the tag we're inside
					onTagStart(parser.getName());
				} else if (eventType == XmlPullParser.TEXT) {
					onText(parser.getText());
				} else if (eventType == XmlPullParser.END_TAG) {
					String name = parser.getName();
					currentTag = null;
					if (name.equals("plist")) {
						inPlist = true;
					} else if (name.equals("array")) {
						// it could either be bailing out of a row, or the whole document
						if (inRow) {
							inRow = false;
							// Rows alternate colours starting with evenRowColor at row 0. A row is
							// added to the table only when its closing array tag arrives.
							if (rowIndex % 2 == 0) {
								row.setBackgroundColor(evenRowColor);
							} else {
								row.setBackgroundColor(oddRowColor);
							}
							table.addView(row);
							row = null;
							++rowIndex;
							cellIndex = 0;
						} else if (inArray) {
							exitArray();
						}
					}
				}
				// move on to the next event
				eventType = parser.next();
			}
			// end of while
			documentStarted = false;
			table.requestLayout();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
	}

	protected void onTagStart(String tag) {
		currentTag = tag;
		// look for tags we might have to react to
		if (tag.equals("plist")) {
			// super-tag
			inPlist = true;
		} else
		// look for an array to be turning themselves into tables
		if (tag.equals("array")) {
			// The first array marks the table and the second opens a row. Any deeper array opens
			// nothing.
			if (inArray == false) {
				// the first array is the outermost
				inArray = true;
			} else if (inRow == false) {
				// flag the row as opening
				inRow = true;
				// a nested array opens a row
				row = new TableRow(table.getContext());
				row.setOrientation(LinearLayout.HORIZONTAL);
			}
		}
	}

	/**
	 * create a separate method to encapsulate the shouldStop condition so that child
	 * classes can replace with version that can bail ...
	 * 
	 * @return false always
	 */
	protected boolean shouldStop() {
		// Subclasses can return true to stop early. Rows added so far stay, and requestLayout
		// still runs.
		return false;
	}

	/**
	 * mark that the parser is inside the outer array
	 */
	protected final void enterArray() {
		inArray = true;
	}
	
	/**
	 * create a separate method to encapsulate the exitArray condition so that child
	 * classes can override it.
	 */
	protected void exitArray() {
		inArray = false;
	}
	
	/**
	 * use a larger text size for all TextViews created from then on
	 */
	final void setLargeText() { textSize = 20.0f; }

	/**
	 * Process the actual text strings
	 */
	protected void onText(String text) {
		if (inArray && inRow) {
			if (hiddenColumns.contains(cellIndex) == false) {
				// Only text inside string elements becomes a cell. Other text still advances
				// cellIndex below, so hidden column numbers count it.
				if (currentTag.contentEquals("string")) {
					final TextView cellView = new TextView(table.getContext());
					cellView.setText(text);
					cellView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
					// A textSize of 0 keeps the TextView default. setLargeText sets 20, which
					// setTextSize(float) reads as sp.
					if (textSize > 0.0f) {
						cellView.setTextSize(textSize);
					}
					row.addView(cellView);
				}
			}
			++cellIndex;
		}
	}
}
