/*
 * Home screen with two buttons that hand navigation to DashBoard. Each button first stores a
 * number in the shared Variable.flag_for_stack and then asks DashBoard.displayView for the
 * matching view index.
 */
package com.telritec.taskamanger.SliderMenu;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telritec.taskmanager.R;
import com.telritec.taskmanager.Variable;

public class HomeFragment extends Fragment {
	Button create, list;
	Context c;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_home, container, false);
		create = (Button) rootView.findViewById(R.id.btn_create_task);
		list = (Button) rootView.findViewById(R.id.btn_list_task);
		
		create.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Create stores 1 and list stores 2 in the shared flag before switching, so the
				// flag is already set when DashBoard shows the view.
				Variable.flag_for_stack=1;
				DashBoard.displayView(1);
				
			}
		});
		
		list.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					Variable.flag_for_stack=2;
					DashBoard.displayView(2);
				
			}
		});
		
		return rootView;
	}
}
