/*
 * Fetches sub-modules for the chosen project and module in the background and hands them to
 * AddTaskFragment. onPreExecute shows a blocking progress dialog. doInBackground posts the project
 * and module IDs from Variable with a search text to the "SubModuleDescription" service.
 * onPostExecute parses the "SubModulelist" array into submoduleModel objects appended to
 * Variable.arr_submodule and passes that list to AddTaskFragment.submodule. A project and then a
 * module must be picked first, since their adapters are what set those two IDs.
 */
package com.telritec.taskmanager.submodule;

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

public class submoduleTask extends AsyncTask<String, Void, Void>{

	private Context mContext;
	ProgressDialog progressBar; 
	public submoduleTask(Context mContext) {
		super();
		this.mContext = mContext;
	}

	String response;

	List<NameValuePair> nameValuePairList;
	public static AlertDialog alertDialog;
	
	int status;
	@Override
	protected Void doInBackground(String... arg0) {
		
		
		
		BasicNameValuePair str_projectId= new BasicNameValuePair("projectId",Variable.str_projectid);
		BasicNameValuePair str_moduleId = new BasicNameValuePair("moduleId",Variable.str_moduleid);
		// The search text is the third argument, so execute must be given at least three strings;
		// for example execute(a, b, c) sends c.
		BasicNameValuePair str_search = new BasicNameValuePair("searchText",arg0[2]);

		 // Only on page 1 is the shared load-more flag reset to 0.
		 if(AddTaskFragment.currentPage==1)
		 {
			 Variable.flag_loadmore=0;
		 }
		
		nameValuePairList = new ArrayList<NameValuePair>();
		
		nameValuePairList.add(str_projectId);
		nameValuePairList.add(str_moduleId);
		nameValuePairList.add(str_search);
		
		ServiceHandler serviceCall = new ServiceHandler();
		response = serviceCall.makeServiceCall(Constant.URL + "SubModuleDescription", 2,nameValuePairList);
		
		Log.d("TEST", "RESPONSE"+response);
	
		return null;
	}
	
	
	
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// The dialog was created in onPreExecute, which always runs before this on the main
		// thread.
		progressBar.dismiss();
		// An empty response shows the no-data alert; a response whose array is empty still calls
		// submodule with the shared list.
		if (response.length() > 0) {
			try {
				
				JSONObject jObj = new JSONObject(response);
				JSONArray jArray = jObj.getJSONArray("SubModulelist");
				
				for(int i=0;i<jArray.length();i++)
				{

					JSONObject jObj_value = jArray.getJSONObject(i);
					
					String submoduleid=jObj_value.getString("SubModuleID");
				
					String submoduledesc=jObj_value.getString("SubModuleDesc");

					submoduleModel submoduleModel = new submoduleModel();
					submoduleModel.setSubModuleID(submoduleid);
					submoduleModel.setSubModuleDesc(submoduledesc);
					// The shared list is never cleared in this task, so results add to whatever it
					// already holds.
					Variable.arr_submodule.add(submoduleModel);
					
				}

				AddTaskFragment.submodule(Variable.arr_submodule);
				
				
			} catch (Exception e) {
				// After a parse failure the entries added so far stay, and the response is read
				// again as an object for Utils.ConnectionTimeout, whose own failure is dropped.
				try {
					JSONObject jObj = new JSONObject(response);
					Utils.ConnectionTimeout(jObj,mContext);
				} catch (Exception e1) {
				}
			}
		
			Log.d("TEST", "RESPONSE is  "+Variable.arr_submodule.size());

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
		// Not cancelable, so the user cannot close it while the request runs.
		progressBar.setCancelable(false);
		progressBar.setMessage("Please Wait...");
		progressBar.show();
		
		
		
	
	
	}

}
