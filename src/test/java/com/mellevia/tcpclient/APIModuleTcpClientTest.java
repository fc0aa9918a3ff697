/*
 * Drives the module's jsmethod_ calls as the engine would. Each call gets a context whose callback
 * puts "success " or "error " plus the JSON text into one queue, and the tests take the answers
 * from that queue in order. A real ServerSocket on loopback stands in for the remote side, so
 * connect, send, reply and close all go over actual TCP.
 */
package com.mellevia.tcpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The module as the engine calls it, against a server on 127.0.0.1 that the test opens. */
@RunWith(RobolectricTestRunner.class)
public class APIModuleTcpClientTest {
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
    /**
     * JUnit builds a new test instance for each test, so every test gets its own module and answer
     * queue.
     */
    private final APIModuleTcpClient module = new APIModuleTcpClient(new UZWebView());
    private ServerSocket server;

    @Before
    public void openServer() throws Exception {
        // Port 0 lets the system pick a free port; the 5-second accept timeout makes a missing
        // connect fail the test instead of hanging it.
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        server.setSoTimeout(5000);
    }

    @After
    public void close() throws Exception {
        // Stopping the client first ends its connection and threads before the server socket
        // closes.
        module.jsmethod_stopClient(call("{}"));
        server.close();
    }

    private UZModuleContext call(String params) throws Exception {
        return new UZModuleContext(new JSONObject(params),
                (success, result, delete) -> answers.add((success ? "success " : "error ") + result));
    }

    private String answer() throws InterruptedException {
        // Gives null after 5 seconds with no answer, and the assertEquals that compares it then
        // fails.
        return answers.poll(5, TimeUnit.SECONDS);
    }

    private void start(int port) throws Exception {
        module.jsmethod_configClient(call("{\"ip\":\"127.0.0.1\",\"port\":" + port + "}"));
        assertEquals("success {\"configSuccess\":0}", answer());
        module.jsmethod_startClient(call("{}"));
    }

    private Socket connect() throws Exception {
        start(server.getLocalPort());
        Socket socket = server.accept();
        socket.setSoTimeout(5000);
        // The connect answer can come before or after accept returns, because it goes to the
        // queue, not to the socket.
        assertEquals("success {\"clientConenctStatus\":0}", answer());
        return socket;
    }

    @Test
    public void configClientPointsStartClientAtTheServer() throws Exception {
        connect();
    }

    @Test
    public void startClientAnswersErrorWhenNothingListens() throws Exception {
        int port = server.getLocalPort();
        // Closing the server frees the port, so the client's connect is refused and it reports
        // status 1 as an error.
        server.close();
        start(port);
        assertEquals("error {\"clientConenctStatus\":1}", answer());
    }

    @Test
    public void sendDataReachesTheServerAndItsReplyComesBack() throws Exception {
        Socket socket = connect();
        module.jsmethod_sendData(call("{\"data\":\"hello\"}"));
        byte[] received = new byte[5];
        // Exactly 5 bytes are read because the module sends the text with nothing added after it.
        new DataInputStream(socket.getInputStream()).readFully(received);
        assertEquals("hello", new String(received, StandardCharsets.UTF_8));
        assertEquals("success {\"cliWriteStatus\":1}", answer());
        socket.getOutputStream().write("world".getBytes(StandardCharsets.UTF_8));
        // Text that the server writes comes back through the same queue, as a response.
        assertEquals("success {\"response\":\"world\"}", answer());
    }

    @Test
    public void sendDataWithoutDataGetsNoAnswer() throws Exception {
        module.jsmethod_sendData(call("{\"data\":\"\"}"));
        // Empty data gives no callback at all, so the test can only wait 1 second and see the
        // queue stay empty.
        assertNull(answers.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void sendDataBeforeStartClientAnswersWriteError() throws Exception {
        module.jsmethod_sendData(call("{\"data\":\"hello\"}"));
        assertEquals("error {\"cliWriteStatus\":0}", answer());
    }

    @Test
    public void startClientAgainWhileConnectedDisconnects() throws Exception {
        Socket socket = connect();
        // A second startClient while connected closes the link: the server reads end of stream
        // (-1), and the status answer is an error with code 1.
        module.jsmethod_startClient(call("{}"));
        assertEquals(-1, socket.getInputStream().read());
        assertEquals("error {\"clientConenctStatus\":1}", answer());
    }

    @Test
    public void stopClientAndOnCleanCloseTheConnection() throws Exception {
        Socket socket = connect();
        module.jsmethod_stopClient(call("{}"));
        assertEquals(-1, socket.getInputStream().read());
        assertEquals("error {\"clientConenctStatus\":1}", answer());

        socket = connect();
        // onClean, which the page's closing triggers, also closes the connection, shown again by
        // end of stream.
        module.onClean();
        assertEquals(-1, socket.getInputStream().read());
    }
}
