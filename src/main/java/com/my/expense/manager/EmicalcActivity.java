/*
 * Calculates a loan's monthly instalment from an amount, an interest rate and a term picked as
 * years plus months. onCreate binds the views, fills the two spinners from the years and months
 * arrays and makes the three result fields read-only. A tap on Calculate checks the inputs, hands
 * the raw strings to SketchwareUtil.getEMI and writes the first three entries of the returned
 * array into the instalment, total payable and total interest fields; otherwise it shows a prompt.
 * The back image closes the screen.
 */
package com.my.expense.manager;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

public class EmicalcActivity extends Activity {
	
	private ImageView imgback;
	private EditText loan_amount;
	private EditText loan_interest;
	private Spinner year;
	private Spinner month;
	private Button loan_calculate;
	private EditText loan_emiamount;
	private EditText loan_interest_total;
	private EditText loan_payable_total;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		ADRTLogCatReader.onContext(this ,"com.aide.ui");
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.emicalc);
		
		imgback = findViewById(R.id.idimgback);
		loan_amount = findViewById(R.id.loan_amount);
		loan_interest = findViewById(R.id.loan_interestrate);
		year = findViewById(R.id.spinner_years);
		month = findViewById(R.id.spinner_months);
		loan_calculate = findViewById(R.id.buttonCalculate);
		loan_emiamount = findViewById(R.id.loan_emiamount);
		loan_interest_total = findViewById(R.id.loan_interestTotal);
		loan_payable_total = findViewById(R.id.loan_totalpayable);
		imgback.setOnClickListener(new BackClickListener());
		// Spinner positions line up with the array indices, so getSelectedItemPosition indexes
		// straight back into years and months.
		year.setAdapter(new ArrayAdapter(this ,android.R.layout.simple_spinner_item ,years));
		month.setAdapter(new ArrayAdapter(this ,android.R.layout.simple_spinner_item ,months));
		// Result fields are disabled so they only show computed values and cannot be typed into.
		loan_emiamount.setEnabled(false);
		loan_payable_total.setEnabled(false);
		loan_interest_total.setEnabled(false);
		loan_calculate.setOnClickListener(new CalculateClickListener());
	}
	/**
	 * Term years from 0 to 35.
	 */
	String[] years = new String[]{"0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30","31","32","33","34","35"};
	/**
	 * Months only run 0 to 11, since whole years come from the other spinner.
	 */
	String[] months = new String[]{"0","1","2","3","4","5","6","7","8","9","10","11"};
	class BackClickListener implements View.OnClickListener{
		@Override
		public void onClick(View _view){
			finish();
		}
	}
	class CalculateClickListener implements View.OnClickListener{
		@Override
		public void onClick(View _view){
			// Years and months are simply added, so this is only a non-zero test, not a duration
			// in one unit; 0 years and 6 months gives 6 and passes, while 0 and 0 gives 0 and is
			// rejected.
			double dur = (Double.parseDouble(years[year.getSelectedItemPosition()])) + ((Double.parseDouble(months[month.getSelectedItemPosition()])));
			// Both text fields must hold a number ("." alone is none) and the term must be non-zero
			// before calculating.
			if (loan_amount.getText().toString().matches(".*\\d.*") && loan_interest.getText().toString().matches(".*\\d.*") && dur > 0) {
				String[] emidata;
				// The entered text and the selected spinner strings are passed unparsed; getEMI
				// does its own conversion.
				emidata = SketchwareUtil.getEMI(loan_amount.getText().toString(), loan_interest.getText().toString(), years[year.getSelectedItemPosition()], months[month.getSelectedItemPosition()]);
				loan_emiamount.setText(emidata[0]);
				loan_payable_total.setText(emidata[1]);
				loan_interest_total.setText(emidata[2]);
			}
			else {
				SketchwareUtil.showMessage(getApplicationContext(), "Enter Loan amount and interest rate for EMI calculation");
			}
		}
	}
}
