package com.lormelor.hszxproject.data.remote.bean.response;

/**
 * Account of the user (/account/{id}); only the red-packet balance is read.
 */
public class ResponseAccountBean {

    /**
     * A float; it stays 0 when the reply leaves it out.
     */
    private float redEnvelope;

    public float getRedEnvelope() {
        return redEnvelope;
    }
}
