package com.garsatec.phonehome;

import android.content.Context;
import android.view.View;

/**
 * Executing it starts a login through connect with the stored credentials.
 */
final class EditDeviceAction extends DeviceAction {
    private final String user;
    private final String password;
    private final String host;
    private final int port;
    private final String videoPassword;
    /**
     * 连接设备的动作{@link DeviceAction}).
     *
     * @param user
     * @param password
     * @param host
     * @param port
     * @param videoPassword
     */
    EditDeviceAction(String user, String password, String host, int port, String videoPassword) {
        this.user = user;
        this.password = password;
        this.host = host;
        this.port = port;
        this.videoPassword = videoPassword;
    }

    @Override
    public void prepare(final Context context) {
    }

    @Override
    public void execute(final Context context, final View view) {
        connect(context, user, password, host, port, videoPassword);
    }
}
