/*
 * Holds one employee's id and display name as strings for the list-task picker. Values come either
 * from the two-argument constructor or from the setters, as employeetask_list uses them.
 */
package com.telritec.taskmanager.emplyee_listtask;

public class employeemodel_list {

	private String employeeid_list, employeename_list;

	/**
	 * Both fields stay null until the setters are called.
	 */
	public employeemodel_list() {

	}

	public employeemodel_list(String employeeid, String employeename) {
		this.employeeid_list = employeeid;
		this.employeename_list = employeename;
	}

	public String getEmployeeid() {
		return employeeid_list;
	}

	public void setEmployeeid(String employeeid) {
		this.employeeid_list = employeeid;
	}

	public String getEmployeename() {
		return employeename_list;
	}

	public void setEmployeename(String employeename) {
		this.employeename_list = employeename;
	}

}
