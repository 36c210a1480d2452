/*
 * Fills the add-task screen's employee picker with one row per employee, showing the name and
 * hiding the id view. The adapter keeps a reference to the list passed to its constructor, not a
 * copy. Tapping a row copies that employee's id and name into static fields on Variable. It then
 * closes AddTaskFragment's employee dialog and writes the name into that screen's employee text
 * field.
 */
package com.telritec.taskmanager.emplyee_addtask;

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

import com.telritec.taskamanger.SliderMenu.addtask.AddTaskFragment;
import com.telritec.taskmanager.R;
import com.telritec.taskmanager.Variable;

import java.util.ArrayList;

public class employeeadapter extends BaseAdapter {
	/**
	 * The constructor always overwrites this empty list with the caller's list, so the caller and
	 * the adapter share one list.
	 */
	private ArrayList<employeemodel> arr_employee = new ArrayList<employeemodel>();
	private Context context;

	public employeeadapter(Context context, ArrayList<employeemodel> arr_Employee) {
		this.context = context;
		this.arr_employee = arr_Employee;
	}

	@Override
	public int getCount() {
		return arr_employee.size();
	}

	@Override
	public Object getItem(int position) {
		return arr_employee.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an entry's id changes whenever rows before it are
		// added or removed.
		return position;
	}

	@SuppressLint({ "InflateParams", "ResourceAsColor" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when the list view offers one, and a new row is inflated only
		// otherwise; the null parent means no layout parameters come from the list view.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.pojectitem, null);
		}
		final TextView employee_name = (TextView) convertView.findViewById(R.id.title);
		// The name passes through Html.fromHtml, so markup or entities in it, such as &amp;,
		// display as formatted text or characters.
		employee_name.setText(Html.fromHtml(arr_employee.get(position).getEmployeename()));

		TextView id = (TextView) convertView.findViewById(R.id.id);
		id.setVisibility(View.GONE);

		Log.d("TEST", "CHECK");
		// The listener is set again on every bind, so on a recycled row it replaces the old one
		// and a tap always uses the position of the current binding.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Other add-task code can read the chosen employee from these static fields after
				// the dialog closes.
				Variable.str_employeeid = arr_employee.get(position).getEmployeeid();
				Variable.str_employeename = arr_employee.get(position).getEmployeename();
				AddTaskFragment.dialoglayout_employee.dismiss();
				AddTaskFragment.et_employee.setText(Variable.str_employeename);
			}
		});

		return convertView;
	}
}
