/*
 * Holds a response whose data field is a list of strings, with no logic.
 */
package com.lormelor.hszxproject.data.remote.bean;

import java.util.ArrayList;

public class BaseRsaBean {
    public ArrayList<String> data;
}
