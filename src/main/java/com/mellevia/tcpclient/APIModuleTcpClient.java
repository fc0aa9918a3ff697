/*
 * Lets page scripts drive a TCP client through the jsmethod_ entry points of a UZModule.
 * configClient stores host and port in fields, startClient builds a NettyTcpClient from them and
 * toggles its connection, sendData writes a string through the current client, and stopClient or
 * onClean disconnect it. Results go back as JSON objects through each call's success or error
 * callback. The listener set in initClient reports later messages and status changes through the
 * context of the startClient call that built the client.
 */
package com.mellevia.tcpclient;

import android.text.TextUtils;
import android.util.Log;

import com.mellevia.tcpclient.constant.ConnectState;
import com.mellevia.tcpclient.listener.MessageStateListener;
import com.mellevia.tcpclient.listener.NettyClientListener;
import com.mellevia.tcpclient.ui.domain.MessageBean;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class APIModuleTcpClient extends UZModule {
    /**
     * 默认的设备ip地址
     */
    private String ip = "192.168.0.100";

    /**
     * 默认的端口号
     */
    private int port = 8888;

    public APIModuleTcpClient(UZWebView webView) {
        super(webView);
    }

    /**
     * This field is null until the first startClient, and sendData and stopClient check for that.
     */
    private NettyTcpClient mNettyTcpClient;

    private String TAG = APIModuleTcpClient.class.getSimpleName();

    /**
     * 开启连接
     */

    public void jsmethod_startClient(UZModuleContext moduleContext) {
        // A connected client is disconnected by this call. Otherwise any old client is stopped and a
        // new one is built from the current ip and port, so settings from configClient apply only to
        // the next startClient.
        if (mNettyTcpClient == null || !mNettyTcpClient.isConnectStatus()) {
            if (mNettyTcpClient != null)
                mNettyTcpClient.disconnect();
            initClient(moduleContext);
        }
        // Both branches above leave mNettyTcpClient non-null, so this check cannot hit a null.
        if (!mNettyTcpClient.isConnectStatus()) {
            mNettyTcpClient.connect();//连接服务器
        } else {
            mNettyTcpClient.disconnect();//断开连接
        }

    }

    /**
     * 设置客户端请求服务端参数
     */
    private void initClient(UZModuleContext moduleContext) {
        // Reconnect attempts are capped at five, and heartbeats are enabled. Both use an interval
        // of 5L, whose unit the builder decides. Index 0 is the identifier handed back to the
        // listener callbacks.
        mNettyTcpClient = new NettyTcpClient.Builder()
                .setHost(ip)//设置主机名
                .setTcpPort(port)//设置主机端口号
                .setMaxReconnectTimes(5)//设置最大重连次数
                .setReconnectIntervalTime(5L)//设置重连间隔时间
                .setSendheartBeat(true)//设置是否发送心跳
                .setHeartBeatInterval(5L)//设置心跳间隔时间
                .setHeartBeatData("I'm is HeartBeatData")//设置心跳数据
                .setIndex(0)//设置客户端标识
                .build();
        // The listener captures this startClient context, so every message and status change after
        // it goes to that one call's callbacks, until a later startClient builds a new client with
        // a new listener.
        mNettyTcpClient.setListener(new NettyClientListener<String>() {
            @Override
            public void onMessageResponseClient(String msg, int index) {
                Log.d(TAG, "onMessageResponse:" + msg);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("response", msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Each received string reaches the script as an object whose response field holds
                // the message.
                moduleContext.success(jsonObject, false);
            }

            @Override
            public void onClientStatusConnectChanged(final int statusCode, final int index) {
                JSONObject jsonObject = new JSONObject();

                // Only STATUS_CONNECT_SUCCESS gives clientConenctStatus 0 through success. Any
                // other code gives 1 through error, so scripts learn of disconnects and failed
                // connects from the error callback.
                if (statusCode == ConnectState.STATUS_CONNECT_SUCCESS) {
                    Log.d(TAG, "STATUS_CONNECT_SUCCESS:");
                    Log.d(TAG, "DisConnect:" + index);
                    try {
                        jsonObject.put("clientConenctStatus", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContext.success(jsonObject, false);
                } else {
                    Log.d(TAG, "onServiceStatusConnectChanged:" + statusCode);
                    Log.d(TAG, "Connect:" + index);
                    try {
                        jsonObject.put("clientConenctStatus", 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContext.error(jsonObject, false);
                }
            }


        });

    }


    /**
     * 发送数据
     */
    public void jsmethod_sendData(final UZModuleContext moduleContext) {
        // Empty or missing data returns without any callback. Before any startClient, the write
        // fails with cliWriteStatus 0.
        final String message = moduleContext.optString("data");
        if (TextUtils.isEmpty(message)) {
            return;
        }
        MessageStateListener listener = new MessageStateListener() {
            @Override
            public void isSendSuccss(boolean isSendSuccess) {
                if (isSendSuccess) {
                    new MessageBean(System.currentTimeMillis(), message);
                    Log.d(TAG, "Write auth successful：" + message);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("cliWriteStatus", 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A successful write reports cliWriteStatus 1 through success, and a failed
                    // one reports 0 through error.
                    moduleContext.success(jsonObject, false);
                } else {
                    Log.d(TAG, "Write auth error");
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("cliWriteStatus", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContext.error(jsonObject, false);
                }
            }
        };
        // With no client yet, the failure path runs at once, on the calling thread.
        if (mNettyTcpClient == null) {
            listener.isSendSuccss(false);
        } else {
            mNettyTcpClient.sendMsgToServer(message, listener);
        }

    }

    /**
     * 设置ip和端口
     */

    public void jsmethod_configClient(UZModuleContext moduleContext) {
        //获取IP地址  eg:"192.168.0.100"
        String ip = moduleContext.optString("ip");
        //获取端口   eg:8888
        int port = moduleContext.optInt("port", this.port);
        // A missing port keeps the current one. Neither value is checked before being stored.
        Log.i(TAG, "设置客户端：ip:" + ip + "   port:" + port);
        this.ip = ip;
        this.port = port;
        JSONObject jsonObject = new JSONObject();
        try {
            // configSuccess 0 is always sent through success, since nothing here rejects the
            // input.
            jsonObject.put("configSuccess", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.success(jsonObject, false);
    }

    /**
     * 断开连接
     */

    public void jsmethod_stopClient(UZModuleContext moduleContext) {
        // The client object is kept rather than cleared, and no callback is sent to the script.
        if (mNettyTcpClient != null)
            mNettyTcpClient.disconnect();
    }


    /**
     * Disconnects any existing client when the module is cleaned.
     */
    @Override
    protected void onClean() {
        if (mNettyTcpClient != null)
            mNettyTcpClient.disconnect();
    }


}
