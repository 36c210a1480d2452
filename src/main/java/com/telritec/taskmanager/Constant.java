package com.telritec.taskmanager;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public class Constant 
{
// The task service address; the setting taskmanager.service.url points it elsewhere
public static final String URL=System.getProperty("taskmanager.service.url", "http://203.0.113.10:300/Services/Task.asmx/");
public static final HttpClient httpClient = new DefaultHttpClient(ServiceHandler.returnparams());

}
