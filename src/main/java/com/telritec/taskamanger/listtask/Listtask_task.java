/*
 * Fetches one page of tasks from the TaskList service and shows it in the task list screen.
 * onPreExecute shows a blocking progress dialog, and doInBackground sends six request fields and
 * keeps the raw reply. On the UI thread, onPostExecute parses the reply, appends each task to the
 * shared Variable.arr_listtask, and binds or refreshes the adapter held by ListtaskFragment.
 * Variable.flag_loadmore chooses between a refresh and a new adapter.
 */
package com.telritec.taskamanger.listtask;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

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

public class Listtask_task extends AsyncTask<String,Void, Void>
{
	/**
	 * Created in onPreExecute and dismissed in onPostExecute, so it is set only once the task has
	 * been executed.
	 */
	ProgressDialog progressBar;
	private Context mContext;
	public static AlertDialog alertDialog;
	int status;
	String response;
	List<NameValuePair> nameValuePairList;
	public Listtask_task (Context context){
		mContext = context;
	}
	@Override
	protected Void doInBackground(String... params) {
		// Callers must pass at least six strings in this order: page index, page size, employee
		// id, assign id, status and sort order; fewer raise ArrayIndexOutOfBoundsException here.
		NameValuePair pageindex = new BasicNameValuePair("pageindex",params[0]);    
		NameValuePair pagesize = new BasicNameValuePair("pagesize",params[1]);    
		NameValuePair empId = new BasicNameValuePair("empId",params[2]);    
		NameValuePair AssignId = new BasicNameValuePair("AssignId",params[3]);
		NameValuePair status = new BasicNameValuePair("status",params[4]);
		NameValuePair SortBy = new BasicNameValuePair("SortBy",params[5]);
		
		
    	nameValuePairList = new ArrayList<NameValuePair> ();
		nameValuePairList.add(pageindex);
		nameValuePairList.add(pagesize);
		nameValuePairList.add(empId);
		nameValuePairList.add(AssignId);
		nameValuePairList.add(status);
		nameValuePairList.add(SortBy);


	    ServiceHandler serviceCall = new ServiceHandler();
		// The reply is kept in a field so that onPostExecute, which runs after this on the UI
		// thread, can read it.
		response = serviceCall.makeServiceCall(Constant.URL + "TaskList", 2, nameValuePairList);

		Log.d("TEST", "RESPONSE" + response);
		return null;

	}
	@Override
	protected void onPostExecute(Void result){
		super.onPostExecute(result);
		progressBar.dismiss();
		
		
		
		// An empty reply skips parsing and shows the no-data popup, whose OK button returns to the
		// dashboard.
		if(response.length() > 0){
			try {
				JSONObject jObject = new JSONObject(response);
				JSONArray jArray = jObject.getJSONArray("TaskList");
				for(int i=0; i < jArray.length(); i++)
				{
					JSONObject jObj_value  = jArray.getJSONObject(i);
					String EmployeeName = jObj_value.getString("EmployeeName");
					String TaskID = jObj_value.getString("TaskID");
					String TaskTitle = jObj_value.getString("TaskTitle");
					String AssignDate = jObj_value.getString("AssignDate");
					String ExecutionFromDate = jObj_value.getString("ExecutionFromDate");
					String ExecutionToDate = jObj_value.getString("ExecutionToDate");
					String TaskStatus = jObj_value.getString("TaskStatus");
					String ProjectTitle = jObj_value.getString("ProjectTitle");
					
					ListtaskModel model = new ListtaskModel();
					model.setTaskID(TaskID);
					model.setTaskTitle(TaskTitle);
					model.setAssignDate(AssignDate);
					model.setEmployeeName(EmployeeName);
					model.setExecutionFromDate(ExecutionFromDate);
					model.setExecutionToDate(ExecutionToDate);
					model.setTaskStatus(TaskStatus);
					model.setProjectTitle(ProjectTitle);
					
					// Tasks are appended, not replaced, so a load-more call adds the new page
					// after the rows already held.
					Variable.arr_listtask.add(model);
					
				}
				ListtaskFragment.Listview(Variable.arr_listtask);
			}
			catch(Exception e){
				// When the reply has no TaskList array, it is read again as a server Message so
				// its text can be shown; any failure there is dropped silently.
				try {
					JSONObject jObj = new JSONObject(response);
				 	Utils.ConnectionTimeout(jObj, mContext);
				}
				catch(Exception ex){
				}
				 
			}
			 if (Variable.flag_loadmore == 1) {
				 ListtaskFragment.adapter.notifyDataSetChanged();
				 // Scrolls to the last row of the earlier pages, taking 50 rows per page; with
				 // currentPage 3 that is (2*50)-1 = 99.
				 ListtaskFragment.tasklist.setSelection(((ListtaskFragment.currentPage - 1) * 50) -1);
			 }
			 else {
				 ListtaskFragment.adapter = new Listtaskadapter(mContext,Variable.arr_listtask);
				 ListtaskFragment.tasklist.setAdapter(ListtaskFragment.adapter);
			 }
			 
			 Log.d("TEST", "RESPONSE is  " + Variable.arr_listtask.size());
		
		}
		else{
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
