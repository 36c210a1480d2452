/*
 * Sign-in screen that checks both fields are filled in, copies them into Variable and starts
 * loginTask when a connection is available. Each field shows its leading icon, plus a small close
 * icon on the right only while it has focus and holds text; tapping that icon empties the field.
 * fun_initialize must run after setContentView because it looks up the views that the listeners in
 * onCreate use. The two fields are static so loginTask can return focus to the username field
 * after a failed login.
 */
package com.telritec.taskmanager.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.telritec.taskmanager.R;
import com.telritec.taskmanager.Utils;
import com.telritec.taskmanager.Variable;

public class Login extends Activity {

	/**
	 * Static so loginTask can reach the username field without a reference to this activity.
	 */
	public static EditText et_email, et_password;
	Button btn_signin, btn_createaccount, btn_guest;
	TextView txt_title, txt_newcustomer, txt_version, txt_forgotpassword;
	TableRow tr_all, tr_atma, tr_guest;
	LinearLayout ll_user_new;
	Context context;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		context = this;

		// This must follow setContentView; before it, findViewById finds no views.
		fun_initialize();

		// This requests a plain-text keyboard for the username, and the field starts with focus.
		et_email.setRawInputType(InputType.TYPE_CLASS_TEXT);
		et_email.requestFocus();

		et_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				fun_hide_close_icon(et_email);
			}
		});

		et_email.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Index 2 is the right-hand drawable, because getCompoundDrawables returns left,
				// top, right and bottom in that order.
				final int DRAWABLE_RIGHT = 2;
				try {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						// A release counts as a tap on the close icon when its x lies within the
						// icon's width from the right edge. With width 400 and icon width 40, any
						// x of 360 or more clears the field. Without a right icon the array slot
						// is null, the exception is caught and the touch is handled normally.
						if (event.getX() >= (et_email.getWidth() - et_email.getCompoundDrawables()[DRAWABLE_RIGHT]
								.getBounds().width())) {
							et_email.setText("");
							// Returning true consumes the release, so the tap on the icon is not
							// passed on to the text field.
							return true;
						}
					}
				} catch (Exception e) {

				}
				return false;
			}
		});

		et_email.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int count) {
				// The icon is rechecked on every change, so the close icon appears with the first
				// character and goes away when the field is emptied.
				fun_hide_close_icon(et_email);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		et_password.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// This works the same as the username handler: a release over the right icon
				// clears the password.
				final int DRAWABLE_RIGHT = 2;

				try {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						if (event.getX() >= (et_password.getWidth()
								- et_password.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
							et_password.setText("");
							return true;
						}
					}
				} catch (Exception e) {

				}
				return false;
			}
		});

		et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				fun_hide_close_icon(et_password);
			}
		});

		et_password.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int count) {
				fun_hide_close_icon(et_password);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		btn_signin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// fun_validation shows its own alert and moves focus, so a failed check needs no
				// further handling here.
				if (fun_validation()) {

					// With focus cleared, the refresh below removes both close icons while the
					// request is running.
					et_email.clearFocus();
					et_password.clearFocus();

					fun_hide_close_icon(et_email);
					fun_hide_close_icon(et_password);

					// These values are stored before the task runs; loginTask stores them again
					// from its arguments and, on success, saves them to preferences.
					Variable.vr_userName = et_email.getText().toString();
					Variable.vr_password = et_password.getText().toString();

					// Without a connection only the alert is shown and no request is sent.
					if (Utils.isConnectingToInternet(context)) {
						loginTask task = new loginTask(context);
						task.execute(Variable.vr_userName, Variable.vr_password);
					} else {
						Utils.showAlert(context, getResources().getString(R.string.str_no_internet_conn));
					}
				}
			}
		});
	}

	// Initialize all item
	public void fun_initialize() {
		et_email = (EditText) findViewById(R.id.et_email);
		et_email.clearFocus();
		et_password = (EditText) findViewById(R.id.et_password);
		et_password.clearFocus();
		// The sign-in listener in onCreate is attached to the view found under the id
		// btn_createaccount.
		btn_signin = (Button) findViewById(R.id.btn_createaccount);	
	}

	public boolean fun_validation() {
		// Fields are checked in order, username first. The first one Utils.checkForNull rejects
		// gets an alert and focus, and true comes back only when both pass.
		boolean isValid = false;

		if (!Utils.checkForNull(et_email)) {
			Utils.showAlert(context, "Please enter username");
			et_email.requestFocus();
		} else if (!Utils.checkForNull(et_password)) {
			Utils.showAlert(context, "Please enter password");
			et_password.requestFocus();
		} else {
			isValid = true;
		}

		return isValid;
	}

	public void fun_hide_close_icon(EditText edittext) {

		// A field that is focused and not empty gets its leading icon plus the close icon; every
		// other state gets the leading icon alone. The leading icon is picked by comparing
		// identity with et_email, so any other field gets the password icon.
		if (edittext.hasFocus()) {
			if ((edittext.getText().toString().length() > 0)) {
				if (edittext == et_email) {
					edittext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.usericon, 0, R.drawable.closesmall, 0);
				} else {
					edittext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.passwordicon, 0, R.drawable.closesmall,
							0);
				}
			} else {
				if (edittext == et_email) {
					edittext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.usericon, 0, 0, 0);
				} else {
					edittext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.passwordicon, 0, 0, 0);
				}
			}
		} else {
			if (edittext == et_email) {
				edittext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.usericon, 0, 0, 0);
			} else {
				edittext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.passwordicon, 0, 0, 0);
			}
		}
	}

	public void setTitle(CharSequence title) {
		// Overrides Activity.setTitle so the title goes to the action bar.
		getActionBar().setTitle(title);
	}
}
