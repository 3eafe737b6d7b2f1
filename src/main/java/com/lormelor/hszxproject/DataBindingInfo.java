/*
 * An empty public class with only a no-argument constructor.
 */
package com.lormelor.hszxproject;

public class DataBindingInfo {

    public DataBindingInfo() {
    }
}
