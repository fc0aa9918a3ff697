/*
 * Plain JUnit, with no Robolectric: checks that reconnects stop after the limit, that the
 * heartbeat reaches a server while nothing else is written, and that a send before any connection
 * is answered with false. The listener runs on the client's event loop, so statuses go through a
 * blocking queue that the test thread polls.
 */
package com.mellevia.tcpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mellevia.tcpclient.constant.ConnectState;
import com.mellevia.tcpclient.listener.NettyClientListener;

import org.junit.Test;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class NettyTcpClientTest {
    private final BlockingQueue<Integer> statuses = new LinkedBlockingQueue<>();

    /**
     * Reconnect and heartbeat intervals of 1 second keep each test to a few seconds; messages are
     * ignored and only status codes are kept.
     */
    private NettyTcpClient client(int port, int maxReconnectTimes, boolean heartBeat) {
        NettyTcpClient client = new NettyTcpClient.Builder().setHost("127.0.0.1").setTcpPort(port)
                .setMaxReconnectTimes(maxReconnectTimes).setReconnectIntervalTime(1L)
                .setSendheartBeat(heartBeat).setHeartBeatInterval(1L).setHeartBeatData("beat").build();
        client.setListener(new NettyClientListener<String>() {
            @Override
            public void onMessageResponseClient(String msg, int index) {
            }

            @Override
            public void onClientStatusConnectChanged(int statusCode, int index) {
                statuses.add(statusCode);
            }
        });
        return client;
    }

    @Test
    public void reconnectingStopsAfterTheMaxTimes() throws Exception {
        int port;
        // Opening and closing a server socket yields a loopback port that nothing listens on, so
        // every attempt is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = closed.getLocalPort();
        }
        NettyTcpClient client = client(port, 2, false);
        client.connect();
        // Three errors are the first attempt plus the 2 retries allowed.
        for (int attempt = 0; attempt < 3; attempt++) {
            assertEquals((Integer) ConnectState.STATUS_CONNECT_ERROR, statuses.poll(5, TimeUnit.SECONDS));
        }
        // 2.5 seconds is more than the 1-second retry interval, so a fourth attempt would show up
        // here.
        assertNull(statuses.poll(2500, TimeUnit.MILLISECONDS));
        client.disconnect();
    }

    @Test
    public void heartbeatReachesTheServerWhileNothingElseIsWritten() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(5000);
            NettyTcpClient client = client(server.getLocalPort(), 0, true);
            client.connect();
            Socket socket = server.accept();
            socket.setSoTimeout(5000);
            byte[] beat = new byte[4];
            // The client writes nothing else, so the first 4 bytes can only be the heartbeat, sent
            // after about 1 second of write idleness.
            new DataInputStream(socket.getInputStream()).readFully(beat);
            assertEquals("beat", new String(beat, StandardCharsets.UTF_8));
            client.disconnect();
        }
    }

    @Test
    public void sendMsgToServerBeforeAnyConnectionAnswersFalse() {
        // connect() is never called, so the port does not matter, and the answer comes at once on
        // this thread, filling sent before the assertion.
        NettyTcpClient client = client(1, 0, false);
        Boolean[] sent = new Boolean[1];
        client.sendMsgToServer("hello", isSendSuccess -> sent[0] = isSendSuccess);
        assertEquals(false, sent[0]);
        // Each client owns its own event loop group, and this shuts it down.
        client.disconnect();
    }
}
