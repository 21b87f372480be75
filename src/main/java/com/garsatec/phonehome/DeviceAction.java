/*
 * Base for device actions, which a view runs through execute, plus static factories that pick the
 * concrete action and helpers for editing and connecting. connect shares state through static
 * fields: it stores the context and a progress dialog, then starts a ConnectThread, and the static
 * ResultHandler later dismisses that dialog and uses that context. showEditDialog reads one device
 * row, fills an edit dialog with its name, address, port and close mode, and hands the input views
 * to SaveDeviceClickListener for saving. Because context and dialog are static, a second connect
 * overwrites the first one's values.
 */
package com.garsatec.phonehome;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.garsatec.phonehome.common.ByteUtils;
import com.garsatec.phonehome.common.DialogUtil;
import com.garsatec.phonehome.common.LogInHelper;
import com.garsatec.phonehome.common.StringUtil;
import com.garsatec.phonehome.db.DeviceColumns;

public abstract class DeviceAction {
    public abstract void prepare(final Context context);
    /**
     * 上下文环境{@link Context}
     */
    static Context context;
    /**
     * 正在显示的界面。
     */
    static Dialog dialog;
    /**
     * 执行设备动作。
     * 
     * @param context 上下文环境{@link Context}
     * @param view 当前项目
     */
    public abstract void execute(final Context context, final View view);

    /**
     * Created when the class loads, so this Handler binds to the looper of the thread that first
     * uses DeviceAction, and ConnectThread's messages are handled on that thread.
     */
    static Handler handler = new ResultHandler();

    public static DeviceAction createStatusAction (final byte type, final int action, final byte port, final byte [] ip, final byte status) {
        return new ToggleStatusAction(type, action, port, ip, status);
    }

    /**
     * offset is the panel position; IconTextAdapter passes each row's index here.
     */
    public static DeviceAction createDetailAction (final int offset) {
        return new DeviceCommandAction(offset);
    }

    /**
     * 创建设备动作。
     */
    public static DeviceAction createPairAction (final int pairId, final int offset) {
        return new DeviceMenuAction(pairId, offset);
    }

    public static DeviceAction createEditAction (final String user, final String password,final String host, final int port, final String videoPassword) {
        return new EditDeviceAction(user, password,host, port, videoPassword);
    }

    /**
     * 显示编辑设备对话框。
     *
     * @param context
     * @param deviceId
     */
    static void showEditDialog(final Context context, final int deviceId) {
        // Touching outside closes the dialog without saving, just as cancel does.
        final Dialog dialog = new Dialog(context, R.style.data_edit_dialog);
        dialog.setCanceledOnTouchOutside(true);
        final LayoutInflater inflater = LayoutInflater.from(context);
        View editPage = inflater.inflate(R.layout.area_edit_dialog, null);
        dialog.setContentView(editPage);
        // The dialog is shown before its fields are filled; the views below are updated while it
        // is already visible.
        dialog.show();

        final TextView title = (TextView) editPage.findViewById(R.id.editAreaTitle);
        final Spinner areaSelector = (Spinner) editPage.findViewById(R.id.areaSelector);
        LinearLayout modeSelector = (LinearLayout) editPage.findViewById(R.id.modeSelector);
        EditText areaName = (EditText) editPage.findViewById(R.id.deviceName);

        title.setFocusable(true);
        title.setFocusableInTouchMode(true);

        EditText ip = (EditText) editPage.findViewById(R.id.destHost);
        final EditText port = (EditText) editPage.findViewById(R.id.destPort);
        RadioGroup closeType = (RadioGroup) editPage.findViewById(R.id.closeType);
        final RadioButton close = (RadioButton) editPage.findViewById(R.id.closeMin);
        final RadioButton shut = (RadioButton) editPage.findViewById(R.id.shut);

        ContentResolver deviceResolver = context.getContentResolver();
        // deviceId must name an existing row. If none does, the reads below throw.
        Cursor device = deviceResolver.query(DeviceColumns.CONTENT_URI, null, "_id="+ deviceId, null, null);
        device.moveToFirst();
        // 名字
        String name = StringUtil.toUtf8String(device.getBlob(device.getColumnIndex("eledescription")));
        if (!name.equals("")) {
            areaName.setText(name);
        }
        // IP地址
        byte[] deviceIp = device.getBlob(2);
        // The IPv4 address is split across two blobs: column 2 holds the first three octets and
        // the first byte of column 3 holds the fourth. For example, [192,168,1] and [20] give
        // 192.168.1.20.
        byte[] hexIp = new byte[4];
        byte[] last = device.getBlob(3);
        System.arraycopy(deviceIp, 0, hexIp, 0, 3);
        hexIp[3] = last[0];
        String host = StringUtil.bytesToIp(hexIp);
        // 端口
        byte[] portByte = device.getBlob(4);
        byte[] portBit = new byte[4];
        // Only the first two port bytes are copied, and the upper two stay zero before the
        // little-endian read. For example, bytes 0x90 0x1F give 144 + 31*256 = 8080.
        System.arraycopy(portByte, 0, portBit, 0, 2);
        int portNum = ByteUtils.bytesToLeInt(portBit);
        // 开关状态
        byte closeByte = (byte) device.getInt(5);
        // Value 1 checks closeMin and any other value checks shut, so exactly one of the pair is
        // set.
        close.setChecked(closeByte == 1);
        shut.setChecked(closeByte != 1);
        device.close();

        ip.setText(host);
        port.setText(String.valueOf(portNum));
        modeSelector.setVisibility(View.VISIBLE);

        title.setText(context.getString(R.string.device_info));

        ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter.createFromResource(context, R.array.item_type,
                android.R.layout.simple_spinner_item);
        int[] areaIds = context.getResources().getIntArray(R.array.mode_pic);

        Button save = (Button) editPage.findViewById(R.id.save);
        Button cancel = (Button) editPage.findViewById(R.id.cancel);
        // Cancel only dismisses, so nothing is written.
        cancel.setOnClickListener(new DismissClickListener(dialog));
        areaSelector.setAdapter(typeAdapter);
        // Save gets the live input views and the row id, so validation and the database update
        // happen when it is clicked, not here.
        save.setOnClickListener(new SaveDeviceClickListener(
                areaName,
                closeType,
                ip,
                port,
                context,
                deviceId,
                dialog));
    }

    /**
     * 连接设备方法。
     * 
     * @param context
     * @param user
     * @param password
     * @param host
     * @param port
     * @param videoPassword
     */
    static void connect(final Context context, final String user, final String password, final String host, final int port, final String videoPassword) {
        LogInHelper connector = LogInHelper.getInstance(context, true);
        // Kept in the static field so ResultHandler can dismiss it once the thread reports back.
        dialog = DialogUtil.showMessageDialog(context, R.string.login_operating);
        // Stored for ResultHandler, which casts it to ListStyleActivity on success, so callers
        // must pass that activity.
        DeviceAction.context = context;
        (new ConnectThread(connector, user, password, host, port, videoPassword)).start();

    }

    /**
     * 创建删除设备动作。
     *
     * @param id
     * @return
     */
    public static DeviceAction createDeleteAction(int id) {
        return new DeleteDeviceAction(id);
    }
}
