/*
 * Binds each ListtaskModel in the given list to a row built from the tasklistdisplay layout. Rows
 * are reused when the list view passes back an old view. Every text field, including the status
 * label chosen from the task's status code, is set again on each call, so a reused row keeps no
 * text from another task. The list is held by reference, and Listtask_task calls
 * notifyDataSetChanged after appending to it.
 */
package com.telritec.taskamanger.listtask;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.telritec.taskmanager.R;

import java.util.ArrayList;

public class Listtaskadapter extends BaseAdapter {

private ArrayList<ListtaskModel> arr_listtask = new ArrayList<ListtaskModel>();
private TableRow tt;
public static TextView listtask_taskstatus;
private Context context;
	
	public Listtaskadapter (Context mContext,ArrayList<ListtaskModel> arraylistmodel ) {
		this.context = mContext;
		this.arr_listtask = arraylistmodel;
	}

	@Override
	public int getCount() {
		
		return arr_listtask.size();
	}

	@Override
	public Object getItem(int position) {
		
		return arr_listtask.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// The row position doubles as the id, so an id follows the position and not the task when
		// the list changes.
		return position;
	}
	@Override
	  public View getView(int position, View mView, ViewGroup parent) {

		// A new row is inflated only when no recycled view is offered.
		if(mView == null) {

			LayoutInflater inflate = (LayoutInflater)context.getSystemService
					(Context.LAYOUT_INFLATER_SERVICE);
			mView = inflate.inflate(R.layout.tasklistdisplay, null);
			tt = (TableRow)mView.findViewById(R.id.tableRow4);
			
		}
	
		TextView listtask_assdate = (TextView)mView.findViewById(R.id.txt_assdate);
		TextView listtask_title = (TextView)mView.findViewById(R.id.txt_tasktitle);
		
		// Html.fromHtml renders markup in the server text, but joining it to the label string
		// turns the result into plain text.
		listtask_assdate.setText("Execution start date: " + Html.fromHtml(arr_listtask.get(position)
					.getExecutionFromDate()));
		
		listtask_title.setText(Html.fromHtml(arr_listtask.get(position)
				.getTaskTitle()));
		
		TextView listtask_personname = (TextView)mView.findViewById(R.id.txt_pername);
		listtask_personname.setText(Html.fromHtml(arr_listtask.get(position)
				.getEmployeeName()));
		
		TextView listtask_execdate = (TextView)mView.findViewById(R.id.txt_execdate);
		listtask_execdate.setText("Execution End date: " + Html.fromHtml(arr_listtask.get(position)
				.getExecutionToDate()));
		
		 TextView listtask_taskstatus = (TextView)mView.findViewById(R.id.txt_taskstatus);
		
		// This raw status text stays for any code the chain below does not list, such as "8".
		listtask_taskstatus.setText((Html.fromHtml(arr_listtask.get(position)
				.getTaskStatus())));
		
		
		 // Maps status codes to labels: "1" and "3" show Open, "2" Archieved, "4" Inprocess -
		 // Snooze, "5" Completed and Closed, "6" Not Completed and Closed, "7" Open - Snooze and
		 // "9" Inprocess.
		 if(arr_listtask.get(position).getTaskStatus ().equals("1")){
			 listtask_taskstatus.setText("Status: Open");
			 Log.d("TEST", "Open");
		 }else 
		
		
		if(arr_listtask.get(position).getTaskStatus ().equals("2")){
			 listtask_taskstatus.setText("Status: Archieved");
			 Log.d("TEST", "Open");
		 }else 
		 
		 if(arr_listtask.get(position).getTaskStatus ().equals("3")){
			 listtask_taskstatus.setText("Status: Open");
			 Log.d("TEST", "Open");
		 }else 
		 if(arr_listtask.get(position).getTaskStatus ().equals("4")){
			 listtask_taskstatus.setText("Status: Inprocess - Snooze");
			 Log.d("TEST", "pending");
		 }else 
		 
		 if(arr_listtask.get(position).getTaskStatus ().equals("5")){
			 listtask_taskstatus.setText("Status: Completed and Closed");
			 Log.d("TEST", "completed");
		 }else 
		
		
		 if(arr_listtask.get(position).getTaskStatus ().equals("6")){
			 listtask_taskstatus.setText("Status: Not Completed and Closed");
			 Log.d("TEST", "completed");
		 }
		 else 
		
			
			 if(arr_listtask.get(position).getTaskStatus ().equals("7")){
				 listtask_taskstatus.setText("Status: Open - Snooze");
				 Log.d("TEST", "completed");
			 }
			 else 
				
				
				 if(arr_listtask.get(position).getTaskStatus ().equals("9")){
					 listtask_taskstatus.setText("Status: Inprocess");
					 Log.d("TEST", "completed");
				 }

		
		 TextView listtask_desc = (TextView)mView.findViewById(R.id.txt_taskdesc);
		 listtask_desc.setText((Html.fromHtml(arr_listtask.get(position)
					.getProjectTitle())));
		
		Log.d("TEST", "CHECK");
		
		
		return mView;
	}

	}
