/*
 * Shows each history entry, a string of the form "number=title", as a list row with a delete
 * button and an info button. getView splits the entry at its first "=" into two text views. Delete
 * removes the entry from the list this adapter shares with its caller, refreshes the list and
 * passes the number to MainActivity.remove_list_item. Info reads the draw number out of the title
 * text and opens btn_tc01Activity with that number and the language code tc.
 */
package com.elvemex.wongtaisin321;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

public class AskWhatHistoryAdapter2023 extends ArrayAdapter<String> {
    private final Activity context;
    private final ArrayList<String> history_list;
    /**
     * Reassigned on every getView call, so they only hold the buttons of the row built last; the
     * click handlers do not read them.
     */
    private ImageButton  ib_del, ib_info;




    int tc;


    public AskWhatHistoryAdapter2023(Activity context, ArrayList<String> history_list, int tc) {
        // The same list goes to the superclass, so getCount follows removals made through
        // history_list.
        super(context, R.layout.activity_main, history_list);
        this.context = context;
        this.history_list = history_list;
        this.tc=tc;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on every call; the recycled view passed in is not reused.
        View rowView = inflater.inflate(R.layout.ask_what_item_history, null, true);


         final TextView numberText = (TextView) rowView.findViewById(R.id.txtNumber);
         final TextView titleText = (TextView) rowView.findViewById(R.id.txtTitle);



        // Each entry must contain "=": "7=D 問A 第3" gives number "7" and title "D 問A 第3".
        numberText.setText(history_list.get(position).substring(0, history_list.get(position).indexOf("=")));
        titleText.setText(history_list.get(position).substring(history_list.get(position).indexOf("=")+1));

        ib_del =   rowView.findViewById(R.id.ib_hist_item_del);
        ib_del.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View v)
            {
                Log.d("Sam check del:", String.valueOf(position) + "," + numberText.getText());

                // position was captured when this row was built; notifyDataSetChanged redraws
                // every row, so later rows get their new positions.
                history_list.remove(position);
                notifyDataSetChanged();
                MainActivity.remove_list_item(Integer.parseInt(numberText.getText().toString()));

            }
        });

        ib_info =   rowView.findViewById(R.id.ib_hist_item_info);
        ib_info.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View v)
            {
                Log.d("Sam check info:", String.valueOf(position) + "," + numberText.getText());
                Log.d("Sam check1:", titleText.getText().toString().substring(titleText.getText().toString().indexOf("第")+1, titleText.getText().toString().length()-1));
                // Takes the text after the first "第" and drops the last character, the 籤 or 签
                // that MainActivity appends, so "... 第3籤" gives 3.
                int number_ask = Integer.parseInt(titleText.getText().toString().substring(titleText.getText().toString().indexOf("第")+1, titleText.getText().toString().length()-1)) ;

                    Intent intent = new Intent(v.getContext(), btn_tc01Activity.class);
                    // For example, draw 3 is sent as 2.
                    intent.putExtra("NumberChosen", number_ask -1); //從1開始
                    intent.putExtra("LangChosen", tc);
                    v.getContext().startActivity(intent);

            }
        });

        return rowView;
    }
}
