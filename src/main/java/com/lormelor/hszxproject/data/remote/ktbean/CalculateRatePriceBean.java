package com.lormelor.hszxproject.data.remote.ktbean;

/**
 * Result of /shop/rate/calculatePrice: the amount deducted per 100 of turnover at the given rate
 * and the points a consumer gets for it. Both stay null when the reply leaves them out.
 */
public class CalculateRatePriceBean {
    /**
     * Boxed types, so check for null before unboxing into a primitive.
     */
    public Double money;
    public Integer point;
}
