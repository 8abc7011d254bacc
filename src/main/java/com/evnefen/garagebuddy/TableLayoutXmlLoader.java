/*
 * Fills a TableLayout from one named section of an XML resource, reusing XmlTableBuilder's
 * parsing. loadTable stores the section name and starts populateTable. Text and tags are skipped
 * until a text node matches that name, case-insensitively, and from then on they pass to the base
 * class.
 */
package com.evnefen.garagebuddy;

import android.content.res.XmlResourceParser;
import android.widget.TableLayout;

public final class TableLayoutXmlLoader extends XmlTableBuilder
{

  private boolean tagFound;
  private boolean inTable;
  private String tableTag;

  TableLayoutXmlLoader(XmlResourceParser resourceparser)
  {
    super(resourceparser);
    inTable = false;
    tableTag = null;
    tagFound = false;
  }

  protected final void onTagStart(String text)
  {
    if(tagFound)
      super.onTagStart(text);
  }

  final void loadTable(String text, TableLayout tablelayout)
  {
    tableTag = text;
    populateTable(tablelayout);
  }

  protected final void onText(String text)
  {
    if(tableTag.equalsIgnoreCase(text))
    {
      tagFound = true;
      enterArray();
    } else
    if(tagFound)
      super.onText(text);
  }

  protected final boolean shouldStop()
  {
    return inTable ? true : super.shouldStop();
  }

  protected final void exitArray()
  {
    // inTable is never cleared, so after one table is exited shouldStop reports true for every
    // later call on this instance.
    inTable = true;
    super.exitArray();
  }
}
