/*
 * Binds sub-module entries to list rows and makes a tapped row the current sub-module on
 * AddTaskFragment. A tap stores the entry's ID and description in Variable, closes the sub-module
 * dialog and writes the description into the fragment's sub-module field. It works like the
 * project and module adapters, using the same row layout.
 */
package com.telritec.taskmanager.submodule;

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

public class submoduleadapter extends BaseAdapter {
private Context context;

/**
 * The constructor swaps in the caller's list, so the adapter reads that shared list directly.
 */
private ArrayList<submoduleModel> arr_submodule = new ArrayList<submoduleModel>();	


	
	public submoduleadapter(Context context,ArrayList<submoduleModel> arr_submodule) {
		this.context = context;
		this.arr_submodule=arr_submodule;

	}



	@Override
	public int getCount() {
		return arr_submodule.size();
	}

	@Override
	public Object getItem(int position) {
		return arr_submodule.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row IDs are list positions, not sub-module IDs.
		return position;
	}



	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View row = convertView;
		// Only a missing row is inflated; a recycled row keeps its layout and is just refilled.
		if (convertView == null) {
						
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.pojectitem, null);

		} 
		
		TextView submodule_name = (TextView)row.findViewById(R.id.title);
		// Html.fromHtml renders markup in the description; the field set on a tap gets the raw
		// text.
		submodule_name.setText(Html.fromHtml(arr_submodule.get(position).getSubModuleDesc()));
		
		TextView submodule_id=(TextView)row.findViewById(R.id.id);
		submodule_id.setVisibility(View.GONE);
		
		Log.d("TEST", "CHECK");

		// Rebinding sets a new listener that replaces the one from a recycled row's earlier
		// position, so the tap uses the current one.
		row.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Variable.str_submoduleid=arr_submodule.get(position).getSubModuleID();
				Variable.str_submoduledesc=arr_submodule.get(position).getSubModuleDesc();
				
				AddTaskFragment.dialoglayout_submodule.dismiss();
				AddTaskFragment.et_submodule.setText(Variable.str_submoduledesc);
			}
		});
		
		
		
		return row;
	}

	



}
