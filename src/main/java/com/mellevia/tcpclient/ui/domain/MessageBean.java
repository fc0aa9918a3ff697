/*
 * Pairs a message's text with a time value; nothing here reads them back.
 */
package com.mellevia.tcpclient.ui.domain;

public class MessageBean {
    private long time;
    private String message;

    public MessageBean(long time, String message) {
        this.time = time;
        this.message = message;
    }
}
