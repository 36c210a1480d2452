/*
 * Plain holder for one task row in the list: employee name, task id, title, assign date, execution
 * from and to dates, status and project title. Every value, including dates and status, stays a
 * String as given, with no parsing or checking. A row is filled either through the eight-argument
 * constructor or through the no-argument constructor followed by setters, and it is read through
 * the getters.
 */
package com.telritec.taskamanger.listtask;

public class ListtaskModel {
    private String EmployeeName;
    private   String   TaskID;
    private  String  TaskTitle;
    private  String  AssignDate;
    private  String  ExecutionFromDate;
    private  String  ExecutionToDate;
    private  String  TaskStatus;
    private  String  ProjectTitle;

    public ListtaskModel() {
    }

    /**
     * All eight parameters are Strings, so swapping two arguments still compiles and silently
     * stores values in the wrong fields. Callers must follow this order exactly.
     */
    public ListtaskModel(String employeeName, String taskID, String taskTitle, String assignDate, String executionFromDate, String executionToDate, String taskStatus, String projectTitle) {
        EmployeeName = employeeName;
        TaskID = taskID;
        TaskTitle = taskTitle;
        AssignDate = assignDate;
        ExecutionFromDate = executionFromDate;
        ExecutionToDate = executionToDate;
        TaskStatus = taskStatus;
        ProjectTitle = projectTitle;
    }

    /**
     * Returns null when the no-argument constructor was used and the setter was never called; the
     * same holds for every other getter.
     */
    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }
    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    public String getTaskTitle() {
        return TaskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        TaskTitle = taskTitle;
    }

    public String getAssignDate() {
        return AssignDate;
    }

    public void setAssignDate(String assignDate) {
        AssignDate = assignDate;
    }

    public String getExecutionFromDate() {
        return ExecutionFromDate;
    }

    public void setExecutionFromDate(String executionFromDate) {
        ExecutionFromDate = executionFromDate;
    }

    public String getExecutionToDate() {
        return ExecutionToDate;
    }

    public void setExecutionToDate(String executionToDate) {
        ExecutionToDate = executionToDate;
    }

    public String getTaskStatus() {
        return TaskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        TaskStatus = taskStatus;
    }

    public String getProjectTitle() {
        return ProjectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        ProjectTitle = projectTitle;
    }
}
