/*
 * Fills the list-task screen's employee picker with one row per employee, showing the name and
 * hiding the id view. It works over the list passed to its constructor. Tapping a row stores that
 * employee's id and name in the list-task fields of Variable, closes ListtaskFragment's employee
 * dialog and puts the name into its et_employee1 field. Its layout and binding match the add-task
 * adapter, but it reads employeemodel_list entries and writes to separate fields.
 */
package com.telritec.taskmanager.emplyee_listtask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telritec.taskamanger.listtask.ListtaskFragment;
import com.telritec.taskmanager.R;
import com.telritec.taskmanager.Variable;

import java.util.ArrayList;

public class employeeadapter_list extends BaseAdapter {
	/**
	 * This initial list is always replaced by the constructor argument, so the caller keeps the
	 * same list object the adapter reads.
	 */
	private ArrayList<employeemodel_list> arr_employee_list = new ArrayList<employeemodel_list>();
	private Context context;

	public employeeadapter_list(Context context, ArrayList<employeemodel_list> arr_Employee_list) {
		this.context = context;
		this.arr_employee_list = arr_Employee_list;
	}

	@Override
	public int getCount() {
		return arr_employee_list.size();
	}

	@Override
	public Object getItem(int position) {
		return arr_employee_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an entry's id shifts when earlier rows change.
		return position;
	}

	@SuppressLint({ "InflateParams", "ResourceAsColor" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row is inflated only when there is no recycled view to reuse.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.pojectitem, null);
		}
		final TextView employee_name = (TextView) convertView.findViewById(R.id.title);
		// The name is shown as HTML, so tags and entities in it are rendered rather than shown as
		// raw text.
		employee_name.setText(Html.fromHtml(arr_employee_list.get(position).getEmployeename()));

		TextView id = (TextView) convertView.findViewById(R.id.id);
		// The shared row layout has an id field that this picker always hides.
		id.setVisibility(View.GONE);

		Log.d("TEST", "CHECK");
		// The listener is replaced on every bind, so a recycled row always reacts with the
		// employee now shown in it.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The _list fields keep this choice apart from the add-task selection held in
				// Variable.str_employeeid and str_employeename.
				Variable.str_employeeid_list = arr_employee_list.get(position).getEmployeeid();
				Variable.str_employeename_list = arr_employee_list.get(position).getEmployeename();
				ListtaskFragment.dialoglayout_employee_list.dismiss();
				ListtaskFragment.et_employee1.setText(Variable.str_employeename_list);
			}
		});

		return convertView;
	}
}
