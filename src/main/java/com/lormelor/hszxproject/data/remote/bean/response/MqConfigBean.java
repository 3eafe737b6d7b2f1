/*
 * Groups the settings named for a message-queue connection: host, port, username, password,
 * exchange, queue and routing key, plus type and shopId integers; the class is Serializable.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.io.Serializable;

public class MqConfigBean implements Serializable {

    /**
     * password : string
     * queueName :
     * port : 5672
     * username : string
     * host : string
     * exchangeName : order.exchange
     * routingKey : order.key
     * type : 1
     */

    public String exchangeName;
    public String host;
    public String password;
    public String queueName;
    public String routingKey;

    public int port;
    public int type;
    public int shopId;//商城id

    public String username;

    /**
     * Builds a comma-separated key:value summary of the fields; shopId is the one field it leaves
     * out.
     */
    @Override
    public String toString() {
        return "password :" + password +
                ",queueName:" + queueName +
                ",port:" + port +
                ",username:" + username +
                ",host:" + host +
                ",exchangeName:" + exchangeName +
                ",routingKey:" + routingKey +
                ",type:" + type;
    }
}
