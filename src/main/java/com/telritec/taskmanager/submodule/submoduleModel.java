/*
 * Holds one sub-module entry's ID and description as strings, built from the server's sub-module
 * list and shown by the sub-module adapter's rows.
 */
package com.telritec.taskmanager.submodule;

public class submoduleModel {

private String SubModuleID;
private String SubModuleDesc;
public submoduleModel(String subModuleID, String subModuleDesc) {
	super();
	SubModuleID = subModuleID;
	SubModuleDesc = subModuleDesc;
}
public submoduleModel() {
	super();
}
public String getSubModuleID() {
	return SubModuleID;
}
public void setSubModuleID(String subModuleID) {
	SubModuleID = subModuleID;
}
public String getSubModuleDesc() {
	return SubModuleDesc;
}
public void setSubModuleDesc(String subModuleDesc) {
	SubModuleDesc = subModuleDesc;
}




}
