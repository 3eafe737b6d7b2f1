package com.lormelor.hszxproject.data.remote.ktbean;

import java.util.ArrayList;

/**
 * One node of the shop category tree (/shop/listCategory): name, code and its sub-categories.
 */
public class CatoryLeftBean {
    public String name;
    public String code;
    /**
     * Same type as the node, so the tree nests to any depth; check for null before walking it.
     */
    public ArrayList<CatoryLeftBean> child;
}
