/*
 * Fetches the project list in the background for AddTaskFragment's project picker. onPreExecute
 * shows a non-cancelable progress dialog. doInBackground posts only a search text to the
 * "ProjectName" service. onPostExecute parses the "Projectlist" array into projectlistModel
 * objects appended to Variable.arr_projectlist and passes that list to
 * AddTaskFragment.projectlist. Unlike the module and sub-module requests, it reads no earlier
 * selection from Variable.
 */
package com.telritec.taskmanager.project;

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

public class projectlistTask extends AsyncTask<String, Void, Void>{

	private Context mContext;
	ProgressDialog progressBar; 
	public projectlistTask(Context mContext) {
		super();
		this.mContext = mContext;
	}

	String response;

	List<NameValuePair> nameValuePairList;
	public static AlertDialog alertDialog;
	
	int status;
	@Override
	protected Void doInBackground(String... arg0) {

		// The search text is the first argument to execute.
		BasicNameValuePair str_search = new BasicNameValuePair("searchText",arg0[0]);
		
		 // When AddTaskFragment is on page 1, the shared load-more flag is set back to 0.
		 if(AddTaskFragment.currentPage==1)
		 {
			 Variable.flag_loadmore=0;
		 }
		
		nameValuePairList = new ArrayList<NameValuePair>();
		
		nameValuePairList.add(str_search);
		
		
		ServiceHandler serviceCall = new ServiceHandler();
		response = serviceCall.makeServiceCall(Constant.URL + "ProjectName", 2,nameValuePairList);
		
		Log.d("TEST", "RESPONSE"+response);
	
		return null;
	}
	
	
	
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Safe to dismiss here because onPreExecute, run first by the framework, created the
		// dialog.
		progressBar.dismiss();
		// An empty string gets the no-data alert; an object with an empty array still reaches
		// projectlist.
		if (response.length() > 0) {
			try {
				
				JSONObject jObj = new JSONObject(response);
				JSONArray jArray = jObj.getJSONArray("Projectlist");
				
				for(int i=0;i<jArray.length();i++)
				{

					JSONObject jObj_value = jArray.getJSONObject(i);
					
					String projectid=jObj_value.getString("ProjectID");
				
					String projectname=jObj_value.getString("ProjectName");

					projectlistModel projectlistModel = new projectlistModel();
					projectlistModel.setProjectid(projectid);
					projectlistModel.setProjectname(projectname);
					// Appends to the shared list without clearing it, so entries already there
					// stay ahead of these.
					Variable.arr_projectlist.add(projectlistModel);
					
				}

				AddTaskFragment.projectlist(Variable.arr_projectlist);
				
				
			} catch (Exception e) {
				// If parsing fails, partly added entries remain, and the text is parsed again as
				// an object and passed to Utils.ConnectionTimeout; any error from that is ignored.
				try {
					JSONObject jObj = new JSONObject(response);
					Utils.ConnectionTimeout(jObj,mContext);
				} catch (Exception e1) {
				}
			}
		
			Log.d("TEST", "RESPONSE is  "+Variable.arr_projectlist.size());

		}
		else 
		{
			Utils.showAlert_homelist(mContext,mContext.getResources().getString(R.string.str_no_data_found));
			
		}
		
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressBar=new ProgressDialog(mContext);
		progressBar.setCancelable(false);
		progressBar.setMessage("Please Wait...");
		progressBar.show();
		
		
		
	
	
	}

}
