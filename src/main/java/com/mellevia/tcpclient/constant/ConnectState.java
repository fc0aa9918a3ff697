/*
 * Integer connection status codes: closed defaults to 0, error -1, success 1.
 */
package com.mellevia.tcpclient.constant;

public class ConnectState {

  public static int STATUS_CONNECT_CLOSED;
  public static int STATUS_CONNECT_ERROR = -1;
  public static int STATUS_CONNECT_SUCCESS = 1;

}
