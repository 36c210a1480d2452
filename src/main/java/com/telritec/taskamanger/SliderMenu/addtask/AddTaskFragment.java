/*
 * Fragment with a form for adding a task: title, description, estimated hours and minutes,
 * priority, start and end dates, and a project, module, submodule and employee picked from popup
 * lists. Most views, the dialogs and the Context are static fields, so the static popup builders
 * (projectlist, modulelist, submodule, employeelist) can reach them; onCreateView must run first
 * to fill those fields. Selected ids live in the shared Variable class and are read when fetching
 * dependent lists and when the task is submitted. The add button validates the fields in a fixed
 * order, turns the inputs into strings, starts Addtask_task with them and then clears the form.
 */
package com.telritec.taskamanger.SliderMenu.addtask;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.telritec.taskamanger.SliderMenu.DashBoard;
import com.telritec.taskmanager.R;
import com.telritec.taskmanager.Utils;
import com.telritec.taskmanager.Variable;
import com.telritec.taskmanager.emplyee_addtask.employeeadapter;
import com.telritec.taskmanager.emplyee_addtask.employeemodel;
import com.telritec.taskmanager.emplyee_addtask.employeetask;
import com.telritec.taskmanager.module.moduleadapter;
import com.telritec.taskmanager.module.modulelistModel;
import com.telritec.taskmanager.module.modulelistTask;
import com.telritec.taskmanager.project.projectadapter;
import com.telritec.taskmanager.project.projectlistModel;
import com.telritec.taskmanager.project.projectlistTask;
import com.telritec.taskmanager.submodule.submoduleModel;
import com.telritec.taskmanager.submodule.submoduleTask;
import com.telritec.taskmanager.submodule.submoduleadapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Views live in static fields, so each new onCreateView replaces the references used by the static
 * methods below.
 */
public class AddTaskFragment extends Fragment {

    //----------------------Declaration---------------------//
    public static AlertDialog myalertDialog1;
    public static int currentPage = 1;
    public static int totalrecord = 0;
    public static int textlength = 0;
    public static ArrayList<String> arr_title;
    public static ArrayList<String> array_sort;
    public AlertDialog myAlertDialog2;
    public static ArrayList<HashMap<String, Object>> searchResults;
    public static   ArrayList<HashMap<String, Object>> originalValues;
    /**
     * Both spinners get their fixed entries from set_minute and set_priority, and the add handler
     * turns their selections into numbers.
     */
    public static Spinner minute, priority;
    String strName;
    public static EditText et_title, et_description,
            et_project, et_module, et_submodule, et_hour_all,
            et_minute_all, et_priority,et_employee;
    /**
     * Each popup builder stores a new Dialog here on every call, replacing the previous one, so
     * its search button can dismiss the dialog that is currently shown.
     */
    public static Dialog dialoglayout_project, dialoglayout_module,
            dialoglayout_submodule, dialoglayout_priority,dialoglayout_employee;
    
    
    public static Button btnDatePicker_start, btnDatePicker_end, btn_addtask, btn_cancel;
    /**
     * These stay empty until a date is picked; the add handler uses that emptiness to choose
     * between the button label and the current time.
     */
    String       start_date  = "", end_date = "";
  //-----------------------End--------------------------------//

    public static Context context;
    /**
     * One calendar shared by both pickers, so either picker opens on whichever date was picked
     * last, start or end.
     */
    public static Calendar myCalendar = Calendar.getInstance();


    private AlertDialog myalertDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_addtask, container, false);


        //---------Initilization-------------------------//
        
        context = getActivity();


        //--------------Find ID of edittext and Spinner-----------------///
        et_title = (EditText) rootView.findViewById(R.id.et_title);
        et_description = (EditText) rootView.findViewById(R.id.et_description);
        et_hour_all = (EditText) rootView.findViewById(R.id.et_hour_all);
        minute = (Spinner) rootView.findViewById(R.id.et_minutes_all);
        // Called only after minute is found, because set_minute attaches its adapter to that
        // spinner.
        set_minute();
        priority = (Spinner) rootView.findViewById(R.id.et_priority);
        btnDatePicker_start = (Button) rootView.findViewById(R.id.btn_start_date);
        et_submodule = (EditText) rootView.findViewById(R.id.et_submodule);
        // Same ordering rule: the priority spinner is assigned just above, before its adapter is
        // set.
        set_priority();
        btn_addtask = (Button)rootView.findViewById(R.id.btn_addtask);

        btnDatePicker_end = (Button) rootView.findViewById(R.id.btn_end_date);


        ////// Set Current Date and time ///////////////
        String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());

        // Both labels start as the current date-time in the default locale format. start_date and
        // end_date stay empty until a date is picked, and the add handler relies on that.
        btnDatePicker_start.setText(currentDateTimeString);
        btnDatePicker_end.setText(currentDateTimeString);
        
        
        btn_addtask.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				    // Nothing is sent unless every required field passes; on failure
				    // fun_validation has already focused the field and shown an alert.
				    if(fun_validation())
					    {
				        	int est_hour  = 0;
				            int est_min   = 0;
				            int priority_val = 0;
				           String str_startdate ,str_enddate;
				           
				           // A blank hours field counts as 0; otherwise the trimmed text is parsed
				           // as an int, e.g. " 3 " gives 3.
				           if(et_hour_all.getText().toString().trim().length() <= 0)
				           {
				        	   est_hour = 0; 
				           }
				           else
				           {
				        	   est_hour = Integer.parseInt(et_hour_all.getText().toString().trim()); 
				           }
				       
				           // Minute entries are zero-padded strings, so "05" parses to 5 and "55"
				           // to 55.
				           est_min = Integer.parseInt(minute.getSelectedItem().toString());
				           // Position 0 is "Normal" and sends 1; any other position, which here
				           // can only be "High", sends 2.
				           if(priority.getSelectedItemPosition() == 0)
				           {
				        	   priority_val = 1;
				           }
				           else
				           {
				        	   priority_val = 2;
				           }
				           
				            // Without a picked date the current date-time goes out in the default
				            // locale format; after a pick the label holds the two-digit
				            // month/day/year text, so the two branches send different formats.
				            if(start_date.trim().length() <= 0)
				            {
				            	   str_startdate = DateFormat.getDateTimeInstance().format(new Date());
				            }
				            else
				            {
				            	str_startdate = btnDatePicker_start.getText().toString().trim();
				            }
				            
					           
					              // The same rule applies to the end date, tracked separately
					              // through end_date.
					              if(end_date.trim().length() <= 0)
						            {
					            	   str_enddate = DateFormat.getDateTimeInstance().format(new Date());
						            }
						            else
						            {
						            	str_enddate = btnDatePicker_end.getText().toString().trim();
						            }
					              
					              // The call's arguments are positional: "0", title, description,
					              // project, module and submodule ids, login employee id, chosen
					              // employee id, start, end, priority, "1", login id again, hours,
					              // minutes and four "0" values. Their order has to match what
					              // Addtask_task reads.
					              Addtask_task  addtask = new Addtask_task(context);
					          	  addtask.execute("0",et_title.getText().toString(),et_description.getText().toString(),Variable.str_projectid,Variable.str_moduleid,Variable.str_submoduleid,String.valueOf(Variable.empid_login),Variable.str_employeeid,str_startdate,str_enddate,String.valueOf(priority_val),"1",String.valueOf(Variable.empid_login),String.valueOf(est_hour),String.valueOf(est_min),"0","0","0","0");
					          	  Log.d("TEST","task added successfully");
							      // All values were already read into strings for execute, so
							      // emptying the form here does not change what was handed to the
							      // task.
							      clear();
					    }
			}
		});
        
        btn_cancel = (Button)rootView.findViewById(R.id.btn_cancel);
        
        btn_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancel opens DashBoard as a new activity and then empties the form fields.
				Intent intent = new Intent(context, DashBoard.class);
				startActivity(intent);
				clear();
			}
		});

        // Losing focus removes the clear icon, and gaining focus shows it again if there is text.
        et_hour_all.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                fun_hide_close_icon(et_hour_all);
                }
            });


            // Keeps the icon in step with the text: it appears when the first character is typed
            // and disappears when the field becomes empty.
            et_hour_all.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                fun_hide_close_icon(et_hour_all);
            }
        });

        // Tapping the right-hand clear icon empties the field
        et_hour_all.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(final View v, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Only a release inside the right icon's width counts; with a width of 300
                        // and a 40-wide icon, x from 260 upward clears. When no right icon is
                        // shown, element 2 is null, and the resulting exception goes to the catch,
                        // which returns false.
                        if (event.getX() >= (et_hour_all.getWidth() - et_hour_all
                                .getCompoundDrawables()[2].getBounds().width())) {
                           
                            et_hour_all.setText("");
                            // Returning true consumes this touch, so the release that cleared the
                            // text does nothing else.
                            return true;
                        }
                    }
                } catch (Exception ex) {
                    return false;
                }
                return false;
            }
        });
        
        
        
        et_project = (EditText) rootView.findViewById(R.id.et_project);
        et_project.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // A fresh empty list is set before each fetch; the empty first argument asks for
				 // the list without a search term, passed with the current project id.
				 Variable.arr_projectlist = new ArrayList<>();
				 projectlistTask projectlist = new projectlistTask(context);
			     projectlist.execute("",Variable.str_projectid);
			}
		});
        
        et_module = (EditText) rootView.findViewById(R.id.et_module);
        et_module.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				  // Modules depend on the chosen project, so the fetch happens only when
				  // Utils.checkForNull accepts the project field; otherwise focus goes back to
				  // that field.
				  if(Utils.checkForNull(et_project))
				  {
					   Variable.arr_modulelist = new ArrayList<>();
					  modulelistTask  modulelist = new modulelistTask(context);
					  // Passes the selected project id with an empty search term; the popup's
					  // search button later fills in the term.
					  modulelist.execute(Variable.str_projectid,"");
					  
				  }
				  else
				  {
					  et_project.requestFocus();
			    		Utils.showAlert(context,"Please Select project");
				  }
				
				
			}
		});
        
        et_submodule.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				  // Needs both project and module. In the else branch the project is checked again
				  // to name the missing one: if the project passes, the module must be missing, so
				  // the module alert is shown.
				  if(Utils.checkForNull(et_project) && Utils.checkForNull(et_module))
				  {
					  Variable.arr_submodule = new ArrayList<>();
					  submoduleTask  submoduletask = new submoduleTask(context);
					  submoduletask.execute(Variable.str_projectid,Variable.str_moduleid,"");
					  
				  }
				  else
				  {
					  if(Utils.checkForNull(et_project))
					  {
						  et_module.requestFocus();
                    		Utils.showAlert(context,"Please Select module");
					  }
					  else
					  {
						  et_project.requestFocus();
                  		Utils.showAlert(context,"Please Select project");
					  }
				  }
			}
		});
        
        et_employee = (EditText) rootView.findViewById(R.id.et_employee);
        // Same pattern as the project field: an empty list, then a fetch with no search term and
        // the current employee id.
        et_employee.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 Variable.arr_employee = new ArrayList<>();
				 employeetask employeetask = new employeetask(context);
				 employeetask.execute("",Variable.str_employeeid);
			}
		});
        

        // create an OnDateSetListener


        DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel_startdate();
                Log.d("TEST","Datepickerdialog activity");
            }

        };

        // Same as date1, but it updates the end label and end_date.
        DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel_enddate();
                Log.d("TEST","Datepickerdialog activity");
            }

        };


        // Opens on the date currently in myCalendar, which is today at first and afterwards the
        // last date picked with either button.
        btnDatePicker_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //------Create Date Picker Dialog----///
                new DatePickerDialog(context, date1,
                        myCalendar.get(Calendar.YEAR), myCalendar
                        .get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }

        });
        
        
        btnDatePicker_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //------Create Date Picker Dialog----///
                new DatePickerDialog(context, date2,
                        myCalendar.get(Calendar.YEAR), myCalendar
                        .get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }

        });

        return rootView;
    }

    /**
     * Fills the minute spinner with twelve entries, 00 to 55 in steps of 5; the add handler parses
     * the selected entry as an int.
     */
    public void set_minute() {
        // Spinner Drop down elements
        List<String> list = new ArrayList<String>();
        list.add("00");
        list.add("05");
        list.add("10");
        list.add("15");
        list.add("20");
        list.add("25");
        list.add("30");
        list.add("35");
        list.add("40");
        list.add("45");
        list.add("50");
        list.add("55");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, list);

        // Drop down layout style - list view with radio button
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        minute.setAdapter(dataAdapter);
    }

    /**
     * Two entries whose positions the add handler maps to priority values: 0 to 1 and 1 to 2.
     */
    public void set_priority() {
        // Spinner Drop down elements
        List<String> list = new ArrayList<String>();

        list.add("Normal");
        list.add("High");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, list);

        // Drop down layout style - list view with radio button
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        priority.setAdapter(dataAdapter);
    }

    /**
     * Builds and shows a popup listing arr_projectlist through projectadapter. Its search button
     * closes this popup and fetches again with the trimmed search text and the current project id.
     * It needs the static context, so onCreateView must have run.
     */
    public static void projectlist(ArrayList<projectlistModel> arr_projectlist) {

        dialoglayout_project = new Dialog(context);


        // remove default title
        dialoglayout_project.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // set custom layout to diaglog
        dialoglayout_project.setContentView(R.layout.popup_projectlist);
        // remove default dialog background
        dialoglayout_project.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button search = (Button) dialoglayout_project.findViewById(R.id.btn_search);
        final EditText  et_search = (EditText) dialoglayout_project.findViewById(R.id.search_view);
        ListView project = (ListView) dialoglayout_project.findViewById(R.id.list_view);


        projectadapter	adpt_project = new projectadapter(context,arr_projectlist);

        project.setAdapter(adpt_project);
        dialoglayout_project.show();
        search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 dialoglayout_project.dismiss();
				
				 Variable.arr_projectlist = new ArrayList<>();
				 projectlistTask projectlist = new projectlistTask(context);
			     projectlist.execute(et_search.getText().toString().trim(),Variable.str_projectid);
			     
				
			}
		});

    }
    
    /**
     * Same popup layout as the project list. The search here stays inside the current
     * Variable.str_projectid and passes the trimmed text as the second argument.
     */
    public static void modulelist(ArrayList<modulelistModel> arr_modulelist) {

        dialoglayout_module = new Dialog(context);


        // remove default title
        dialoglayout_module.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // set custom layout to diaglog
        dialoglayout_module.setContentView(R.layout.popup_projectlist);
        // remove default dialog background
        dialoglayout_module.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button search = (Button) dialoglayout_module.findViewById(R.id.btn_search);
        final EditText  et_search = (EditText) dialoglayout_module.findViewById(R.id.search_view);
        ListView module = (ListView) dialoglayout_module.findViewById(R.id.list_view);


        moduleadapter	adpt_module = new moduleadapter(context,arr_modulelist);

        module.setAdapter(adpt_module);
        dialoglayout_module.show();
        search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 dialoglayout_module.dismiss();
				
				 Variable.arr_modulelist = new ArrayList<>();
				 modulelistTask  modulelist = new modulelistTask(context);
				 modulelist.execute(Variable.str_projectid,et_search.getText().toString().trim());
			     
				
			}
		});

    }
    
    /**
     * Same popup pattern. Its search passes the project id and the module id, then the trimmed
     * text as the third argument.
     */
    public static void submodule(ArrayList<submoduleModel> arr_submodule) {

        dialoglayout_submodule = new Dialog(context);


        // remove default title
        dialoglayout_submodule.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // set custom layout to diaglog
        dialoglayout_submodule.setContentView(R.layout.popup_projectlist);
        // remove default dialog background
        dialoglayout_submodule.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button search = (Button) dialoglayout_submodule.findViewById(R.id.btn_search);
        final   EditText  et_search = (EditText) dialoglayout_submodule.findViewById(R.id.search_view);
        ListView submodule = (ListView) dialoglayout_submodule.findViewById(R.id.list_view);


        submoduleadapter adpt_submodule = new submoduleadapter(context,arr_submodule);

        submodule.setAdapter(adpt_submodule);
        dialoglayout_submodule.show();
        search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 dialoglayout_submodule.dismiss();
				
				 Variable.arr_submodule = new ArrayList<>();
				 submoduleTask  submoduletask = new submoduleTask(context);
				 submoduletask.execute(Variable.str_projectid,Variable.str_moduleid,et_search.getText().toString().trim());
				
			}
		});

    }
    
    /**
     * The employee popup also reuses the popup_projectlist layout. Its search passes the trimmed
     * text first and the current employee id second.
     */
    public static void employeelist(ArrayList<employeemodel> arr_employee) {

        dialoglayout_employee = new Dialog(context);


        // remove default title
        dialoglayout_employee.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // set custom layout to diaglog
        dialoglayout_employee.setContentView(R.layout.popup_projectlist);
        // remove default dialog background
        dialoglayout_employee.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button search = (Button) dialoglayout_employee.findViewById(R.id.btn_search);
        final EditText  et_search = (EditText) dialoglayout_employee.findViewById(R.id.search_view);
        ListView emp = (ListView) dialoglayout_employee.findViewById(R.id.list_view);


        employeeadapter adpt_emp = new employeeadapter(context,arr_employee);

        emp.setAdapter(adpt_emp);
        dialoglayout_employee.show();
        search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 dialoglayout_employee.dismiss();
				
				 Variable.arr_employee = new ArrayList<>();
				 employeetask employeetask = new employeetask(context);
				 employeetask.execute(et_search.getText().toString().trim(),Variable.str_employeeid);
			
				
			}
		});

    }

    //*************************************END****************************************************//



    /**
     * start date function
     * **/
    private void updateLabel_startdate() {
        //----Set Text on Button-----------//
        String myFormat = "MM/dd/yy";
        // With a fixed pattern and Locale.US, the label and start_date get identical two-digit
        // month/day/year text, and the add handler sends the label text.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        btnDatePicker_start.setText(sdf.format(myCalendar.getTime()));
        start_date = sdf.format(myCalendar.getTime());
    }
    
    /**
     * end date function
     * **/
    private void updateLabel_enddate() {
        //----Set Text on Button-----------//
        String myFormat = "MM/dd/yy";
        // Mirrors the start date: the label and end_date get the same MM/dd/yy text.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        btnDatePicker_end.setText(sdf.format(myCalendar.getTime()));
        end_date = sdf.format(myCalendar.getTime());
    }
    
    //*************************************END****************************************************//
    
    

    public static void fun_hide_close_icon(EditText edittext) {
        //------------------This method is used for hidding and showing the right icon on edittext----------------------------///

        if (edittext.hasFocus()) {
            if (edittext.getText().toString().length() > 0) {
                edittext.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.closesmall, 0);

            } else {

                edittext.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            edittext.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    
    /**
     * Checks project, module, submodule, title and employee in that order and stops at the first
     * failure, which gets focus and an alert. Description, hours and dates are never checked, and
     * the result is true only when all five fields pass.
     */
    public boolean fun_validation()
    {
    	
    	boolean status = false;
    	   if(Utils.checkForNull(et_project))
		  {
			     if(Utils.checkForNull(et_module))
			     {
			    	   if(Utils.checkForNull(et_submodule))
					   {
			    		  
			    		   if(Utils.checkForNull(et_title))
						   {
			    			   if(Utils.checkForNull(et_employee))
			    			   {
			    				   status = true;
			    			   }
			    			   else
			    			    {
			    				   et_employee.requestFocus();
			    		    		Utils.showAlert(context,"Please Select Task For User");   
			    			    }
			    			   
						   }
			    		   else
			    		   {
			    			   et_title.requestFocus();
			    	    		Utils.showAlert(context,"Please enter title"); 
			    		   }
					   }
			    	   else
			    	   {
			    		   et_submodule.requestFocus();
			    		Utils.showAlert(context,"Please Select Sub module");   
			    	   }
			     }
			     else
			     {
			    	 
			    	 
			    	   et_module.requestFocus();
			    		Utils.showAlert(context,"Please Select module");  
			     }
			  }
		  else
		  {
			     et_project.requestFocus();
			    		Utils.showAlert(context,"Please Select Project");
		  }
        return status;
    }
    
    private void clear()
    {
    	       // Empties the text fields, the date labels, start_date and end_date. Spinner
    	       // selections and the Variable ids keep their values.
    	       et_project.setText("");
    			et_module.setText("");
    			et_submodule.setText("");
    			et_title.setText("");
    			et_description.setText("");
    			et_employee.setText("");
    			// The date labels become empty here rather than going back to the current time, as
    			// they do in onCreateView.
    			btnDatePicker_end.setText("");btnDatePicker_start.setText(""); et_hour_all.setText("");
    			// Resetting both strings means the next add sends the current time unless new
    			// dates are picked.
    			start_date = ""; end_date = "";
    }


}
