package com.lormelor.hszxproject.data.remote.bean.response;

/**
 * The wish order created by /order/express. It is the same order object that ExpressOrderDetailBean
 * describes; the creating screen reads only its id (passed on as "wishId").
 */
public class ExpressOrderBean extends ExpressOrderDetailBean {

    /**
     * id is declared in ExpressOrderDetailBean; this class adds only the getter.
     */
    public String getId() {
        return id;
    }
}
