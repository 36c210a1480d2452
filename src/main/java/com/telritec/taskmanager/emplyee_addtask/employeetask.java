/*
 * Searches employees by name through the EmployeeFullName service and hands the matches to the
 * add-task screen. onPreExecute shows a progress dialog the user cannot cancel, doInBackground
 * posts the search text and keeps the raw reply, and onPostExecute parses it on the UI thread.
 * Each entry of the "Employeelist" array becomes an employeemodel appended to the shared
 * Variable.arr_employee list, which is then passed to AddTaskFragment.employeelist. Nothing here
 * clears that list, so results pile up across runs unless it is cleared elsewhere.
 */
package com.telritec.taskmanager.emplyee_addtask;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.telritec.taskamanger.SliderMenu.addtask.AddTaskFragment;
import com.telritec.taskmanager.Constant;
import com.telritec.taskmanager.R;
import com.telritec.taskmanager.ServiceHandler;
import com.telritec.taskmanager.Utils;
import com.telritec.taskmanager.Variable;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class employeetask extends AsyncTask<String, Void, Void> {

	/**
	 * Written on the background thread and read in onPostExecute, which runs after doInBackground
	 * returns.
	 */
	String response;
	ProgressDialog progressBar;
	List<NameValuePair> nameValuePairList;
	public static AlertDialog alertDialog;
	private Context mContext;
	int status;

	public employeetask(Context context) {
		mContext = context;
	}

	@Override
	protected Void doInBackground(String... params) {
		// The task must be executed with at least one argument, the search text.
		BasicNameValuePair searchTextPair = new BasicNameValuePair("searchText", params[0]);
		// A request for page 1 resets the shared load-more flag to 0.
		if (AddTaskFragment.currentPage == 1) {
			Variable.flag_loadmore = 0;
		}

		nameValuePairList = new ArrayList<NameValuePair>();
		nameValuePairList.add(searchTextPair);

		ServiceHandler serviceCall = new ServiceHandler();
		// The endpoint name is appended directly to the base address in Constant.URL.
		response = serviceCall.makeServiceCall(Constant.URL + "EmployeeFullName",
				2, nameValuePairList);

		Log.d("TEST", "RESPONSE" + response);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// The dialog is dismissed before any branch, so it closes whatever the reply holds.
		progressBar.dismiss();
		// An empty reply skips parsing and shows the "no data found" alert instead.
		if (response.length() > 0) {
			try {
				JSONObject jObj = new JSONObject(response);
				// For example, {"Employeelist":[{"EmployeeID":"7","EmployeeFullName":"Ann Lee"}]}
				// appends one model with id "7". A missing key or a non-string value throws and
				// lands in the catch below.
				JSONArray jArray = jObj.getJSONArray("Employeelist");
				for (int i = 0; i < jArray.length(); i++) {
					JSONObject jObj_value = jArray.getJSONObject(i);
					String employeeid = jObj_value.getString("EmployeeID");
					String employeename = jObj_value.getString("EmployeeFullName");
					
					employeemodel model = new employeemodel();
					model.setEmployeeid(employeeid);
					model.setEmployeename(employeename);
					Variable.arr_employee.add(model);
				}
				// This runs even when the array is empty, so the screen receives the shared list
				// as it now stands.
				AddTaskFragment.employeelist(Variable.arr_employee);
			} catch (Exception e) {
				// The reply is parsed a second time so Utils.ConnectionTimeout can inspect it; if
				// that also fails, the error is ignored and nothing more is shown.
				try {
					JSONObject jObj = new JSONObject(response);
					Utils.ConnectionTimeout(jObj, mContext);
				} catch (Exception ex) {

				}
			}
			Log.d("TEST", "RESPONSE is  " + Variable.arr_employee.size());
		} else {

			Utils.showAlert_homelist(mContext, mContext.getResources().getString(R.string.str_no_data_found));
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
