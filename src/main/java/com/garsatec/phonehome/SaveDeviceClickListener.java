/*
 * Validates the device edit dialog's fields and saves them when save is clicked. The name is
 * encoded as UTF-8 into a fixed 14-byte field, the IPv4 address is split into a three-byte blob
 * and a two-byte blob, and the port keeps two bytes from ByteUtils.intToBytes. All of these go
 * into one update of the row with the given id. A failed check returns with the dialog still open;
 * after a save the dialog closes and an AsyncLoaderTask runs for the activity.
 */
package com.garsatec.phonehome;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.common.AsyncLoaderTask;
import com.garsatec.phonehome.common.ByteUtils;
import com.garsatec.phonehome.common.StringUtil;
import com.garsatec.phonehome.db.DeviceColumns;

import java.io.UnsupportedEncodingException;

final class SaveDeviceClickListener implements View.OnClickListener {
    /**
     * 设备名。
     */
    private final EditText nameInput;
    /**
     * 关闭类型。
     */
    private final RadioGroup typeGroup;
    /**
     * IP。
     */
    private final EditText ipInput;
    /**
     * 端口号。
     */
    private final EditText portInput;
    /**
     * 上下文环境。
     */
    private final Context context;
    /**
     * 设备ID。
     */
    private final int deviceId;
    /**
     * 保存信息后关闭弹出框。
     */
    private final Dialog dialog;

    SaveDeviceClickListener(final EditText aNameInput, final RadioGroup aTypeGroup, final EditText aIpInput,
            final EditText aPortInput, final Context aContext, final int aDeviceId, final Dialog aDialog) {
        this.nameInput = aNameInput;
        this.typeGroup = aTypeGroup;
        this.ipInput = aIpInput;
        this.portInput = aPortInput;
        this.context = aContext;
        this.deviceId = aDeviceId;
        this.dialog = aDialog;
    }

    @Override
    public void onClick(final View view) {
        String input = nameInput.getText().toString();
        // Shorter names are zero-padded to 14 bytes. A name longer than 14 UTF-8 bytes, such as
        // five three-byte Chinese characters (15 bytes), makes the click do nothing.
        byte[] description = new byte[14];
        try {
            byte[] name = input.getBytes("UTF-8");
            if (name.length > 14) {
                return;
            }
            System.arraycopy(name, 0, description, 0, name.length);
        } catch (UnsupportedEncodingException e) {
            return;
        }

        ContentValues values = new ContentValues(3);
        Log.d("ControlPanel", "actioncontainerConstant.totalElectricNum = " + AppConfig.deviceCount);
        // 1 when closeMin is chosen and 0 otherwise, matching how showEditDialog reads the value
        // back.
        int elestatus = (R.id.closeMin == typeGroup.getCheckedRadioButtonId() ? 1 : 0);
        values.put("eledescription", description);
        String ipText = ipInput.getText().toString().trim();
        // An invalid address flags the field and stops here, before any database write.
        if (!StringUtil.isIpAddress(ipText)) {
            ipInput.setError("");
            return;
        }
        input = portInput.getText().toString().trim();
        if (!StringUtil.isValidPort(input)) {
            portInput.setError("");
            return;
        }
        // Both flags are cleared only after both checks pass.
        ipInput.setError(null);
        portInput.setError(null);
        String[] parts = ipText.split("\\.");
        final byte[] address = new byte[4];
        // Relies on the address check having accepted four dotted parts, since the array holds
        // four. Each value is narrowed to a byte, so 200 is kept as -56 with the same bit pattern.
        for (int i = 0; i < parts.length; i++) {
            address[i] = (byte) Integer.valueOf(parts[i]).intValue();
        }
        int portNumber = Integer.valueOf(input);
        // showEditDialog reads the two stored bytes as little-endian, so the byte order from
        // intToBytes must match.
        byte[] port = ByteUtils.intToBytes(portNumber);
        values.put("elestatus", elestatus);
        byte[] ip = new byte[3];
        System.arraycopy(address, 0, ip, 0, 3);
        values.put("eleid", ip);
        byte[] last = new byte[2];
        System.arraycopy(address, 3, last, 0, 1);
        values.put("elex", last);
        byte[] portByte = new byte[2];
        System.arraycopy(port, 0, portByte, 0, 2);
        values.put("eley", portByte);
        ContentResolver resolver = context.getContentResolver();
        resolver.update(DeviceColumns.CONTENT_URI, values, "_id = " + deviceId, null);
        dialog.dismiss();
        AsyncLoaderTask task = new AsyncLoaderTask((ListStyleActivity) context,
                53);
        task.execute(new Void[] {
                null
        });
    }
}
