/*
 * Startup screen that picks between automatic and manual sign-in, using the "login" preferences
 * that loginTask writes on success and clears on failure. A saved employee id other than 0 means
 * the saved username and password are sent through loginTask again. Otherwise the Login screen
 * opens.
 */
package com.telritec.taskmanager.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.telritec.taskmanager.R;
import com.telritec.taskmanager.Variable;

public class SplashScreen extends Activity {

	TextView txt_version;
	Context context;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.splashscreen);
		context = this;

		SharedPreferences pref = getSharedPreferences("login", MODE_PRIVATE);
		// The default of 0 stands for "no saved login", which the check below relies on.
		Variable.empid_login = pref.getInt("e_id", 0);

		if (Variable.empid_login != 0) {

			Variable.vr_userName = pref.getString("uname", "");
			Variable.vr_password = pref.getString("password", "");

			// The splash activity is the context here, so loginTask's failure path shows its alert
			// on this screen.
			loginTask task = new loginTask(context);
			task.execute(Variable.vr_userName, Variable.vr_password);

		} else {
			Intent intent = new Intent().setClass(context, Login.class);
			startActivity(intent);
		}

	}

}
