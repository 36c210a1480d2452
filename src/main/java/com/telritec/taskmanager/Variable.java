/*
 * Holds process-wide static state that screens share instead of passing values: the logged-in
 * user, list flags, sort and filter choices, and lists and selected ids for projects, modules,
 * submodules, employees and tasks. Fields keep their values until code resets them or the process
 * ends, so any screen may see values set by another. Listtask_task only appends to arr_listtask,
 * and the adapter reads that same list by reference.
 */
package com.telritec.taskmanager;

import com.telritec.taskamanger.listtask.ListtaskModel;
import com.telritec.taskmanager.emplyee_addtask.employeemodel;
import com.telritec.taskmanager.emplyee_listtask.employeemodel_list;
import com.telritec.taskmanager.module.modulelistModel;
import com.telritec.taskmanager.project.projectlistModel;
import com.telritec.taskmanager.submodule.submoduleModel;

import java.util.ArrayList;

public class Variable
{
	public static boolean flag_for_login_stack = false;
	public static String vr_userName = "";
	public static String vr_password = "";
	public static int empid_login = 0;
	public static int flag_for_stack =0 ;
	/**
	 * Reset to 0 by Utils.ConnectionTimeout when the server reports flag 2.
	 */
	public static int var_user_selection = 0;
	public static int flag_itemlist_disp = 0;
	/**
	 * At 1, Listtask_task refreshes the current adapter and scrolls for a further page; at 0 it
	 * builds a new adapter; showAlert_homelist resets it to 0.
	 */
	public static int flag_loadmore =0;
	
	
	public static String str_sorting ="Fname,ExecutionFromDate desc";
	public static int priority = 0;
	public static String status = "0";
	public static String task = "0";

	public static String style_name = "";
	public static String showuser = "";
	public static int flag_filterlist_disp = 0;
	public static String et_search="";
	public static ArrayList<projectlistModel> arr_projectlist = new ArrayList<projectlistModel>();
	public static String str_projectid="";
	public static String str_projectname="";
	public static int flag_itemlist_search = 0;
	public static ArrayList<modulelistModel> arr_modulelist = new ArrayList<modulelistModel>();
	public static String str_moduleid="";
	public static String str_moduledesc="";
	public static ArrayList<submoduleModel> arr_submodule= new ArrayList<submoduleModel>();
	public static String str_submoduleid="";
	public static String str_submoduledesc="";
	public static ArrayList<employeemodel> arr_employee= new ArrayList<employeemodel>();
	public static String str_employeeid="";
	public static String str_employeename="";
	public static ArrayList<employeemodel_list> arr_employee_list= new ArrayList<employeemodel_list>();
	public static String str_employeeid_list="";
	public static String str_employeename_list="";
	
	// Task List Variables
	
	public static ArrayList<ListtaskModel> arr_listtask = new ArrayList<ListtaskModel>();
	public static String str_EmployeeName ="";
	public static String str_TaskID ="";
	public static String str_TaskTitle ="";
	public static String str_AssignDate ="";
	public static String str_ExecutionFromDate="";
	public static String str_ExecutionToDate="";
	public static String str_TaskStatus="";
	public static String str_ProjectTitle="";
	
}
