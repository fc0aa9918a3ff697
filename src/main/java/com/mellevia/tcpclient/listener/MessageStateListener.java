/*
 * Callback that reports, as one boolean, whether a message send succeeded.
 */
package com.mellevia.tcpclient.listener;

public interface MessageStateListener {
  void isSendSuccss(boolean isSendSuccess);
}
