package com.telritec.taskmanager.emplyee_addtask;

import com.telritec.taskmanager.emplyee_listtask.employeemodel_list;

// The create screen's employee: the same id and name as the list screen's
public class employeemodel extends employeemodel_list {
}
