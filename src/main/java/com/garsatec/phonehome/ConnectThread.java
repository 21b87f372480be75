/*
 * Runs a login off the UI thread with the given host, port and credentials, then reports the
 * outcome to DeviceAction's shared handler. On success it stores the video password in AppConfig
 * and sends message 1. On failure it sends message 2, which ResultHandler turns into an error
 * toast instead of a reload.
 */
package com.garsatec.phonehome;

import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.common.LogInHelper;

final class ConnectThread extends Thread {
    /**
     * 连接处理引用。
     */
    private final LogInHelper connector;
    private final String user;
    private final String password;
    private final String host;
    private final int port;
    private final String videoPassword;

    ConnectThread(final LogInHelper connector, final String user, final String password, final String host,
            final int port, final String videoPassword) {
        this.connector = connector;
        this.user = user;
        this.password = password;
        this.host = host;
        this.port = port;
        this.videoPassword = videoPassword;
    }

    @Override
    public void run() {
        if (LogInHelper.logIn(this.host, this.user, this.password, this.port, AppConfig.isRemote)) {
            AppConfig.videoPassword = videoPassword;
            DeviceAction.handler.sendMessage(DeviceAction.handler.obtainMessage(1));
        } else {
            DeviceAction.handler.sendMessage(DeviceAction.handler.obtainMessage(2));
        }
    }
}
