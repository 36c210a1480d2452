package com.telritec.taskamanger.SliderMenu;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.telritec.taskamanger.SliderMenu.addtask.AddTaskFragment;
import com.telritec.taskamanger.listtask.ListtaskFragment;
import com.telritec.taskmanager.R;
import com.telritec.taskmanager.Variable;

/**
 * The screen after sign-in. It shows one fragment at a time: 0 home, 1 create task, 2 task list.
 */
public class DashBoard extends Activity {

	static FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard);
		fragmentManager = getFragmentManager();
		Variable.flag_for_stack = 0;
		displayView(0);
	}

	public static void displayView(int position) {
		Fragment fragment;
		switch (position) {
		case 1:
			fragment = new AddTaskFragment();
			break;
		case 2:
			fragment = new ListtaskFragment();
			break;
		default:
			fragment = new HomeFragment();
			break;
		}
		fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
	}

	// Back from the create or list screen returns home; back from home leaves
	@Override
	public void onBackPressed() {
		if (Variable.flag_for_stack != 0) {
			Variable.flag_for_stack = 0;
			displayView(0);
		} else {
			super.onBackPressed();
		}
	}
}
