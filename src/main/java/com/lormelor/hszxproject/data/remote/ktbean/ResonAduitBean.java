package com.lormelor.hszxproject.data.remote.ktbean;

import java.io.Serializable;

/**
 * One reason why the shop's application was refused; Serializable like the ResonAduitListBean
 * that holds it.
 */
public class ResonAduitBean implements Serializable {
    /**
     * Only String and int fields, so the Serializable promise holds; any new field must keep it.
     */
    public String description;
    /** The page of the application form (1 to 3) and the row on it that the reason is about. */
    public int pageNum;
    public int rows;
}
