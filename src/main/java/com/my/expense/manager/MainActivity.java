/*
 * Initialises Firebase and takes its auth instance, then goes straight to BalanceActivity when a
 * current user exists. Otherwise it waits on the sign-in button, which starts an anonymous sign-in
 * and opens BalanceActivity.
 */
package com.my.expense.manager;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

/**
 * The start: signs in, then opens the home screen. A user who is signed in already goes straight there.
 */
public class MainActivity extends Activity {
	
	private FirebaseAuth fauth;
	private Button sign_in_button;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		ADRTLogCatReader.onContext(this ,"com.aide.ui");
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		sign_in_button = findViewById(R.id.sign_in_button);
		sign_in_button.setOnClickListener(new SignInClickListener());
	}
	
	private void initializeLogic() {
		FirebaseApp.initializeApp(this);
		fauth = FirebaseAuth.getInstance();
		if (fauth.getCurrentUser() != null) {
			_openHome();
		}
	}
	
	private void _openHome() {
		startActivity(new Intent(getApplicationContext(), BalanceActivity.class));
		finish();
	}
	
	class SignInClickListener implements View.OnClickListener{
		@Override
		public void onClick(View _view){
			// The sign-in result is not waited for here; _openHome also finishes this activity, so
			// it is left off the back stack.
			fauth.signInAnonymously();
			_openHome();
		}
	}
}
