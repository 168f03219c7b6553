package com.elvemex.wongtaisin321;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Draws a lot for what the user asks about, stores the draw in the history and opens the lot's
 * detail in btn_tc01Activity.
 */
public class btn_tc05Activity extends Activity implements View.OnClickListener {
	EditText et_ask_what;
	Button btn_draw;
	int tc;
	DataManipulatorHistory dmh;
	Random random = new Random();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_btn_tc05);
		tc = getIntent().getIntExtra("LangChosen", 1);
		dmh = new DataManipulatorHistory(this);
		et_ask_what = (EditText) findViewById(R.id.et_ask_what);
		et_ask_what.setHint(tc == 1 ? R.string.ask_what_tc : R.string.ask_what_sc);
		btn_draw = (Button) findViewById(R.id.btn_draw);
		btn_draw.setText(AllConstants.ib_mm_btn_txt[tc][0]);
		btn_draw.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int lot = random.nextInt(AllConstants.items6.length);
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		// The history keeps the lot's number counted from 1.
		dmh.insert(et_ask_what.getText().toString(), String.valueOf(lot + 1), today);
		Intent intent = new Intent(this, btn_tc01Activity.class);
		intent.putExtra("NumberChosen", lot);
		intent.putExtra("LangChosen", tc);
		startActivity(intent);
	}
}
