/*
 * Loads one record from the "data" extra, a JSON object that Gson decodes into a map, and shows
 * its amount and notes in two fields. On save it writes the edited values back into that same map,
 * so any other keys the record had are kept unchanged. initialize must run before initializeLogic,
 * because initializeLogic fills the views that initialize looks up. The back button closes the
 * screen without writing anything.
 */
package com.my.expense.manager;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Edits a record's amount and notes. The record goes back through the preferences "new" and
 * "position", which BalanceActivity.onStart writes to the database.
 */
public class EditActivity extends Activity {
	
	private ImageView imgback;
	private EditText edit_amount;
	private EditText edit_notes;
	private Button button_save;
	private SharedPreferences sp;
	private HashMap<String, Object> map = new HashMap<>();
	// A record holds its amount under "Income" or under "Expense".
	private String amountKey = "";
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		ADRTLogCatReader.onContext(this ,"com.aide.ui");
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.edit);
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		imgback = findViewById(R.id.idimgback);
		edit_amount = findViewById(R.id.edit_amount);
		edit_notes = findViewById(R.id.edit_notes);
		button_save = findViewById(R.id.button_save);
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		imgback.setOnClickListener(new BackClickListener());
		button_save.setOnClickListener(new SaveClickListener());
	}
	
	private void initializeLogic() {
		map = new Gson().fromJson(getIntent().getStringExtra("data"), new TypeToken<HashMap<String, Object>>(){}.getType());
		// The key is chosen once and reused on save, so an income record stays income after
		// editing; a map with neither key is treated as Expense.
		amountKey = map.containsKey("Income") ? "Income" : "Expense";
		// Gson decodes JSON numbers held as Object into Double, so a numeric amount would show as
		// e.g. 500.0, while a String amount shows exactly as stored.
		edit_amount.setText(String.valueOf(map.get(amountKey)));
		if (map.containsKey("Notes")) {
			edit_notes.setText(map.get("Notes").toString());
		}
	}
	
	class BackClickListener implements View.OnClickListener{
		@Override
		public void onClick(View _view){
			finish();
		}
	}
	
	class SaveClickListener implements View.OnClickListener{
		@Override
		public void onClick(View _view){
			// Any single digit anywhere passes, so an empty field or "." is refused with a toast
			// while "1a" is accepted; the amount is then stored as the typed text.
			if (!edit_amount.getText().toString().matches(".*\\d.*")) {
				SketchwareUtil.showMessage(getApplicationContext(), "Enter Amount");
				return;
			}
			map.put(amountKey, edit_amount.getText().toString());
			map.put("Notes", edit_notes.getText().toString());
			// commit writes synchronously, so both keys are in place before finish lets the
			// previous screen resume.
			sp.edit().putString("new", new Gson().toJson(map)).commit();
			sp.edit().putString("position", getIntent().getStringExtra("position")).commit();
			finish();
		}
	}
}
