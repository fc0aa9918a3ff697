/*
 * Connects to one TCP server through Netty and reports to its listener each connection status
 * change and each piece of text received, tagged with the configured index. Text goes both ways as
 * UTF-8 strings. A failed connect or a dropped channel schedules another connect() on the same
 * event loop group, up to maxReconnectTimes in a row; the count is reset after each success.
 * disconnect() sets a flag that stops further reconnects and then shuts the group down. The status
 * flag and channel are written on the event loop and read by callers on other threads. setListener
 * must be called before connect(), because every callback uses the listener without a null check.
 */
package com.mellevia.tcpclient;

import com.mellevia.tcpclient.constant.ConnectState;
import com.mellevia.tcpclient.listener.MessageStateListener;
import com.mellevia.tcpclient.listener.NettyClientListener;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;

/**
 * A TCP client on Netty: connects, reconnects, sends a heartbeat while idle, and hands what the server
 * sends, as UTF-8 text, to its listener. Times are in seconds.
 */
public class NettyTcpClient {
    /**
     * This is the Builder itself, not a copy: setters called on the same Builder after build()
     * still change what this client uses.
     */
    private final Builder config;
    /**
     * One group per client carries every connect attempt and every scheduled reconnect;
     * disconnect() shuts it down and nothing here creates another.
     */
    private final EventLoopGroup group = new NioEventLoopGroup();
    private NettyClientListener<String> listener;
    /**
     * These are volatile because the event loop thread writes them while sendMsgToServer and
     * isConnectStatus read them from the caller's thread.
     */
    private volatile Channel channel;
    private volatile boolean connectStatus;
    private volatile boolean disconnected;
    /**
     * Counts the reconnects scheduled since the last successful connect; reconnect() compares it
     * with maxReconnectTimes.
     */
    private int reconnectNum;

    private NettyTcpClient(Builder config) {
        this.config = config;
    }

    public void setListener(NettyClientListener<String> listener) {
        this.listener = listener;
    }

    public boolean isConnectStatus() {
        return connectStatus;
    }

    /**
     * Each call builds a new Bootstrap on the shared group; reconnect() schedules this same method
     * again.
     */
    public void connect() {
        new Bootstrap().group(group).channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        if (config.sendheartBeat) {
                            // Only the writer-idle time is set; zero turns off the reader and
                            // all-idle checks. With an interval of 1, an IdleStateEvent reaches
                            // ClientHandler after 1 second with nothing written, so the heartbeat
                            // goes out only while the connection is otherwise quiet.
                            ch.pipeline().addLast(new IdleStateHandler(0, config.heartBeatInterval, 0, TimeUnit.SECONDS));
                        }
                        // There is no frame decoder before StringDecoder, so each inbound buffer
                        // becomes one string as it arrives, and one server message may reach the
                        // listener split or merged.
                        ch.pipeline().addLast(new StringDecoder(StandardCharsets.UTF_8),
                                new StringEncoder(StandardCharsets.UTF_8), new ClientHandler());
                    }
                })
                .connect(config.host, config.tcpPort)
                .addListener((ChannelFutureListener) future -> {
                    // This runs on the event loop once the connect attempt finishes.
                    if (future.isSuccess()) {
                        channel = future.channel();
                        connectStatus = true;
                        reconnectNum = 0;
                        listener.onClientStatusConnectChanged(ConnectState.STATUS_CONNECT_SUCCESS, config.index);
                    } else {
                        listener.onClientStatusConnectChanged(ConnectState.STATUS_CONNECT_ERROR, config.index);
                        // Any failed attempt, including a retry, asks for another retry;
                        // reconnect() decides whether it happens.
                        reconnect();
                    }
                });
    }

    private void reconnect() {
        // With maxReconnectTimes 2 against a closed port, the client makes the first attempt and 2
        // retries, so the listener gets 3 errors and then nothing more. A value of 0 means no
        // retries, and after disconnect() there are none at all.
        if (disconnected || reconnectNum >= config.maxReconnectTimes) {
            return;
        }
        reconnectNum++;
        group.schedule(this::connect, config.reconnectIntervalTime, TimeUnit.SECONDS);
    }

    public void disconnect() {
        // The flag is set before the channel is closed, so the reconnect() call from
        // channelInactive returns without scheduling.
        disconnected = true;
        connectStatus = false;
        if (channel != null) {
            channel.close();
        }
        // Quiet period 0 and timeout 1 second; the call returns without waiting for the shutdown
        // to finish.
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
    }

    public void sendMsgToServer(String msg, MessageStateListener listener) {
        // A local copy makes the null check and the write use the same channel even if a reconnect
        // replaces the field in between.
        Channel channel = this.channel;
        // When not connected, the listener hears false at once on the caller's thread. Otherwise
        // it hears the write's outcome later, on the event loop.
        if (!connectStatus || channel == null) {
            listener.isSendSuccss(false);
            return;
        }
        channel.writeAndFlush(msg).addListener((ChannelFutureListener) future -> listener.isSendSuccss(future.isSuccess()));
    }

    private class ClientHandler extends SimpleChannelInboundHandler<String> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, String msg) {
            listener.onMessageResponseClient(msg, config.index);
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
            // Only writer-idle events can occur here. ctx.writeAndFlush starts at this handler and
            // moves toward the head, so the heartbeat string still passes through the
            // StringEncoder added before it.
            if (evt instanceof IdleStateEvent) {
                ctx.writeAndFlush(config.heartBeatData);
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            // This fires for every close, including one started by disconnect() or
            // exceptionCaught, and reconnect() decides whether to try again.
            connectStatus = false;
            listener.onClientStatusConnectChanged(ConnectState.STATUS_CONNECT_CLOSED, config.index);
            reconnect();
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            // Closing leads to channelInactive, so an exception becomes a CLOSED status and
            // possibly a reconnect.
            ctx.close();
        }
    }

    /**
     * Fields left unset keep Java defaults, so maxReconnectTimes 0 means no retries and
     * heartBeatInterval 0 gives an idle handler that never fires.
     */
    public static class Builder {
        private String host;
        private int tcpPort;
        private int maxReconnectTimes;
        private long reconnectIntervalTime;
        private boolean sendheartBeat;
        private long heartBeatInterval;
        private String heartBeatData;
        private int index;

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setTcpPort(int tcpPort) {
            this.tcpPort = tcpPort;
            return this;
        }

        public Builder setMaxReconnectTimes(int maxReconnectTimes) {
            this.maxReconnectTimes = maxReconnectTimes;
            return this;
        }

        public Builder setReconnectIntervalTime(long reconnectIntervalTime) {
            this.reconnectIntervalTime = reconnectIntervalTime;
            return this;
        }

        public Builder setSendheartBeat(boolean sendheartBeat) {
            this.sendheartBeat = sendheartBeat;
            return this;
        }

        public Builder setHeartBeatInterval(long heartBeatInterval) {
            this.heartBeatInterval = heartBeatInterval;
            return this;
        }

        public Builder setHeartBeatData(String heartBeatData) {
            this.heartBeatData = heartBeatData;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public NettyTcpClient build() {
            return new NettyTcpClient(this);
        }
    }
}
