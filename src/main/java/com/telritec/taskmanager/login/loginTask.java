/*
 * Sends a username and password to the Login service and acts on the reply. onPreExecute shows a
 * progress dialog the user cannot cancel, doInBackground posts both values and copies them into
 * Variable, and onPostExecute parses the reply on the UI thread. A flag of 1 saves the credentials
 * and employee id to the "login" preferences and opens the main activity through Utils. Any other
 * flag, or a parse error, clears those preferences, refocuses the username field when the context
 * is Login, and shows the message. Login and SplashScreen both start this task.
 */
package com.telritec.taskmanager.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.telritec.taskmanager.Constant;
import com.telritec.taskmanager.ServiceHandler;
import com.telritec.taskmanager.Utils;
import com.telritec.taskmanager.Variable;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class loginTask extends AsyncTask<String, Void, Void> {

	String response;
	ProgressDialog progressBar;
	List<NameValuePair> nameValuePairList;
	public static AlertDialog alertDialog;
	private Context mContext;
	int status;

	public loginTask(Context context) {
		mContext = context;
	}

	@Override
	protected Void doInBackground(String... params) {
		// The task needs two arguments, username first and password second.
		BasicNameValuePair userNamePair = new BasicNameValuePair("userName", params[0]);
		Variable.vr_userName = params[0];

		BasicNameValuePair passwordPair = new BasicNameValuePair("password", params[1]);
		Variable.vr_password = params[1];

		nameValuePairList = new ArrayList<NameValuePair>();

		nameValuePairList.add(userNamePair);
		nameValuePairList.add(passwordPair);

		ServiceHandler serviceCall = new ServiceHandler();
		response = serviceCall.makeServiceCall(Constant.URL + "Login",
				2, nameValuePairList);

		Log.d("TEST", "RESPONSE" + response);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		progressBar.dismiss();
		// These defaults reach the catch block, so a failure before "message" is read shows an
		// alert with an empty message.
		int flag = 0;
		String message = "";
		// An empty reply does nothing beyond closing the dialog: no alert and no navigation.
		if (response.length() > 0) {
			try {
				JSONObject jObj = new JSONObject(response);
				// The flag arrives as a string and is parsed, so "1" becomes 1 and a non-numeric
				// value goes to the catch.
				flag = Integer.parseInt(jObj.getString("flag"));
				message = jObj.getString("message");
				// This is read before the flag is checked, so a reply without a Loginlist entry
				// goes to the catch even after a refusal; the message is already set by then and
				// is still shown.
				JSONArray jArray = jObj.getJSONArray("Loginlist");
				JSONObject jObj_value = jArray.getJSONObject(0);
				String empid = jObj_value.getString("EmployeeID");
				// The shared employee id is overwritten from the reply whatever the flag says.
				Variable.empid_login=Integer.parseInt(empid);

				if (flag == 1) {
					SharedPreferences preference = mContext.getSharedPreferences("login", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = preference.edit();

					editor.putString("uname", Variable.vr_userName);
					editor.putString("password", Variable.vr_password);
					editor.putInt("e_id",Variable.empid_login);

					// commit writes the values before the main activity opens, so the next
					// SplashScreen launch finds e_id.
					editor.commit();
					Utils.callMainActivity(mContext);
					Log.d("TEST", "Login Sucess");
				} else {
					// The instanceof check limits the focus change to runs started from Login; a
					// run started from SplashScreen skips it.
					if (mContext instanceof Login) Login.et_email.requestFocus();
					SharedPreferences settings = mContext.getSharedPreferences("login", Context.MODE_PRIVATE);
					// Clearing removes e_id too, so the next launch goes to the Login screen
					// instead of signing in again.
					settings.edit().clear().commit();
					Utils.showAlert_login(mContext,message);
				}

			} catch (Exception e) {
				Log.d("TEST", "eRROR IN FETCH PRODUCT DETAIL" + e.getMessage());
				if (mContext instanceof Login) Login.et_email.requestFocus();
				SharedPreferences settings = mContext.getSharedPreferences("login", Context.MODE_PRIVATE);
				settings.edit().clear().commit();
				Utils.showAlert_login(mContext,message);
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressBar = new ProgressDialog(mContext);
		progressBar.setCancelable(false);
		progressBar.setMessage("Please Wait...");
		progressBar.show();
	}
}
