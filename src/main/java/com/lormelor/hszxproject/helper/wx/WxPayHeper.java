/*
 * Declares a class with no fields or methods.
 */
package com.lormelor.hszxproject.helper.wx;

public class WxPayHeper {
}
