/*
 * Feeds the lot list: for each position it inflates the given row layout and sets the row's
 * txtTitle to that row's ListTitle title.
 */
package com.elvemex.wongtaisin321;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each lot's title in a row of the given layout.
 */
public class ListTitleAdapter extends ArrayAdapter<Item> {
    private final Activity context;
    private final int layout;
    int tc;

    public ListTitleAdapter(Activity context, int layout, ArrayList<Item> items, int tc) {
        super(context, layout, items);
        this.context = context;
        this.layout = layout;
        this.tc = tc;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView = context.getLayoutInflater().inflate(layout, parent, false);
        TextView titleText = (TextView) rowView.findViewById(R.id.txtTitle);
        // Every item must be a ListTitle; any other Item in the list throws ClassCastException
        // here.
        titleText.setText(((ListTitle) getItem(position)).title);
        return rowView;
    }
}
