package com.telritec.taskmanager.project;

public class projectlistModel {

private String Projectid;
private String Projectname;
public String getProjectid() {
	return Projectid;
}
public void setProjectid(String projectid) {
	Projectid = projectid;
}
public String getProjectname() {
	return Projectname;
}
public void setProjectname(String projectname) {
	Projectname = projectname;
}

}
