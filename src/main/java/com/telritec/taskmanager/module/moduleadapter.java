/*
 * Binds module entries to list rows and turns a tapped row into the current module choice on
 * AddTaskFragment. getView fills each row's title from the entry's description. A tap copies the
 * entry's ID and description into Variable's static fields, closes the fragment's module dialog
 * and writes the description into its module field.
 */
package com.telritec.taskmanager.module;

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

public class moduleadapter extends BaseAdapter {
private Context context;

/**
 * The constructor replaces this empty list with the caller's list, so every count and lookup reads
 * that same shared list.
 */
private ArrayList<modulelistModel> arr_modulelist = new ArrayList<modulelistModel>();	


	
	public moduleadapter(Context context,ArrayList<modulelistModel> arr_modulelist) {
		this.context = context;
		this.arr_modulelist=arr_modulelist;

	}



	@Override
	public int getCount() {
		return arr_modulelist.size();
	}

	@Override
	public Object getItem(int position) {
		return arr_modulelist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row IDs are list positions, not the module IDs from the server.
		return position;
	}



	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View row = convertView;
		// A recycled row already holds the inflated layout, so only a missing row is inflated.
		if (convertView == null) {
						
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.pojectitem, null);

		} 
		
		TextView module_name = (TextView)row.findViewById(R.id.title);
		// Html.fromHtml renders markup and entities, so the shown title can differ from the raw
		// description written to the field on a tap.
		module_name.setText(Html.fromHtml(arr_modulelist.get(position).getModuleDesc()));
		
		TextView module_id=(TextView)row.findViewById(R.id.id);
		module_id.setVisibility(View.GONE);
		
		Log.d("TEST", "CHECK");

		// A new listener is set on every bind, replacing the one a recycled row kept from its
		// earlier position, so a tap acts on the position shown now.
		row.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Variable.str_moduleid=arr_modulelist.get(position).getModuleID();
				Variable.str_moduledesc=arr_modulelist.get(position).getModuleDesc();
				
				AddTaskFragment.dialoglayout_module.dismiss();
				AddTaskFragment.et_module.setText(Variable.str_moduledesc);
			}
		});
		
		
		
		return row;
	}

	



}
