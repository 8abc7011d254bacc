/*
 * Shows MainMenuItem objects in a list, each row a LinearLayout holding an icon and a label.
 * getView either inflates main_menu_item_layout into a fresh LinearLayout or reuses the recycled
 * row. It then fills both children from the item at that position.
 */
package com.evnefen.garagebuddy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

import java.util.List;

public final class MenuItemAdapter extends ArrayAdapter {

  private int listViewId;

  public MenuItemAdapter(Context context, List items) {
    // getView builds every row itself, so ArrayAdapter's own row inflation is never used.
    super(context, R.id.main_list_view, items);

    listViewId = R.id.main_list_view;
  }

  public final View getView(int index, View view, ViewGroup viewgroup) {
    LinearLayout linearlayout;
    MainMenuItem mainmenuitem = (MainMenuItem)getItem(index);

    if(view == null) {
      linearlayout = new LinearLayout(getContext());
      LayoutInflater layoutinflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      layoutinflater.inflate(R.layout.main_menu_item_layout, linearlayout, true);
    } else {
      linearlayout = (LinearLayout)view;
    }

    // Text and icon are set on every call, because a reused row still shows the values of the item
    // it last displayed.
    TextView textview = (TextView)linearlayout.findViewById(R.id.ItemText);
    textview.setText(mainmenuitem.labelResId);
    ImageView imageview = (ImageView)linearlayout.findViewById(R.id.ItemImage);
    imageview.setImageResource(mainmenuitem.iconResId);

    return linearlayout;
  }
}
