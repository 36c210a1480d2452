package com.telritec.taskamanger.SliderMenu.addtask;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.telritec.taskmanager.Constant;
import com.telritec.taskmanager.R;
import com.telritec.taskmanager.ServiceHandler;
import com.telritec.taskmanager.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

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
        NameValuePair nv1 = new BasicNameValuePair("taskId",params[0]);
        NameValuePair nv2 = new BasicNameValuePair("taskTitle",params[1]);
        NameValuePair nv3 = new BasicNameValuePair("taskDesc",params[2]);
        NameValuePair nv4 = new BasicNameValuePair("projectId",params[3]);
        NameValuePair nv5 = new BasicNameValuePair("moduleId",params[4]);
        NameValuePair nv6 = new BasicNameValuePair("submoduleId",params[5]);
        NameValuePair nv7 = new BasicNameValuePair("taskOwner",params[6]);
        NameValuePair nv8 = new BasicNameValuePair("taskForId",params[7]);
        NameValuePair nv9 = new BasicNameValuePair("exeFromDate",params[8]);
        NameValuePair nv10 = new BasicNameValuePair("exeToDate",params[9]);
        NameValuePair nv11 = new BasicNameValuePair("priority",params[10]);
        NameValuePair nv12 = new BasicNameValuePair("status",params[11]);
        NameValuePair nv13 = new BasicNameValuePair("createdBy",params[12]);
        NameValuePair nv14 = new BasicNameValuePair("estimatedHours",params[13]);
        NameValuePair nv15 = new BasicNameValuePair("estimatedMinutes",params[14]);
        NameValuePair nv16 = new BasicNameValuePair("spentHours",params[15]);
        NameValuePair nv17 = new BasicNameValuePair("spentMinutes",params[16]);
        NameValuePair nv18 = new BasicNameValuePair("refTaskid",params[17]);
        NameValuePair nv19 = new BasicNameValuePair("empRefTaskid",params[18]);
        nameValuePairList = new ArrayList<NameValuePair>();
        nameValuePairList.add(nv1);
        nameValuePairList.add(nv2);
        nameValuePairList.add(nv3);
        nameValuePairList.add(nv4);
        nameValuePairList.add(nv5);
        nameValuePairList.add(nv6);
        nameValuePairList.add(nv7);
        nameValuePairList.add(nv8);
        nameValuePairList.add(nv9);
        nameValuePairList.add(nv10);
        nameValuePairList.add(nv11);
        nameValuePairList.add(nv12);
        nameValuePairList.add(nv13);
        nameValuePairList.add(nv14);
        nameValuePairList.add(nv15);
        nameValuePairList.add(nv16);
        nameValuePairList.add(nv17);
        nameValuePairList.add(nv18);
        nameValuePairList.add(nv19);
        // Creating service handler class instance
        ServiceHandler sh = new ServiceHandler();
        // Making a request to url and getting response
        response = sh.makeServiceCall(Constant.URL + "AddTask",
                2,nameValuePairList);
        Log.d("TEST", "RESPONSE"+response);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        progressBar.dismiss();
        if(response.length() > 0)
        {
            try {
                JSONObject obj = new JSONObject(response);
                JSONObject  Message = obj.getJSONObject("Message");
                String id = Message.getString("flag");
                int i = Integer.parseInt(id);
                if(i==1)
                {
                    final Dialog dialoglayout = new Dialog(mContext);
                    dialoglayout.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialoglayout.setContentView(R.layout.popup_global);
                    dialoglayout.setCancelable(true);
                    dialoglayout.setCanceledOnTouchOutside(true);
                    dialoglayout.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView txt= (TextView)dialoglayout.findViewById(R.id.txt_message);
                    txt.setText("You are successfully created task");
                    Button btn_ok = (Button)dialoglayout.findViewById(R.id.btn_ok);
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialoglayout.dismiss();
                        }
                    });
                    dialoglayout.show();
                }
                else
                {
                    Utils.showAlert(mContext, "Error in creating task");
                }
            }catch (Exception e)
            {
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
        progressBar = new ProgressDialog(mContext);
        progressBar.setCancelable(false);
        progressBar.setMessage("Please Wait...");
        progressBar.show();
    }
}
