package com.telritec.taskmanager;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public class Constant 
{
public static final String URL="http://203.0.113.10:300/Services/Task.asmx/";
public static final HttpClient httpClient = new DefaultHttpClient(ServiceHandler.returnparamas());

}
