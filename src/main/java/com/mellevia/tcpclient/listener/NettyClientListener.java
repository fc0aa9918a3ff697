/*
 * Generic callback for received messages and connection status changes, each with an index.
 */
package com.mellevia.tcpclient.listener;

public interface NettyClientListener<T> {
   void onMessageResponseClient(T msg, int index);
   void onClientStatusConnectChanged(int statusCode, int index);
}
