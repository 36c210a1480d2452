/*
 * Binds project entries to list rows and turns a tapped row into the current project choice on
 * AddTaskFragment. A tap stores the project ID and name in Variable, where the module and
 * sub-module requests read the ID. It then closes the project dialog and writes the name into the
 * fragment's project field.
 */
package com.telritec.taskmanager.project;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telritec.taskamanger.SliderMenu.addtask.AddTaskFragment;
import com.telritec.taskmanager.R;
import com.telritec.taskmanager.Variable;

import java.util.ArrayList;

public class projectadapter extends BaseAdapter {
private Context context;

/**
 * The constructor replaces this empty list with the caller's list, so the adapter reads that
 * shared list directly.
 */
private ArrayList<projectlistModel> arr_projectlist = new ArrayList<projectlistModel>();	


	
	public projectadapter(Context context,ArrayList<projectlistModel> arr_projectlist) {
		this.context = context;
		this.arr_projectlist=arr_projectlist;

	}



	@Override
	public int getCount() {
		return arr_projectlist.size();
	}

	@Override
	public Object getItem(int position) {
		return arr_projectlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row IDs are list positions, not project IDs.
		return position;
	}



	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View row = convertView;
		// Only a missing row is inflated; a recycled row already has the layout and is just
		// rebound.
		if (convertView == null) {
						
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.pojectitem, null);

		} 
		
		TextView project_name = (TextView)row.findViewById(R.id.title);
		// Html.fromHtml renders markup in the name, while the field filled on a tap gets the raw
		// name.
		project_name.setText(Html.fromHtml(arr_projectlist.get(position).getProjectname()));
		
		TextView project_id=(TextView)row.findViewById(R.id.id);
		project_id.setVisibility(View.GONE);
		
		Log.d("TEST", "CHECK");

		// Each bind sets a new listener, replacing any left on a recycled row, so the tap uses the
		// current position.
		row.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Variable.str_projectid=arr_projectlist.get(position).getProjectid();
				Variable.str_projectname=arr_projectlist.get(position).getProjectname();
				
				AddTaskFragment.dialoglayout_project.dismiss();
				AddTaskFragment.et_project.setText(Variable.str_projectname);
			}
		});
		
		
		
		return row;
	}

	



}
