/*
 * Holds one module entry's ID and description as strings, filled from the server's module list and
 * shown by the module adapter.
 */
package com.telritec.taskmanager.module;

public class modulelistModel {

private String ModuleID;
private String ModuleDesc;
public modulelistModel(String moduleID, String moduleDesc) {
	super();
	ModuleID = moduleID;
	ModuleDesc = moduleDesc;
}
public modulelistModel() {
	super();
}
public String getModuleID() {
	return ModuleID;
}
public void setModuleID(String moduleID) {
	ModuleID = moduleID;
}
public String getModuleDesc() {
	return ModuleDesc;
}
public void setModuleDesc(String moduleDesc) {
	ModuleDesc = moduleDesc;
}




}
