/*
 * Sends one new task to the server's AddTask endpoint off the UI thread and reports the result in
 * an alert. onPreExecute shows a non-cancelable progress dialog. doInBackground turns nineteen
 * positional strings into named form pairs and stores the raw reply in the response field.
 * onPostExecute then closes the dialog and reads a flag from the reply's JSON, so the response
 * field is the only hand-off between the background step and the UI step.
 */
package com.telritec.taskamanger.SliderMenu.addtask;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.telritec.taskmanager.Constant;
import com.telritec.taskmanager.R;
import com.telritec.taskmanager.ServiceHandler;
import com.telritec.taskmanager.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Results travel through fields rather than a return value, since doInBackground returns Void and
 * nothing is published as progress.
 */
public class Addtask_task extends AsyncTask<String, Void, Void> {
    List<NameValuePair> nameValuePairList;
    String response;
    int status;
    ProgressDialog progressBar;
    public static AlertDialog alertDialog;
    private Context mContext;

    public Addtask_task(Context context) {
        mContext=context;
    }

    @Override
    protected Void doInBackground(String... params) {
        // Expects at least nineteen arguments in a fixed order, from index 0 (task id) to index 18
        // (employee reference id). With fewer, this throws ArrayIndexOutOfBoundsException on the
        // worker thread. Each value goes out under the key written beside it, so callers must keep
        // this order.
        NameValuePair taskId = new BasicNameValuePair("taskId",params[0]);
        NameValuePair taskTitle = new BasicNameValuePair("taskTitle",params[1]);
        NameValuePair taskDesc = new BasicNameValuePair("taskDesc",params[2]);
        NameValuePair projectId = new BasicNameValuePair("projectId",params[3]);
        NameValuePair moduleId = new BasicNameValuePair("moduleId",params[4]);
        NameValuePair submoduleId = new BasicNameValuePair("submoduleId",params[5]);
        NameValuePair taskOwner = new BasicNameValuePair("taskOwner",params[6]);
        NameValuePair taskForId = new BasicNameValuePair("taskForId",params[7]);
        NameValuePair exeFromDate = new BasicNameValuePair("exeFromDate",params[8]);
        NameValuePair exeToDate = new BasicNameValuePair("exeToDate",params[9]);
        NameValuePair priority = new BasicNameValuePair("priority",params[10]);
        NameValuePair status = new BasicNameValuePair("status",params[11]);
        NameValuePair createdBy = new BasicNameValuePair("createdBy",params[12]);
        NameValuePair estimatedHours = new BasicNameValuePair("estimatedHours",params[13]);
        NameValuePair estimatedMinutes = new BasicNameValuePair("estimatedMinutes",params[14]);
        NameValuePair spentHours = new BasicNameValuePair("spentHours",params[15]);
        NameValuePair spentMinutes = new BasicNameValuePair("spentMinutes",params[16]);
        NameValuePair refTaskid = new BasicNameValuePair("refTaskid",params[17]);
        NameValuePair empRefTaskid = new BasicNameValuePair("empRefTaskid",params[18]);
        nameValuePairList = new ArrayList<NameValuePair>();
        nameValuePairList.add(taskId);
        nameValuePairList.add(taskTitle);
        nameValuePairList.add(taskDesc);
        nameValuePairList.add(projectId);
        nameValuePairList.add(moduleId);
        nameValuePairList.add(submoduleId);
        nameValuePairList.add(taskOwner);
        nameValuePairList.add(taskForId);
        nameValuePairList.add(exeFromDate);
        nameValuePairList.add(exeToDate);
        nameValuePairList.add(priority);
        nameValuePairList.add(status);
        nameValuePairList.add(createdBy);
        nameValuePairList.add(estimatedHours);
        nameValuePairList.add(estimatedMinutes);
        nameValuePairList.add(spentHours);
        nameValuePairList.add(spentMinutes);
        nameValuePairList.add(refTaskid);
        nameValuePairList.add(empRefTaskid);
        // Creating service handler class instance
        ServiceHandler sh = new ServiceHandler();
        // Making a request to url and getting response
        response = sh.makeServiceCall(Constant.URL + "AddTask",
                2,nameValuePairList);
        // response holds whatever makeServiceCall returned. The UI-thread step parses it only
        // after this method finishes.
        Log.d("TEST", "RESPONSE"+response);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Closes the dialog opened in onPreExecute before any alert is shown.
        progressBar.dismiss();
        // An empty reply skips parsing and shows the no-record-found string.
        if(response.length() > 0)
        {
            try {
                // Expects an object with a Message object whose flag field is a numeric string.
                // For example, {"Message":{"flag":"1"}} gives flag 1 and the success alert, while
                // flag "0" gives the error alert.
                JSONObject obj = new JSONObject(response);
                JSONObject  Message = obj.getJSONObject("Message");
                int flag = Integer.parseInt(Message.getString("flag"));
                if(flag==1)
                {
                    Utils.showAlert(mContext, "You are successfully created task");
                }
                else
                {
                    Utils.showAlert(mContext, "Error in creating task");
                }
            }catch (Exception e)
            {
                // Reached when the reply is not JSON, lacks Message or flag, or flag is not an
                // integer. The user sees the same error alert as for a flag other than 1.
                Log.d("TEST", "eRROR IN FETCH PRODUCT DETAIL"+e.getMessage());
                Utils.showAlert(mContext, "Error in creating task");
            }
        }
        else
        {
            Utils.showAlert(mContext, mContext.getResources().getString(R.string.str_no_record_found));
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Being non-cancelable keeps the dialog up until onPostExecute dismisses it.
        progressBar = new ProgressDialog(mContext);
        progressBar.setCancelable(false);
        progressBar.setMessage("Please Wait...");
        progressBar.show();
    }
}
