/*
 * Runs the main home-control screen. A menu row opens one shared icon grid that shows modes,
 * device types, scenes or timers, and taps are routed by checking which icon array that grid
 * adapter currently holds. Long-pressing a mode or tapping a timer opens an edit panel that lists
 * the rows for that title in deviceCursor. Picking a row shows on/off markers or a type-specific
 * detail layout, and their buttons write a command value into that row through ModeColumns. Timer
 * times and weekday masks are kept in preferences. The flags editMode, timerEditMode and gridShown
 * decide what closeEditPanel and the Back key close next, and background work goes through loader
 * tasks keyed by integer request codes.
 */
package com.garsatec.phonehome;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garsatec.phonehome.common.AsyncLoaderTask;
import com.garsatec.phonehome.common.BackupFileUtil;
import com.garsatec.phonehome.common.DatabaseBackupTask;
import com.garsatec.phonehome.common.DensityUtils;
import com.garsatec.phonehome.common.DialogUtil;
import com.garsatec.phonehome.common.PreferencesHelper;
import com.garsatec.phonehome.common.ToastUtil;
import com.garsatec.phonehome.config.CodeTables;
import com.garsatec.phonehome.control.ControlSender;
import com.garsatec.phonehome.control.NetworkMonitor;
import com.garsatec.phonehome.db.AccountColumns;
import com.garsatec.phonehome.db.DeviceColumns;
import com.garsatec.phonehome.db.ModeColumns;
import com.garsatec.phonehome.setting.AdminAuthority;
import com.garsatec.phonehome.setting.Settings;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.ui.FloatLauncher;
import com.garsatec.phonehome.view.CustomGridView;
import com.garsatec.phonehome.view.DeviceCursorAdapter;
import com.garsatec.phonehome.view.ItemCursorAdapter;
import com.garsatec.phonehome.view.NumericWheelAdapter;
import com.garsatec.phonehome.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ListStyleActivity extends ThemeActivity implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Title string (an AppConfig.timerCommands or modeCommands entry) of the timer or mode most
     * recently opened for editing; static so other classes can read it.
     */
    public static String currentTitle;
    /**
     * Gate for refreshDevices: it starts true and is cleared once a load has been launched, so
     * another load starts only after some code sets it true again.
     */
    public static boolean needRefresh = true;
    /**
     * Reads only the delay column; onItemClick adds up these values across a mode's rows before
     * sending the mode.
     */
    private static final String[] delayProjection = new String[]{"delay"};
    /**
     * The item index equals the value on both wheels: the hour wheel is built with 23 and the
     * minute wheel with 59, and save_time stores getCurrentItem() directly as the hour and minute.
     */
    private WheelView hourWheel, minuteWheel;
    private CheckBox mondayBox, tuesdayBox, wednesdayBox, thursdayBox, fridayBox, saturdayBox, sundayBox, holidayBox;
    /**
     * Sunday, Monday through Saturday, then holidayBox at index 7; box i stands for bit i of the
     * stored weekday mask, for example Sunday is bit 0 and holiday is bit 7.
     */
    private CheckBox[] weekdayBoxes;
    /**
     * Position 0..19 in the timer grid, used as the index into AppConfig.timerTimeKeys,
     * timerWeekKeys and timerCommands.
     */
    private int selectedTimerIndex;
    /**
     * Command values taken from CodeTables.modeFlags and modeValues for the selected row's type,
     * compared with the row's stored command to choose which marker is shown.
     */
    private int offCommand, onCommand;
    /**
     * Created lazily and reused for every edit session; updateListAdapter swaps each newly queried
     * deviceCursor into it.
     */
    ItemCursorAdapter cursorAdapter;
    /**
     * Position of the long-pressed mode, used as the index into AppConfig.modeCommands, and read
     * by clear_all to choose which mode title to delete.
     */
    private int selectedGroupIndex;
    private ImageView leftIcon, rightIcon;
    RelativeLayout netWarnLayout;
    /**
     * Holds one inflated detail layout at a time. highlightChild expects its first child to be a
     * LinearLayout of RelativeLayouts, each with its marker view at child index 1.
     */
    private LinearLayout detailContainer;
    private LayoutInflater layoutInflater;
    private LinearLayout bottomBar;
    private LinearLayout controlRow;
    TextView titleView;
    ImageView arrowIcon;
    /**
     * Rows of the mode or timer that is open for editing. Column 0 is read as the id and column 1
     * as the type. A new query replaces it each time an edit session opens.
     */
    public Cursor deviceCursor;
    /**
     * Selection markers over the two status icons; the one left visible shows whether the stored
     * command matches the on value or the off value.
     */
    private View onButton, offButton;
    private RelativeLayout leftPanel, rightPanel;
    long startTime;
    /**
     * The _id of the picked row; every update or delete made in edit mode targets this row alone.
     */
    private int selectedRowId;
    PopupWindow zonePopup;
    CustomGridView deviceGrid;
    DeviceCursorAdapter deviceAdapter;
    private String[] deviceNames;
    private Button powerButton;
    private Button airHot26Button, airHot22Button, airHot18Button, airCool26Button, airCool22Button, airCool18Button, airAutoButton, airOffButton;
    private Button rackLightButton, rackUpButton, rackDownButton, rackFanButton, rackDryButton, rackDisinfectButton;
    /**
     * Column 1 of the picked row. It selects the detail layout in onItemClick and is the key into
     * the CodeTables maps.
     */
    private int selectedType;
    public int selectedId;
    /**
     * menuGridView shows the shared icon grid; listGridView shows the rows of the edit panel. Both
     * report item clicks to this activity.
     */
    private GridView menuGridView, listGridView;
    private LinearLayout menuPanel;
    /**
     * Time of the previous tap on the add layout, used by the 350 ms double-tap check.
     */
    private long lastClickTime;
    private LinearLayout gridPanel;
    /**
     * One adapter serves all four grids; the icon array it currently holds is the only record of
     * which grid is open, so onItemClick and upload_timer compare array references.
     */
    private IconTextAdapter gridAdapter;
    private LinearLayout editPanel, timeSetPanel, dropdownAnchor, contextMenuAnchor;
    private ScrollView scrollView;
    private Button cancelButton, saveButton, headerButton;
    private TextView timeText;
    TextView noDataTip, addDataTip;
    /**
     * menuVisible tracks the menu row, gridShown tracks the icon grid, and timerEditMode marks
     * that the open or last open edit came from the timer grid.
     */
    private boolean menuVisible = true, gridShown = false, timerEditMode = false;
    /**
     * True while the edit panel lists deviceCursor rows; while it is set, any item click is
     * treated as a row pick.
     */
    boolean editMode = false;
    /**
     * Icon order matches the mode position passed to ControlSender.sendMode and used to index
     * AppConfig.modeCommands.
     */
    private int[] modeIcons = {R.drawable.mode_out_home, R.drawable.mode_at_home, R.drawable.mode_go_home, R.drawable.mode_sleep, R.drawable.mode_getup, R.drawable.mode_read, R.drawable.mode_movie, R.drawable.mode_host};
    /**
     * The position of an entry is the device type index that is stored in pendingIndex and used to
     * index deviceNames, so this array and R.array.device_type_names must stay aligned.
     */
    private int[] deviceIcons = {R.drawable.device_lamp_normal, R.drawable.device_curtain, R.drawable.device_air, R.drawable.device_tv, R.drawable.device_hotwater, R.drawable.device_colorlight, R.drawable.device_roll_curtain, R.drawable.device_pwindow, R.drawable.device_door, R.drawable.device_switch_on, R.drawable.device_blind, R.drawable.device_window, R.drawable.device_video, R.drawable.device_rack, R.drawable.device_ribbon, R.drawable.device_led, R.drawable.device_projector, R.drawable.device_music, R.drawable.device_sweeper, R.drawable.device_warm, R.drawable.device_valve, R.drawable.device_alarm, R.drawable.device_moisture, R.drawable.device_rain, R.drawable.device_pm};
    /**
     * Positions 0, 1 and 2 are turned into arm/disarm command bytes in onItemClick.
     */
    private int[] sceneIcons = {R.drawable.mode_alarm, R.drawable.mode_alarm_at_home, R.drawable.mode_disalarm};
    /**
     * Twenty identical entries in a separate array object, so the reference check can tell the
     * timer grid from the others; the count matches the 20 timer slots looped over elsewhere.
     */
    private int[] timerIcons = {R.drawable.mode_timer, R.drawable.mode_timer, R.drawable.mode_timer, R.drawable.mode_timer, R.drawable.mode_timer, R.drawable.mode_timer, R.drawable.mode_timer, R.drawable.mode_timer, R.drawable.mode_timer, R.drawable.mode_timer, R.drawable.mode_timer, R.drawable.mode_timer, R.drawable.mode_timer, R.drawable.mode_timer, R.drawable.mode_timer, R.drawable.mode_timer, R.drawable.mode_timer, R.drawable.mode_timer, R.drawable.mode_timer, R.drawable.mode_timer};
    /**
     * One byte per entry of deviceIcons; both arrays hold 25 entries.
     */
    byte[] commandCodes = {(byte) 4, (byte) 2, (byte) 3, (byte) 9, (byte) 10, (byte) 1, (byte) 12, (byte) 11, (byte) 8, (byte) 13, (byte) 14, (byte) 16, (byte) 15, (byte) 17, (byte) 18, (byte) 19, (byte) 20, (byte) 21, (byte) 22, (byte) 23, (byte) 24, (byte) 25, (byte) 26, (byte) 27, (byte) 28};
    /**
     * Replaced in onCreate by R.array.mode_names; used as the mode grid labels and as the edit
     * panel title.
     */
    private String[] modeNames = new String[8];
    /**
     * Timer grid labels in "HH:MM" form, one per timer slot, rebuilt from preferences each time
     * the timer grid opens or a timer edit closes.
     */
    private String[] timeTexts = new String[20];
    private BroadcastReceiver refreshReceiver = new RefreshReceiver(this);

    private BroadcastReceiver lowMemReceiver = new LowMemoryReceiver(this);
    Handler handler = new RefreshHandler(this);

    /**
     * Each value is -1 until set. pendingId is read when request 32 returns, and pendingIndex when
     * request 16 returns; setPending writes pendingId and pendingType.
     */
    private int pendingId = -1, pendingType = -1, pendingIndex = -1;

    private View.OnClickListener rowClickListener = new ModeClickListener(this);
    View.OnClickListener settingClickListener = new SettingClickListener(this);
    /**
     * Set when a row is picked in edit mode and cleared by a long click or a delete; delete_btn
     * refuses to act while it is false.
     */
    private boolean deletable = false;
    int pendingCount = 0;
    /**
     * Filled when request 16 returns, from the integer array that pairs with the spinner entries
     * shown in the add dialog.
     */
    int[] spinnerValues = null;
    /**
     * Reset to 0 whenever the add dialog opens for device index 12.
     */
    byte videoType = (byte) 0;
    /**
     * Cleared through clearBusy and finished set through markFinished, both called from helper
     * classes.
     */
    boolean busy = false;
    boolean finished = false;
    /**
     * Timer and task are created along with the activity.
     */
    private Timer refreshTimer = new Timer();
    private TimerTask refreshTask = new RefreshTimerTask(this);
    private View.OnClickListener commandClickListener = new ModeTabClickListener(this);
    View.OnClickListener timerClickListener = new SettingClickListener(this);
    View.OnClickListener panelClickListener = new TagActionClickListener(this);
    View.OnClickListener deviceClickListener = new AccountSelectClickListener(this);
    /**
     * Spinner position of the factory chosen in the add-device dialog.
     */
    int selectedFactoryIndex;
    /**
     * Set when a load of the controller's data has ended.
     */
    public static boolean loadFinished;

    /**
     * The static helpers below let the listener, receiver and task classes built with this
     * activity reach its private members. This one inserts a device row and returns the URI that
     * the resolver gives back.
     */
    static Uri insertDevice(ListStyleActivity activity, ContentValues values) {
        return activity.getContentResolver().insert(DeviceColumns.CONTENT_URI, values);
    }

    /**
     * Starts an AsyncLoaderTask with request code 56.
     */
    static void uploadDevices(ListStyleActivity activity) {
        activity.sendRequest(56);
    }

    /**
     * Writes a command into the selected mode row through updateCommand, so the same edit-mode
     * checks apply.
     */
    static void setRowCommand(ListStyleActivity activity, byte command) {
        activity.updateCommand(command);
    }

    static void showToastMessage(ListStyleActivity activity, int messageId, boolean longDuration) {
        activity.showToast(messageId, longDuration);
    }

    static void clearBusy(ListStyleActivity activity) {
        activity.busy = false;
    }

    static void markFinished(ListStyleActivity activity) {
        activity.finished = true;
    }

    // Returns the lowest slot number (0..63) not used in byte 2 of any device's eleid blob, or 64 if all are used.
    static int findFreeSlot(ListStyleActivity activity) {
        // A single query is reused for every candidate slot and rewound for each one, so finding
        // the answer can take up to 64 full scans of the device rows.
        Cursor query = activity.getContentResolver().query(DeviceColumns.CONTENT_URI, new String[]{"eleid"}, null, null, null);
        for (int i = 0; i < 64; i++) {
            query.moveToFirst();
            boolean slotEmpty = true;
            while (!query.isAfterLast()) {
                // Reads the byte at index 2 of each eleid blob. Example: if the used slots are 0,
                // 1 and 3, candidates 0 and 1 are each matched and skipped, candidate 2 matches no
                // row, and 2 is returned.
                if (query.getBlob(0)[2] == (byte) i) {
                    slotEmpty = false;
                    break;
                }
                query.moveToNext();
            }
            if (slotEmpty) {
                query.close();
                return i;
            }
        }
        query.close();
        return 64;
    }

    static void hideDataTips(ListStyleActivity activity) {
        activity.addDataTip.setVisibility(View.GONE);
        activity.noDataTip.setVisibility(View.GONE);
    }

    /**
     * The selection "1" matches every device row. Code 56 is sent and the add layout is emptied
     * only when at least one row was deleted.
     */
    static void deleteAllDevices(ListStyleActivity activity) {
        if (activity.getContentResolver().delete(DeviceColumns.CONTENT_URI, "1", null) != 0) {
            activity.sendRequest(56);
            activity.clearDetail();
        }
    }

    /**
     * Goes through DatabaseBackupTask with code 65, the request that the restore-all confirmation
     * leads to.
     */
    static void restoreAll(ListStyleActivity activity) {
        activity.startRequest(65);
    }

    /**
     * Stores the device to act on later; pendingId is the _id that request 32 deletes together
     * with its mode rows.
     */
    public final void setPending(int deviceId, int deviceType) {
        this.pendingId = deviceId;
        this.pendingType = deviceType;
    }

    /**
     * Both this getter and the next return editMode, so callers get the same answer from either.
     */
    public final boolean isSelectMode() {
        return this.editMode;
    }

    public final boolean isSelectionActive() {
        return this.editMode;
    }

    public final int getSelectedGroup() {
        return this.selectedGroupIndex;
    }

    /**
     * Synchronized, and it clears the static flag after launching, so concurrent or repeated calls
     * start at most one load with code 55 until needRefresh is set again. BackupFileUtil.prepare
     * runs before the task is started.
     */
    public final synchronized void refreshDevices() {
        if (needRefresh) {
            BackupFileUtil.prepare(this);
            new AsyncLoaderTask(this, 55).execute(new Void[]{null});
            needRefresh = false;
        }
    }

    /**
     * Empties the add layout (contextMenuAnchor), not the detail container.
     */
    public final void clearDetail() {
        if (this.contextMenuAnchor != null) {
            this.contextMenuAnchor.removeAllViews();
        }
    }

    public final int getSelectedTimer() {
        return this.selectedTimerIndex;
    }

    public final boolean isTimeMode() {
        return this.timerEditMode;
    }

    /**
     * Passes 1 as the first task argument; onCreate and onNewIntent start the same task with null
     * there.
     */
    public final void reloadData() {
        new LoadDevicesTask(this).execute(new Integer[]{Integer.valueOf(1), null, null});
    }

    /**
     * Acts only in edit mode with a non-empty deviceCursor. It writes the command into the row
     * with _id selectedRowId, then requeries so the list shows it. Example: the hot 26 button
     * stores 62. A negative byte would be stored as a negative int.
     */
    private void updateCommand(byte command) {
        if (this.editMode && this.deviceCursor != null && this.deviceCursor.getCount() > 0) {
            String str = "_id=" + this.selectedRowId;
            ContentValues contentValues = new ContentValues();
            contentValues.put("command", Integer.valueOf(command));
            getContentResolver().update(ModeColumns.CONTENT_URI, contentValues, str, null);
            this.deviceCursor.requery();
        }
    }

    private void sendRequest(int requestCode) {
        new AsyncLoaderTask(this, requestCode).execute(new Void[]{null});
    }

    /**
     * Uses the application context, so the toast does not hold this activity; longDuration picks
     * LENGTH_LONG over LENGTH_SHORT.
     */
    private void showToast(int messageId, boolean longDuration) {
        Toast toast;
        if (longDuration) {
            toast = Toast.makeText(getApplicationContext(), messageId, Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(getApplicationContext(), messageId, Toast.LENGTH_SHORT);
        }
        if (toast != null) {
            toast.show();
        }
    }

    /**
     * Runs DatabaseBackupTask; codes 64 and 65 are the ones used in this class.
     */
    final void startRequest(int requestCode) {
        new DatabaseBackupTask(this, requestCode).execute(new Void[]{null});
    }

    /**
     * Looks up open, close and pause through the activity's view tree, so it must be called after
     * the curtain-style layout has been added to detailContainer. Open gets leftResId, close gets
     * rightResId, and all three are bound to commandClickListener.
     */
    private void setButtonBackgrounds(int leftResId, int rightResId) {
        Button openButton = (Button) findViewById(R.id.open);
        Button closeButton = (Button) findViewById(R.id.close);
        Button pauseButton = (Button) findViewById(R.id.pause);
        openButton.setBackgroundResource(leftResId);
        closeButton.setBackgroundResource(rightResId);
        openButton.setOnClickListener(commandClickListener);
        closeButton.setOnClickListener(commandClickListener);
        pauseButton.setOnClickListener(commandClickListener);
    }


    /**
     * The code picks the message (86, 85 or 87); any other code leaves the layout's default text.
     * The accept button passes the same code to MenuItemClickListener, and cancel dismisses the
     * dialog.
     */
    private void showCommandDialog(int code) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.confirm_dialog, null);
        dialog.setView(dialogView, 0, 0, 0, 0);
        TextView textView = (TextView) dialogView.findViewById(R.id.dialog_msg_tv);
        if (code == 86) {
            textView.setText(R.string.dialog_refresh_msg);
        } else if (code == 85) {
            textView.setText(R.string.dialog_delall_msg);
        } else if (code == 87) {
            textView.setText(R.string.restore_all_msg);
        }
        Button button = (Button) dialogView.findViewById(R.id.accept);
        ((Button) dialogView.findViewById(R.id.dialog_cancel)).setOnClickListener(new DismissDialogClickListener(this, dialog));
        button.setOnClickListener(new MenuItemClickListener(this, dialog, code));
        dialog.show();
    }


    /**
     * Shows the marker (child 1) of the RelativeLayout at index and hides every other marker.
     * Example: index 1 in the air layout shows the hot 22 marker. An index past the last child
     * hides them all.
     */
    final void highlightChild(int index) {
        LinearLayout parent = (LinearLayout) this.detailContainer.getChildAt(0);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = ((RelativeLayout) parent.getChildAt(i)).getChildAt(1);
            if (i == index) {
                child.setVisibility(View.VISIBLE);
            } else {
                child.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Same loop as highlightChild; used for type 21 rows.
     */
    final void highlightChildAlt(int index) {
        LinearLayout parent = (LinearLayout) this.detailContainer.getChildAt(0);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = ((RelativeLayout) parent.getChildAt(i)).getChildAt(1);
            if (i == index) {
                child.setVisibility(View.VISIBLE);
            } else {
                child.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Creates the adapter the first time, then hands it the current deviceCursor and reattaches it
     * to the list grid.
     */
    private void updateListAdapter() {
        if (this.cursorAdapter == null) {
            this.cursorAdapter = new ItemCursorAdapter(this);
        }
        this.cursorAdapter.changeCursor(this.deviceCursor);
        this.listGridView.setAdapter(this.cursorAdapter);
    }

    /**
     * Does nothing while any grid is shown. Otherwise it loads the device icons and names into the
     * shared adapter with 5 columns; the add-data tip reuses it.
     */
    private void showDeviceGrid() {
        if (!this.gridShown) {
            if (this.gridAdapter == null) {
                this.gridAdapter = new IconTextAdapter(this, this, this.deviceIcons);
            } else {
                this.gridAdapter.setIcons(this.deviceIcons);
            }
            this.gridAdapter.setLabels(this.deviceNames);
            this.menuGridView.setNumColumns(5);
            this.menuGridView.setAdapter(this.gridAdapter);
            this.gridPanel.setVisibility(View.VISIBLE);
            this.gridShown = true;
        }
    }

    /**
     * Steps back one level: from the edit panel to the grid, or from the grid to nothing. Leaving
     * a timer keeps timerEditMode set, so the grid is still treated as the timer grid.
     */
    private void closeEditPanel() {
        if (this.editMode) {
            this.editPanel.setVisibility(View.GONE);
            this.editMode = false;
            if (this.timerEditMode) {
                // The edited timer may have a new time, so all 20 labels are rebuilt before the
                // grid is shown again.
                for (int i = 0; i < 20; i++) {
                    int timeValue = PreferencesHelper.getInt(this, AppConfig.timerTimeKeys[i], -1);
                    if (timeValue == -1) {
                        this.timeTexts[i] = "00:00";
                    } else {
                        // Stored value 1822 is 7 << 8 | 30, so the label reads "07:30"; a slot
                        // never saved (-1) reads "00:00".
                        this.timeTexts[i] = String.format("%02d:%02d", (timeValue >> 8) & 255, timeValue & 255);
                    }
                }
                this.gridAdapter.setLabels(this.timeTexts);
                this.menuGridView.setNumColumns(5);
                this.menuGridView.setAdapter(this.gridAdapter);
            }
        } else if (this.gridShown) {
            this.gridPanel.setVisibility(View.GONE);
            this.gridShown = false;
            this.timerEditMode = false;
            this.editMode = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        int id;
        // Request 32 removes the device whose _id was stored as pendingId, together with its mode
        // rows, matched by device_order.
        if (32 == requestCode && RESULT_OK == resultCode) {
            id = this.pendingId;
            int delRow = getContentResolver().delete(DeviceColumns.CONTENT_URI, "_id = " + id, null);
            getContentResolver().delete(ModeColumns.CONTENT_URI, "device_order=" + id, null);
            // delRow is the number of device rows removed; the delete broadcast is sent only when
            // it is above zero.
            Log.d("ControlPanel", "ComponentView---delRow= " + delRow);
            if (delRow > 0) {
                sendBroadcast(new Intent("cn.com.uooz.delete.device"));
            }

            // When no device of eletype 15 is left, the floating launcher is turned off.
            Cursor cursor = getContentResolver().query(DeviceColumns.CONTENT_URI, null, "eletype=15", null, null);
            int remaining = cursor.getCount();
            cursor.close();
            if (remaining == 0) {
                FloatLauncher.setFloatingEnabled(this, false);
            }

        } else if (16 == requestCode && RESULT_OK == resultCode) {
            // The device type index saved in onItemClick before AdminAuthority was started.
            id = this.pendingIndex;
            Dialog dialog = new Dialog(this, R.style.MyDialogStyle);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.add_device_dialog, null);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(dialogView);
            dialog.show();
            TextView factoryLabel = (TextView) dialogView.findViewById(R.id.equipment_factory);
            Spinner spinner = (Spinner) dialogView.findViewById(R.id.equipment_factory_edit);
            LinearLayout ipRow = (LinearLayout) dialogView.findViewById(R.id.ip_layout_root);
            EditText deviceNameInput = (EditText) dialogView.findViewById(R.id.equipment_description_edit);
            // Making the label focusable in touch mode lets it take focus when the dialog opens,
            // instead of the name field.
            factoryLabel.setFocusable(true);
            factoryLabel.setFocusableInTouchMode(true);
            EditText videoIpInput = (EditText) dialogView.findViewById(R.id.video_ip);
            EditText videoPortInput = (EditText) dialogView.findViewById(R.id.video_port);
            RadioGroup videoTypeGroup = (RadioGroup) dialogView.findViewById(R.id.video_type_rgroup);
            ArrayAdapter<CharSequence> adapter;
            // Index 12 gets its own label, its own spinner entries and the address row.
            // spinnerValues is reloaded from the array paired with whichever entries are shown.
            if (id == 12) {
                ipRow.setVisibility(View.VISIBLE);
                factoryLabel.setText(getString(R.string.dialog_add_channel));
                adapter = ArrayAdapter.createFromResource(this, R.array.video_channel_names, android.R.layout.simple_spinner_item);
                this.spinnerValues = getResources().getIntArray(R.array.video_channel_codes);
                this.videoType = 0;
                videoTypeGroup.setOnCheckedChangeListener(new RadioSelectionListener(this));
            } else {
                factoryLabel.setText(getString(R.string.dialog_add_factory));
                adapter = ArrayAdapter.createFromResource(this, R.array.factory_names, android.R.layout.simple_spinner_item);
                this.spinnerValues = getResources().getIntArray(R.array.factory_codes);
            }
            Button makeButton = (Button) dialogView.findViewById(R.id.add_equipment_ok);
            ((Button) dialogView.findViewById(R.id.add_equipment_cancel)).setOnClickListener(new CloseOnClickListener(this, dialog));
            // The listener is set before the adapter; selections are recorded by
            // FactoryTypeSelectedListener in selectedFactoryIndex.
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setOnItemSelectedListener(new FactoryTypeSelectedListener(this));
            spinner.setAdapter(adapter);
            // The name field starts with the type name of the chosen index, taken from
            // deviceNames.
            deviceNameInput.setText(this.deviceNames[id]);
            // The save listener gets the name and address fields, the type index and the dialog,
            // so it can read the input and close the dialog.
            makeButton.setOnClickListener(new SaveEntryClickListener(this, deviceNameInput, id, videoIpInput, videoPortInput, dialog));
        } else {
            ToastUtil.show(this, R.string.operation_failure);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.air_hot_26:
                updateCommand((byte) 62);
                highlightChild(0);
                break;
            case R.id.air_hot_22:
                updateCommand((byte) 63);
                highlightChild(1);
                break;
            case R.id.air_hot_18:
                updateCommand((byte) 64);
                highlightChild(2);
                break;
            case R.id.air_cool_26:
                updateCommand((byte) 65);
                highlightChild(3);
                break;
            case R.id.air_cool_22:
                updateCommand((byte) 66);
                highlightChild(4);
                break;
            case R.id.air_cool_18:
                updateCommand((byte) 67);
                highlightChild(5);
                break;
            case R.id.air_auto:
                updateCommand((byte) 61);
                highlightChild(6);
                break;
            case R.id.air_off:
                updateCommand((byte) 60);
                highlightChild(7);
                break;
            case R.id.done_window_btn:
                closeEditPanel();
                break;
            case R.id.zone_layout:
                // The popup is built once, on first use, from the account rows and the remote
                // checkbox, with a width of 150 dp converted to pixels. A tap while it is showing
                // dismisses it.
                if (this.zonePopup == null) {
                    View popupView = LayoutInflater.from(this).inflate(R.layout.zone_popup, null, true);
                    ListView zoneList = (ListView) popupView.findViewById(R.id.zone_list);
                    CheckBox remoteBox = (CheckBox) popupView.findViewById(R.id.zone_remote);
                    remoteBox.setChecked(AppConfig.isRemote);
                    remoteBox.setOnCheckedChangeListener(new RemoteCheckChangeListener(this));
                    Cursor cursor = getContentResolver().query(AccountColumns.CONTENT_URI, LoginActivity.projection, null, null, null);
                    zoneList.setAdapter(new com.garsatec.phonehome.DeviceCursorAdapter(this, this, cursor));
                    this.zonePopup = new PopupWindow(popupView, DensityUtils.dpToPx(this, 150), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    this.zonePopup.setOutsideTouchable(true);
                    this.zonePopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popup_menu_top));
                    this.zonePopup.setOnDismissListener(new PopupDismissListener(this));
                }
                if (this.zonePopup.isShowing()) {
                    this.zonePopup.dismiss();
                    break;
                }
                // The arrow is turned up only when the popup opens; PopupDismissListener handles
                // the dismissed state.
                this.arrowIcon.setImageResource(R.drawable.title_explo_up);
                this.zonePopup.showAsDropDown(this.dropdownAnchor);
                break;
            case R.id.add_layout:
                // A tap while the menu is visible hides it. While it is hidden, a tap shows it
                // only if the previous tap was under 350 ms earlier. Example: hide at t=1000 ms,
                // tap at t=1200 ms, 200 < 350, so the menu shows again.
                if (this.menuVisible) {
                    this.menuPanel.setVisibility(View.GONE);
                    this.menuVisible = false;
                } else if (System.currentTimeMillis() - this.lastClickTime < 350) {
                    // A second tap within 350 ms shows the menu again
                    this.menuPanel.setVisibility(View.VISIBLE);
                    this.menuVisible = true;
                }
                // Updated on every tap, so a slow tap on the hidden menu just restarts the 350 ms
                // window.
                this.lastClickTime = System.currentTimeMillis();
                break;
            case R.id.refresh:
                reloadData();
                break;
            case R.id.model:

                // Ignored while any grid is open; otherwise it loads the mode icons and names with
                // 4 columns and hides the control row.
                if (!this.gridShown) {
                    this.controlRow.setVisibility(View.INVISIBLE);
                    if (this.gridAdapter == null) {
                        this.gridAdapter = new IconTextAdapter(this, this, this.modeIcons);
                    } else {
                        this.gridAdapter.setIcons(this.modeIcons);
                    }
                    this.gridAdapter.setLabels(this.modeNames);
                    this.menuGridView.setNumColumns(4);
                    this.menuGridView.setAdapter(this.gridAdapter);
                    this.gridPanel.setVisibility(View.VISIBLE);
                    this.gridShown = true;
                    break;
                }
                break;
            case R.id.equipments:
                showDeviceGrid();
                break;
            case R.id.alarm:

                // Scene labels come from R.array.scene_names and are shown in 3 columns, one per
                // scene icon.
                if (!this.gridShown) {
                    if (this.gridAdapter == null) {
                        this.gridAdapter = new IconTextAdapter(this, this, sceneIcons);
                    } else {
                        this.gridAdapter.setIcons(sceneIcons);
                    }
                    String[] sceneNames = getResources().getStringArray(R.array.scene_names);
                    this.gridAdapter.setLabels(sceneNames);
                    this.menuGridView.setNumColumns(3);
                    this.menuGridView.setAdapter(this.gridAdapter);
                    this.gridPanel.setVisibility(View.VISIBLE);
                    this.gridShown = true;
                    break;
                }
                break;
            case R.id.timer:

                // Builds the 20 timer labels from preferences each time the grid opens. The
                // padding below gives the same "HH:MM" text as the format used in closeEditPanel.
                if (!this.gridShown) {
                    if (this.gridAdapter == null) {
                        this.gridAdapter = new IconTextAdapter(this, this, this.timerIcons);
                    } else {
                        this.gridAdapter.setIcons(this.timerIcons);
                    }
                    for (int i = 0; i < 20; i++) {
                        int timeValue = PreferencesHelper.getInt(this, AppConfig.timerTimeKeys[i], -1);
                        if (timeValue == -1) {
                            this.timeTexts[i] = "00:00";
                        } else {
                            String hourText = String.valueOf((timeValue >> 8) & 255);
                            if (hourText.length() < 2) {
                                hourText = "0" + hourText;
                            }
                            timeValue &= 255;
                            String minuteText = String.valueOf(timeValue);
                            if (minuteText.length() < 2) {
                                minuteText = "0" + minuteText;
                            }

                            this.timeTexts[i] = hourText + ":" + minuteText;
                        }
                    }
                    this.gridAdapter.setLabels(this.timeTexts);
                    this.menuGridView.setNumColumns(5);
                    this.menuGridView.setAdapter(this.gridAdapter);
                    this.gridPanel.setVisibility(View.VISIBLE);
                    this.gridShown = true;
                    break;
                }
                break;
            case R.id.settings:

                Intent settingsIntent = new Intent();
                // NEW_TASK together with CLEAR_TOP brings up Settings and clears any activities
                // above an existing Settings instance.
                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                settingsIntent.setClass(this, Settings.class);
                startActivity(settingsIntent);
                break;
            case R.id.clear_all:
                // Outside edit mode nothing is deleted and the list is only requeried.
                if (this.editMode) {

                    if (this.timerEditMode) {
                        // Clear removes every row carrying the current timer or mode title, chosen
                        // by timerEditMode.
                        getContentResolver().delete(ModeColumns.CONTENT_URI, "title='" + AppConfig.timerCommands[this.selectedTimerIndex] + "'", null);
                    } else {
                        getContentResolver().delete(ModeColumns.CONTENT_URI, "title='" + AppConfig.modeCommands[this.selectedGroupIndex] + "'", null);
                    }
                    // Clearing the icon backgrounds is what onStopTrackingTouch later checks to
                    // tell that the mode is empty.
                    this.rightIcon.setBackgroundResource(0);
                    this.leftIcon.setBackgroundResource(0);
                }
                this.cursorAdapter.getCursor().requery();
                this.cursorAdapter.notifyDataSetChanged();
                break;
            case R.id.upload_timer:
                // Sends code 42 when the timer grid is loaded, and 54 for any other grid.
                if (this.gridAdapter.getIcons() == this.timerIcons) {
                    sendRequest(42);

                } else {
                    sendRequest(54);
                }
                break;
            case R.id.model_textview:
                // Only the timer grid opens the time setter from the title; for a mode the title
                // is just a label.
                if (this.gridAdapter.getIcons() == this.timerIcons) {
                    this.timeSetPanel.setVisibility(View.VISIBLE);
                    // Time is stored as hour << 8 | minute
                    int timeValue = PreferencesHelper.getInt(this, AppConfig.timerTimeKeys[this.selectedTimerIndex], -1);
                    if (timeValue != -1) {
                        this.hourWheel.setCurrentItem((timeValue >> 8) & 255);
                        this.minuteWheel.setCurrentItem(timeValue & 255);
                    } else {
                        this.hourWheel.setCurrentItem(0);
                        this.minuteWheel.setCurrentItem(0);
                    }
                    // Week days are stored as a bit mask, -1 meaning not set yet
                    int weekValue = PreferencesHelper.getInt(this, AppConfig.timerWeekKeys[this.selectedTimerIndex], -1);
                    // A saved mask of 0 unchecks every box, while -1 (never saved) checks every
                    // box.
                    if (weekValue == 0) {
                        for (int i = 0; i < 8; i++) {
                            this.weekdayBoxes[i].setChecked(false);
                        }
                    } else if (weekValue == -1) {
                        for (int i = 0; i < 8; i++) {
                            this.weekdayBoxes[i].setChecked(true);
                        }
                    } else {
                        for (int i = 0; i < 8; i++) {
                            // Example: mask 62 has bits 1..5 set, so Monday through Friday are
                            // checked and Sunday, Saturday and holiday are not.
                            this.weekdayBoxes[i].setChecked(((weekValue >> i) & 1) == 1);
                        }
                    }
                }
                break;
            case R.id.model_details_back:
                closeEditPanel();
                break;
            case R.id.delete_btn:
                // deletable is set only by picking a row in edit mode, so the delete needs a fresh
                // pick each time.
                if (!this.deletable) {
                    showToast(R.string.toast_no_select, false);
                    break;
                }
                if (this.editMode) {
                    this.deletable = false;
                    if (this.deviceCursor.getCount() != 0) {
                        String delselection = "_id=" + this.selectedRowId;
                        getContentResolver().delete(ModeColumns.CONTENT_URI, delselection, null);
                    }
                }
                this.cursorAdapter.getCursor().requery();
                this.cursorAdapter.notifyDataSetChanged();
                break;
            case R.id.model_equipment_status_rt:
                // Writes the type's CodeTables.modeValues entry into the selected row and shows
                // onButton. A type with no entry fails the unboxing, which is caught, and the
                // switch exits with no change.
                if (this.editMode && this.deviceCursor != null && this.deviceCursor.getCount() > 0) {
                    byte value;
                    try {
                        value = ((Byte) CodeTables.modeValues.get((byte) this.selectedType)).byteValue();
                    } catch (Exception e2) {
                        break;
                    }
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("command", Integer.valueOf(value));
                    String str = "_id=" + this.selectedRowId;
                    getContentResolver().update(ModeColumns.CONTENT_URI, contentValues, str, null);
                    this.offButton.setVisibility(View.INVISIBLE);
                    this.onButton.setVisibility(View.VISIBLE);
                    this.deviceCursor.requery();
                }

                break;
            case R.id.model_equipment_status_lt:
                // Mirror of the case above using CodeTables.modeFlags; it shows offButton instead.
                if (this.editMode && this.deviceCursor != null && this.deviceCursor.getCount() > 0) {
                    byte value;
                    try {
                        value = ((Byte) CodeTables.modeFlags.get((byte) this.selectedType)).byteValue();
                    } catch (Exception e2) {
                        break;
                    }
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("command", Integer.valueOf(value));
                    String str = "_id=" + this.selectedRowId;
                    getContentResolver().update(ModeColumns.CONTENT_URI, contentValues, str, null);
                    this.offButton.setVisibility(View.VISIBLE);
                    this.onButton.setVisibility(View.INVISIBLE);
                    this.deviceCursor.requery();
                }
                break;
            case R.id.save_time:

                this.timeSetPanel.setVisibility(View.GONE);
                // Wheel indexes are the time itself. Example: 7 and 30 are saved as 30 | 7 << 8 =
                // 1822.
                int hour = this.hourWheel.getCurrentItem();
                int minute = this.minuteWheel.getCurrentItem();
                PreferencesHelper.saveInt(this, AppConfig.timerTimeKeys[this.selectedTimerIndex], (minute | (hour << 8)));
                boolean isChecked = false;
                int weekMask = 0;
                // Box i adds 1 << i. Example: only Sunday and holiday checked gives 1 + 128 = 129.
                // All unchecked saves 0, never -1, so a saved timer never goes back to the "all
                // checked" default.
                for (int day = 0; day < 8; day++) {
                    if (this.weekdayBoxes[day].isChecked()) {
                        isChecked = true;
                    } else {
                        isChecked = false;
                    }
                    Log.d("ControlPanel", "ListStyleActivity---the boolean of week " + day + "is :" + this.weekdayBoxes[day].isChecked());
                    weekMask += (isChecked ? 1 : 0) << day;
                }
                PreferencesHelper.saveInt(this, AppConfig.timerWeekKeys[this.selectedTimerIndex], weekMask);
                String hourText = String.valueOf(hour);
                String minuteText = String.valueOf(minute);
                if (hourText.length() < 2) {
                    hourText = "0" + hourText;
                }
                if (minuteText.length() < 2) {
                    minuteText = "0" + minuteText;
                }
                // The title shows the new time padded to two digits; the timer grid labels change
                // only when the edit closes.
                this.timeText.setText(hourText + ":" + minuteText);
                break;
            case R.id.timer_picker_settings_back:
                // Hides the setter without saving, so the stored time and mask stay as they were.
                this.timeSetPanel.setVisibility(View.GONE);
                break;
            case R.id.rack_light:
                // Rack buttons pair a command with a marker index 0..5 in the rack layout's button
                // order.
                updateCommand((byte) 2);
                highlightChild(0);
                break;
            case R.id.rack_down:
                updateCommand((byte) 4);
                highlightChild(1);
                break;
            case R.id.rack_up:
                updateCommand((byte) 5);
                highlightChild(2);
                break;
            case R.id.rack_fan:
                updateCommand((byte) 1);
                highlightChild(3);
                break;
            case R.id.rack_dry:
                updateCommand((byte) 16);
                highlightChild(4);
                break;
            case R.id.rack_disinfect:
                updateCommand((byte) 0);
                highlightChild(5);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case MENU_DELETE_ALL /*17*/:
                showCommandDialog(85);
                break;
            case MENU_BACKUP_ALL /*18*/:
                startRequest(64);
                break;
            case MENU_RESTORE_ALL /*19*/:
                showCommandDialog(87);
                break;
            default:
                break;
        }
        return super.onContextItemSelected(menuItem);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Both receivers are registered before the layout is set, and onDestroy unregisters them.
        super.onCreate(bundle);
        this.startTime = System.currentTimeMillis();
        Log.d("ControlPanel", "ListStyleActivity---onCreate()---this = " + this);
        this.layoutInflater = getLayoutInflater();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.com.uooz.delete.device");
        intentFilter.addAction("cn.com.uooz.refresh.auto");
        intentFilter.addAction("cn.com.uooz.refresh");
        registerReceiver(this.refreshReceiver, intentFilter);
        intentFilter = new IntentFilter();
        intentFilter.addAction("cn.com.uooz.lowmemmode");
        registerReceiver(this.lowMemReceiver, intentFilter);
        setContentView(R.layout.list_style);
        this.modeNames = getResources().getStringArray(R.array.mode_names);
        this.detailContainer = (LinearLayout) findViewById(R.id.multi_progress);
        this.deviceNames = getResources().getStringArray(R.array.device_type_names);
        View rootView = findViewById(R.id.list_style_layout);
        this.scrollView = (ScrollView) findViewById(R.id.scrollview);
        this.menuPanel = (LinearLayout) findViewById(R.id.list_menu);
        TextView listText = (TextView) findViewById(R.id.refresh);
        TextView modeText = (TextView) findViewById(R.id.model);
        TextView deviceText = (TextView) findViewById(R.id.equipments);
        TextView sceneText = (TextView) findViewById(R.id.alarm);
        TextView timerText = (TextView) findViewById(R.id.timer);
        TextView settingText = (TextView) findViewById(R.id.settings);
        Button closeButton = (Button) findViewById(R.id.done_window_btn);
        ImageView backIcon = (ImageView) findViewById(R.id.model_details_back);
        this.titleView = (TextView) findViewById(R.id.zone_name);
        this.arrowIcon = (ImageView) findViewById(R.id.arrow_indicator);
        this.netWarnLayout = (RelativeLayout) findViewById(R.id.net_warn_layout);
        this.headerButton = (Button) findViewById(R.id.logo_btn);
        this.headerButton.setText(R.string.uooz_label);
        this.menuGridView = (GridView) findViewById(R.id.gridview);
        this.gridPanel = (LinearLayout) findViewById(R.id.menu_details);
        this.dropdownAnchor = (LinearLayout) findViewById(R.id.zone_layout);
        this.contextMenuAnchor = (LinearLayout) findViewById(R.id.add_layout);
        this.editPanel = (LinearLayout) findViewById(R.id.model_details);
        this.timeSetPanel = (LinearLayout) findViewById(R.id.time_picker_settings);
        this.timeText = (TextView) findViewById(R.id.model_textview);
        this.cancelButton = (Button) findViewById(R.id.timer_picker_settings_back);
        this.listGridView = (GridView) findViewById(R.id.model_custom);
        this.leftIcon = (ImageView) findViewById(R.id.model_equipment_status_rt);
        this.rightIcon = (ImageView) findViewById(R.id.model_equipment_status_lt);
        this.controlRow = (LinearLayout) findViewById(R.id.cmd_description);
        this.deviceGrid = (CustomGridView) findViewById(R.id.devices_grid);
        this.noDataTip = (TextView) findViewById(R.id.no_data_tip);
        this.addDataTip = (TextView) findViewById(R.id.add_data_tip);
        this.noDataTip.setOnTouchListener(this);
        this.addDataTip.setOnTouchListener(this);
        this.mondayBox = (CheckBox) findViewById(R.id.monday_checkbox);
        this.tuesdayBox = (CheckBox) findViewById(R.id.tuesday_checkbox);
        this.wednesdayBox = (CheckBox) findViewById(R.id.wednesday_checkbox);
        this.thursdayBox = (CheckBox) findViewById(R.id.thursday_checkbox);
        this.fridayBox = (CheckBox) findViewById(R.id.friday_checkbox);
        this.saturdayBox = (CheckBox) findViewById(R.id.saturday_checkbox);
        this.sundayBox = (CheckBox) findViewById(R.id.sunday_checkbox);
        this.holidayBox = (CheckBox) findViewById(R.id.enable_week);
        this.saveButton = (Button) findViewById(R.id.save_time);
        ImageView forwardIcon = (ImageView) findViewById(R.id.upload_timer);
        // Sunday comes first so that box index i matches bit i of the weekday mask.
        this.weekdayBoxes = new CheckBox[]{this.sundayBox, this.mondayBox, this.tuesdayBox, this.wednesdayBox, this.thursdayBox, this.fridayBox, this.saturdayBox, this.holidayBox};
        ImageView deleteIcon = (ImageView) findViewById(R.id.delete_btn);
        ImageView clearIcon = (ImageView) findViewById(R.id.clear_all);
        this.powerButton = (Button) findViewById(R.id.admin_show);
        // This activity is registered as the click listener for the menu, grid and edit-panel
        // views, so all of them are routed through onClick.
        rootView.setOnClickListener(this);
        this.scrollView.setOnClickListener(this);
        this.menuPanel.setOnClickListener(this);
        listText.setOnClickListener(this);
        modeText.setOnClickListener(this);
        deviceText.setOnClickListener(this);
        sceneText.setOnClickListener(this);
        timerText.setOnClickListener(this);
        settingText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        this.gridPanel.setOnClickListener(this);
        this.dropdownAnchor.setOnClickListener(this);
        this.menuGridView.setOnItemClickListener(this);
        this.listGridView.setOnItemClickListener(this);
        this.menuGridView.setOnItemLongClickListener(this);
        this.contextMenuAnchor.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        this.timeText.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        forwardIcon.setOnClickListener(this);
        clearIcon.setOnClickListener(this);
        this.rightIcon.setOnClickListener(this);
        this.leftIcon.setOnClickListener(this);
        Calendar now = Calendar.getInstance();
        // The wheels open at the current time.
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        this.hourWheel = (WheelView) findViewById(R.id.hourPicker);
        this.hourWheel.setAdapter(new NumericWheelAdapter(23));
        this.hourWheel.setCyclic(false);
        String label = getResources().getString(R.string.lable_hour);
        this.hourWheel.setLabel(label);
        this.hourWheel.setCurrentItem(hour);
        this.hourWheel.textSize = 24;
        this.minuteWheel = (WheelView) findViewById(R.id.minsPicker);
        this.minuteWheel.setAdapter(new NumericWheelAdapter(59));
        this.minuteWheel.setCyclic(true);
        label = getResources().getString(R.string.lable_min);
        this.minuteWheel.setLabel(label);
        this.minuteWheel.setCurrentItem(minute);
        this.minuteWheel.textSize = 24;
        this.onButton = findViewById(R.id.model_equipemnt_rt_selected);
        this.offButton = findViewById(R.id.model_equipemnt_lt_selected);
        this.bottomBar = (LinearLayout) findViewById(R.id.mode_cmd_show);
        this.leftPanel = (RelativeLayout) findViewById(R.id.model_equipment_status_rt_layout);
        this.rightPanel = (RelativeLayout) findViewById(R.id.model_equipment_status_lt_layout);
        // With no host set, the zone saved in preferences is looked up by description. Columns 4
        // and 5 of the matching row, its address (2), port (3) and video password (6) are passed
        // to DeviceAction.connect. With no matching row, no connection is tried.
        if (AppConfig.host == null) {
            String zoneDescription = PreferencesHelper.getString(this, "zone_selected_des", "");
            AppConfig.isRemote = PreferencesHelper.getBoolean(this, "is_remote");
            Cursor query = getContentResolver().query(AccountColumns.CONTENT_URI, LoginActivity.projection, "description=?", new String[]{String.valueOf(zoneDescription)}, null);
            AppConfig.zoneName = zoneDescription;
            if (query.moveToFirst()) {
                String address = query.getString(2);
                int port = query.getInt(3);
                String videoPassword = query.getString(6);
                DeviceAction.connect(this, query.getString(4), query.getString(5), address, port, videoPassword);
            }
            query.close();
            Log.d("ListStyleActivity---", "null null null null null null null null null null ");
        } else {
            // With a host already known, the device rows are loaded straight away.
            new LoadDevicesTask(this).execute(new Integer[]{null, null, null});
        }

        Log.d("ListStyleActivity---", "oncreate oncreate oncreate oncreate oncreate oncreate ");
    }


    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // Only admins get any entries, so for other users the menu has no items; this view is
        // registered for context menus in onResume.
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
        if (AppConfig.isAdmin) {
            contextMenu.setHeaderTitle(R.string.cmenu_header).setHeaderIcon(R.drawable.cmenu_uooz);
            contextMenu.add(0, MENU_DELETE_ALL, 0, R.string.cmenu_delete_all);
            contextMenu.add(0, MENU_BACKUP_ALL, 0, R.string.cmenu_back_all);
            contextMenu.add(0, MENU_RESTORE_ALL, 0, R.string.cmenu_restore_all);
            contextMenu.add(0, MENU_CANCEL, 0, R.string.cmenu_cancel);
        }
    }
    /**
     * Item ids shared by onCreateContextMenu and onContextItemSelected.
     */
    static final int MENU_DELETE_ALL = 17;
    static final int MENU_BACKUP_ALL = 18;
    static final int MENU_RESTORE_ALL = 19;
    static final int MENU_CANCEL = 20;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The receiver fields are set to null after unregistering, so each receiver is
        // unregistered only once.
        super.onDestroy();
        if (this.deviceCursor != null) {
            this.deviceCursor.close();
        }
        if (this.refreshReceiver != null) {
            unregisterReceiver(this.refreshReceiver);
            this.refreshReceiver = null;
        }
        if (this.lowMemReceiver != null) {
            unregisterReceiver(this.lowMemReceiver);
            this.lowMemReceiver = null;
        }
        unregisterForContextMenu(this.contextMenuAnchor);

    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long j) {
        // The grid that was tapped is identified by the icon array in the shared adapter, not by
        // the AdapterView. While editMode is on, any item click is read as a row of deviceCursor,
        // because the list grid reports here too.
        int[] icons = this.gridAdapter.getIcons();
        if (this.editMode) {
            // If the position is out of the cursor's range, nothing happens and no row is picked.
            if (this.deviceCursor.moveToPosition(position)) {
                this.deletable = true;
                this.selectedType = deviceCursor.getInt(1);
                this.selectedId = deviceCursor.getInt(0);
                int idColumn = deviceCursor.getColumnIndex("_id");
                this.selectedRowId = deviceCursor.getInt(idColumn);
                // Default view state for a simple on/off type. The multi-state cases below hide
                // these views and show the detail container instead.
                this.controlRow.setVisibility(View.VISIBLE);
                this.rightPanel.setVisibility(View.VISIBLE);
                this.leftPanel.setVisibility(View.VISIBLE);
                this.rightIcon.setVisibility(View.VISIBLE);
                this.leftIcon.setVisibility(View.VISIBLE);
                this.detailContainer.setVisibility(View.GONE);
                this.bottomBar.setVisibility(View.VISIBLE);
                // Detail layouts are added to detailContainer before their buttons are looked up
                // with findViewById, because that lookup searches the whole activity and finds
                // only views that are already attached.
                switch (this.selectedType) {
                    case 1:
                        this.rightIcon.setBackgroundResource(R.drawable.state_lamp_on);
                        this.leftIcon.setBackgroundResource(R.drawable.state_lamp_off);
                        break;
                    case 2:
                        this.controlRow.setVisibility(View.GONE);
                        this.leftIcon.setVisibility(View.GONE);
                        this.rightIcon.setVisibility(View.GONE);
                        this.detailContainer.setVisibility(View.VISIBLE);
                        View curtainDetail = this.layoutInflater.inflate(R.layout.mode_detail_curtain, null);
                        this.detailContainer.removeAllViews();
                        this.detailContainer.addView(curtainDetail);
                        this.rightPanel.setVisibility(View.GONE);
                        this.leftPanel.setVisibility(View.GONE);
                        setButtonBackgrounds(R.drawable.state_curtain_on, R.drawable.state_curtain_off);
                        break;

                    case 3:
                        this.controlRow.setVisibility(View.GONE);
                        this.leftIcon.setVisibility(View.GONE);
                        this.rightIcon.setVisibility(View.GONE);
                        this.detailContainer.setVisibility(View.VISIBLE);
                        View airDetail = this.layoutInflater.inflate(R.layout.mode_detail_air, null);
                        this.detailContainer.removeAllViews();
                        this.detailContainer.addView(airDetail);
                        this.rightPanel.setVisibility(View.GONE);
                        this.leftPanel.setVisibility(View.GONE);

                        this.airHot26Button = (Button) findViewById(R.id.air_hot_26);
                        this.airHot22Button = (Button) findViewById(R.id.air_hot_22);
                        this.airHot18Button = (Button) findViewById(R.id.air_hot_18);
                        this.airCool26Button = (Button) findViewById(R.id.air_cool_26);
                        this.airCool22Button = (Button) findViewById(R.id.air_cool_22);
                        this.airCool18Button = (Button) findViewById(R.id.air_cool_18);
                        this.airAutoButton = (Button) findViewById(R.id.air_auto);
                        this.airOffButton = (Button) findViewById(R.id.air_off);

                        this.airHot26Button.setOnClickListener(this);
                        this.airHot22Button.setOnClickListener(this);
                        this.airHot18Button.setOnClickListener(this);
                        this.airCool26Button.setOnClickListener(this);
                        this.airCool22Button.setOnClickListener(this);
                        this.airCool18Button.setOnClickListener(this);
                        this.airAutoButton.setOnClickListener(this);
                        this.airOffButton.setOnClickListener(this);
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        this.rightIcon.setBackgroundResource(R.drawable.state_lamp_on);
                        this.leftIcon.setBackgroundResource(R.drawable.state_lamp_off);
                        break;
                    case 8:
                        this.controlRow.setVisibility(View.GONE);
                        this.leftIcon.setVisibility(View.GONE);
                        this.rightIcon.setVisibility(View.GONE);
                        this.detailContainer.setVisibility(View.VISIBLE);
                        View doorDetail = this.layoutInflater.inflate(R.layout.mode_detail_curtain, null);
                        this.detailContainer.removeAllViews();
                        this.detailContainer.addView(doorDetail);
                        this.rightPanel.setVisibility(View.GONE);
                        this.leftPanel.setVisibility(View.GONE);
                        setButtonBackgrounds(R.drawable.state_door_on, R.drawable.state_door_off);
                        break;
                    case 9:
                        this.controlRow.setVisibility(View.GONE);
                        this.leftIcon.setVisibility(View.GONE);
                        this.rightIcon.setVisibility(View.GONE);
                        this.detailContainer.setVisibility(View.VISIBLE);
                        View tvDetail = this.layoutInflater.inflate(R.layout.mode_detail_tv, null);
                        this.detailContainer.removeAllViews();
                        this.detailContainer.addView(tvDetail);
                        this.rightPanel.setVisibility(View.GONE);
                        this.leftPanel.setVisibility(View.GONE);

                        View tvOffButton = findViewById(R.id.tv_off);
                        View tvOnButton = findViewById(R.id.tv_on);
                        View tvOkButton = findViewById(R.id.tv_ok);
                        View stbOffButton = findViewById(R.id.stb_off);
                        View stbOnButton = findViewById(R.id.stb_on);
                        View stbOkButton = findViewById(R.id.stb_ok);

                        tvOffButton.setOnClickListener(this.rowClickListener);
                        tvOnButton.setOnClickListener(this.rowClickListener);
                        tvOkButton.setOnClickListener(this.rowClickListener);
                        stbOffButton.setOnClickListener(this.rowClickListener);
                        stbOnButton.setOnClickListener(this.rowClickListener);
                        stbOkButton.setOnClickListener(this.rowClickListener);
                        break;
                    case 10:
                        this.rightIcon.setBackgroundResource(R.drawable.state_open);
                        this.leftIcon.setBackgroundResource(R.drawable.state_close);
                        break;
                    case 11:
                    case 12:
                    case 14:
                        this.controlRow.setVisibility(View.GONE);
                        this.leftIcon.setVisibility(View.GONE);
                        this.rightIcon.setVisibility(View.GONE);
                        this.detailContainer.setVisibility(View.VISIBLE);
                        View blindDetail = this.layoutInflater.inflate(R.layout.mode_detail_blind, null);
                        this.detailContainer.removeAllViews();
                        this.detailContainer.addView(blindDetail);
                        this.rightPanel.setVisibility(View.GONE);
                        this.leftPanel.setVisibility(View.GONE);
                        Button upButton = (Button) findViewById(R.id.up);
                        Button downButton = (Button) findViewById(R.id.down);
                        Button pauseButton = (Button) findViewById(R.id.pause);
                        upButton.setOnClickListener(this.commandClickListener);
                        downButton.setOnClickListener(this.commandClickListener);
                        pauseButton.setOnClickListener(this.commandClickListener);
                        break;
                    case 13:
                        this.rightIcon.setBackgroundResource(R.drawable.state_open);
                        this.leftIcon.setBackgroundResource(R.drawable.state_close);
                        break;
                    case 15:
                        this.rightIcon.setBackgroundResource(R.drawable.video_playing_normal);
                        this.leftIcon.setBackgroundResource(R.drawable.video_playing_pressed);
                        break;
                    case 16:
                        this.controlRow.setVisibility(View.GONE);
                        this.leftIcon.setVisibility(View.GONE);
                        this.rightIcon.setVisibility(View.GONE);
                        this.detailContainer.setVisibility(View.VISIBLE);
                        View windowDetail = this.layoutInflater.inflate(R.layout.mode_detail_curtain, null);
                        this.detailContainer.removeAllViews();
                        this.detailContainer.addView(windowDetail);
                        this.rightPanel.setVisibility(View.GONE);
                        this.leftPanel.setVisibility(View.GONE);
                        setButtonBackgrounds(R.drawable.state_window_on, R.drawable.state_window_off);
                        break;
                    case 17:
                        this.controlRow.setVisibility(View.GONE);
                        this.leftIcon.setVisibility(View.GONE);
                        this.rightIcon.setVisibility(View.GONE);
                        this.detailContainer.setVisibility(View.VISIBLE);
                        View rackDetail = this.layoutInflater.inflate(R.layout.mode_detail_rack, null);
                        this.detailContainer.removeAllViews();
                        this.detailContainer.addView(rackDetail);
                        this.rightPanel.setVisibility(View.GONE);
                        this.leftPanel.setVisibility(View.GONE);

                        this.rackLightButton = (Button) findViewById(R.id.rack_light);
                        this.rackDownButton = (Button) findViewById(R.id.rack_down);
                        this.rackUpButton = (Button) findViewById(R.id.rack_up);
                        this.rackFanButton = (Button) findViewById(R.id.rack_fan);
                        this.rackDryButton = (Button) findViewById(R.id.rack_dry);
                        this.rackDisinfectButton = (Button) findViewById(R.id.rack_disinfect);

                        this.rackLightButton.setOnClickListener(this);
                        this.rackDownButton.setOnClickListener(this);
                        this.rackUpButton.setOnClickListener(this);
                        this.rackFanButton.setOnClickListener(this);
                        this.rackDryButton.setOnClickListener(this);
                        this.rackDisinfectButton.setOnClickListener(this);
                        break;
                    case 18:
                        this.rightIcon.setBackgroundResource(R.drawable.state_open);
                        this.leftIcon.setBackgroundResource(R.drawable.state_close);
                        break;
                    case 19:
                        this.rightIcon.setBackgroundResource(R.drawable.state_lamp_on);
                        this.leftIcon.setBackgroundResource(R.drawable.state_lamp_off);
                        break;
                    case 20:
                        this.rightIcon.setBackgroundResource(R.drawable.state_projector_on);
                        this.leftIcon.setBackgroundResource(R.drawable.state_projector_off);
                        break;
                    case 21:
                        this.controlRow.setVisibility(View.GONE);
                        this.leftIcon.setVisibility(View.GONE);
                        this.rightIcon.setVisibility(View.GONE);
                        this.detailContainer.setVisibility(View.VISIBLE);
                        View musicDetail = this.layoutInflater.inflate(R.layout.mode_detail_music, null);
                        this.detailContainer.removeAllViews();
                        this.detailContainer.addView(musicDetail);
                        this.rightPanel.setVisibility(View.GONE);
                        this.leftPanel.setVisibility(View.GONE);

                        Button musicOnButton = (Button) findViewById(R.id.music_on);
                        Button musicOffButton = (Button) findViewById(R.id.music_off);
                        Button stereoOffButton = (Button) findViewById(R.id.stereo_off);
                        Button stereoOnButton = (Button) findViewById(R.id.stereo_on);
                        Button musicOkButton = (Button) findViewById(R.id.music_ok);
                        Button musicPlayButton = (Button) findViewById(R.id.music_play);
                        musicOkButton.setOnClickListener(this.timerClickListener);
                        musicPlayButton.setOnClickListener(this.timerClickListener);
                        musicOnButton.setOnClickListener(this.timerClickListener);
                        musicOffButton.setOnClickListener(this.timerClickListener);
                        stereoOffButton.setOnClickListener(this.timerClickListener);
                        stereoOnButton.setOnClickListener(this.timerClickListener);
                        break;
                    case 22:
                        this.rightIcon.setBackgroundResource(R.drawable.state_sweeper_on);
                        this.leftIcon.setBackgroundResource(R.drawable.state_sweeper_off);
                        break;
                    case 23:
                        this.rightIcon.setBackgroundResource(R.drawable.state_open);
                        this.leftIcon.setBackgroundResource(R.drawable.state_close);
                        break;
                    default:
                        // An unknown type returns before the stored command is read, so no marker
                        // is updated.
                        showToast(R.string.no_type, false);
                        return;
                }
                int eleCommandIndex = this.deviceCursor.getColumnIndex("command");
                int command = this.deviceCursor.getInt(eleCommandIndex);
                byte eletype = (byte) this.deviceCursor.getInt(1);
                // These are the types that inflate a detail layout; their marker comes from a
                // nested code table and not from the on/off pair.
                if (9 == this.selectedType || 21 == this.selectedType || 3 == this.selectedType || 17 == this.selectedType || 14 == this.selectedType || 12 == this.selectedType || 11 == this.selectedType || 8 == this.selectedType || 16 == this.selectedType || 2 == this.selectedType) {
                    // Multi-state devices: highlight the child that matches the stored command
                    this.onButton.setVisibility(View.INVISIBLE);
                    this.offButton.setVisibility(View.INVISIBLE);
                    Map nestedTable = (Map) CodeTables.nestedTables.get((byte) this.selectedType);
                    // CodeTables.nestedTables maps the stored command to a child index. A command
                    // with no entry marks child 0.
                    Integer genericKey = null == nestedTable.get((byte) command) ? 0 : (Integer) nestedTable.get((byte) command);
                    if (9 == this.selectedType) {
                        this.highlightChild(genericKey);
                    } else if (3 == this.selectedType) {
                        this.highlightChild(genericKey);
                    } else if (17 == this.selectedType) {
                        this.highlightChild(genericKey);
                    } else if (21 == this.selectedType) {
                        this.highlightChildAlt(genericKey);
                    } else if (2 == this.selectedType || 14 == this.selectedType || 12 == this.selectedType || 11 == this.selectedType || 8 == this.selectedType || 16 == this.selectedType) {
                        this.highlightChild(genericKey);
                    }
                } else {
                    // On/off types compare the stored command with the type's flag and value. The
                    // on check runs second, so a stored 0 or the on value shows onButton. If
                    // neither matches, the markers keep their previous state.
                    this.offCommand = ((Byte) CodeTables.modeFlags.get(eletype)).byteValue();
                    this.onCommand = ((Byte) CodeTables.modeValues.get(eletype)).byteValue();
                    if (command == offCommand) {
                        this.offButton.setVisibility(View.VISIBLE);
                        this.onButton.setVisibility(View.INVISIBLE);
                    }
                    if (command == onCommand || command == 0) {
                        this.onButton.setVisibility(View.VISIBLE);
                        this.offButton.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else if (icons == this.deviceIcons) {
            // Each grid branch below needs admin rights; without them only a toast is shown.
            if (!AppConfig.isAdmin) {
                ToastUtil.show(this, R.string.no_admin_permission);
                return;
            }
            int size = this.deviceIcons.length;
            // A position within the icon array opens AdminAuthority and remembers the index for
            // the request 16 result; a position equal to the array length sends code 53.
            if (position >= 0 && position < size) {
                this.pendingIndex = position;
                Intent intent = new Intent();
                intent.setClass(this, AdminAuthority.class);
                startActivityForResult(intent, 16);
            } else if (position == size) {
                sendRequest(53);
            }
        } else if (icons == this.modeIcons) {
            if (!AppConfig.isAdmin) {
                ToastUtil.show(this, R.string.no_admin_permission);
                return;
            }
            // Adds up the delay column over the mode's rows. A positive total is shown in a dialog
            // before the mode is sent.
            int totalDelay = 0;
            Cursor query = getContentResolver().query(DeviceColumns.modeGroupUri, delayProjection, AppConfig.modeCommands[position], null, null);
            if (query.getCount() > 0) {
                query.moveToFirst();
                while (!query.isAfterLast()) {
                    totalDelay += query.getInt(0);
                    query.moveToNext();
                }
            }
            query.close();
            if (totalDelay > 0) {
                DialogUtil.showDelay(this, totalDelay);
            }
            // With zone_all_mode off, the mode is sent only if it has at least one row; otherwise
            // a toast reports an empty mode.
            if (!PreferencesHelper.getBoolean(this, "zone_all_mode")) {
                Cursor modeRows = getContentResolver().query(DeviceColumns.modeGroupUri, null, AppConfig.modeCommands[position], null, null);
                if (modeRows.getCount() > 0) {
                    ControlSender.sendMode((byte) position);
                } else {
                    ToastUtil.show(this, R.string.toast_mode_null);
                }
                modeRows.close();
            } else {
                Cursor accounts = getContentResolver().query(AccountColumns.CONTENT_URI, LoginActivity.projection, "user_name=?", new String[]{String.valueOf(AppConfig.userName)}, null);
                List<Map<String, Object>> zones = new ArrayList<>();
                Map<String, Object> zone;
                if (accounts.moveToFirst()) {
                    while (!accounts.isAfterLast()) {

                        String zone_ip = accounts.getString(2);
                        int port = accounts.getInt(3);
                        // Accounts with an empty address are skipped.
                        if (!zone_ip.equals("")) {
                            zone = new HashMap<>();
                            zone.put("zone_ip", zone_ip);
                            zone.put("port", Integer.valueOf(port));
                            zones.add(zone);
                        }
                        accounts.moveToNext();
                    }
                }
                accounts.close();
                int size = zones.size();
                int i;
                // Remote sends go to each zone's own address and port. Local sends all go to
                // AppConfig.host, one per zone port. Example: two zones on ports 8000 and 8001
                // give two sends to the host.
                if (AppConfig.isRemote) {
                    for (i = 0; i < size; i++) {
                        Map<String, Object> map = zones.get(i);
                        ControlSender.sendMode((String) map.get("zone_ip"), (Integer) map.get("port"), (byte) position);
                    }
                } else {
                    for (i = 0; i < size; i++) {
                        ControlSender.sendMode(AppConfig.host, (Integer) zones.get(i).get("port"), (byte) position);
                    }
                }
            }
        } else if (icons == this.timerIcons) {
            if (!AppConfig.isAdmin) {
                ToastUtil.show(this, R.string.no_admin_permission);
                return;
            }
            // Opening a timer sets both editMode and timerEditMode. closeEditPanel then rebuilds
            // the timer labels, and the clear button deletes by the timer title instead of the
            // mode title.
            this.selectedTimerIndex = position;
            currentTitle = AppConfig.timerCommands[position];
            this.bottomBar.setVisibility(View.INVISIBLE);
            this.offButton.setVisibility(View.INVISIBLE);
            this.onButton.setVisibility(View.INVISIBLE);
            this.rightIcon.setBackgroundResource(0);
            this.leftIcon.setBackgroundResource(0);
            // The title shows the saved "HH:MM", or "00:00" when the slot has never been saved.
            int value = PreferencesHelper.getInt(this, AppConfig.timerTimeKeys[position], -1);
            if (value != -1) {
                String valueOf = String.valueOf((value >> 8) & 255);
                if (valueOf.length() < 2) {
                    valueOf = "0" + valueOf;
                }
                value &= 255;
                String valueOf2 = String.valueOf(value);
                if (valueOf2.length() < 2) {
                    valueOf2 = "0" + valueOf2;
                }
                this.timeText.setText(new StringBuilder(String.valueOf(valueOf)).append(":").append(valueOf2).toString());
            } else {
                this.timeText.setText("00:00");
            }

            this.editPanel.setVisibility(View.VISIBLE);
            this.editMode = true;
            this.timerEditMode = true;
            // The edit list shows the rows for this timer's title and replaces any cursor from an
            // earlier session.
            this.deviceCursor = getContentResolver().query(DeviceColumns.modeGroupUri, null, AppConfig.timerCommands[position], null, null);
            updateListAdapter();
        } else if (icons == sceneIcons) {

            if (!AppConfig.isAdmin) {
                ToastUtil.show(this, R.string.no_admin_permission);
            } else {
                int command = -1;
                // Scene positions 0, 1 and 2 map to command bytes 66, 68 and 65. The alarm_flag
                // preference, 0 if unset, is sent along with the command as a byte.
                switch (position) {
                    case 0:
                        command = 66;
                        break;
                    case 1:
                        command = 68;
                        break;
                    case 2:
                        command = 65;
                        break;
                    default:
                        break;
                }
                if (command != -1) {
                    ControlSender.armOrDisarm((byte) command, (byte) PreferencesHelper.getInt(this, "alarm_flag", 0));
                }
            }
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        this.deletable = false;
        int[] icons = this.gridAdapter.getIcons();
        if (this.cursorAdapter == null) {
            this.cursorAdapter = new ItemCursorAdapter(this);
        }
        if (icons == this.modeIcons) {
            if (!AppConfig.isAdmin) {
                ToastUtil.show(this, R.string.no_admin_permission);
            } else {
                this.timeText.setText(this.modeNames[position]);
                this.editPanel.setVisibility(View.VISIBLE);
                this.editMode = true;
                this.selectedGroupIndex = position;
                // The adapter gets the mode position before the new cursor is handed to it.
                this.cursorAdapter.setType(this.selectedGroupIndex);
                // The rows for this mode's title become deviceCursor, and the markers and detail
                // views are cleared until a row is picked.
                this.deviceCursor = getContentResolver().query(DeviceColumns.modeGroupUri, null, AppConfig.modeCommands[position], null, null);
                updateListAdapter();
                currentTitle = AppConfig.modeCommands[position];
                this.rightIcon.setBackgroundResource(0);
                this.leftIcon.setBackgroundResource(0);
                this.detailContainer.removeAllViews();
                this.offButton.setVisibility(View.INVISIBLE);
                this.onButton.setVisibility(View.INVISIBLE);
                this.controlRow.setVisibility(View.INVISIBLE);
            }
        } else if (icons == sceneIcons) {

        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean onKeyDown = false;
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // Back closes the time setter and at most one of editPanel or gridPanel per
                    // press. With no grid open, Back opens the home screen instead of finishing
                    // the activity.
                    if (this.timeSetPanel.getVisibility() != View.GONE) {
                        this.timeSetPanel.setVisibility(View.GONE);
                    }
                    // Unlike closeEditPanel, this path leaves timerEditMode unchanged when it
                    // closes an edit or a grid.
                    if (this.gridShown) {
                        if (this.editMode) {
                            this.editPanel.setVisibility(View.GONE);
                            this.editMode = false;
                        } else {
                            this.gridPanel.setVisibility(View.GONE);
                            this.gridShown = false;
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // The home intent is passed to launchActivity; the Back press itself
                        // returns false.
                        launchActivity(intent);
                        break;
                    }
                    break;
                default:
                    onKeyDown = super.onKeyDown(keyCode, keyEvent);
                    break;
            }
            return onKeyDown;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reloads the device rows in the same way onCreate does when a host is known.
        new LoadDevicesTask(this).execute(new Integer[]{null, null, null});

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        switch (menuitem.getItemId()) {
            case R.id.menu_exit:
                // has_account is cleared before logout runs.
                PreferencesHelper.saveBoolean(ListStyleActivity.this, "has_account", false);
                logout();
                break;

            default:
                break;
        }
        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.d("ListStyleActivity---", "needRefresh in onPause is:  " + needRefresh);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("ListStyleActivity---", "onRestart onRestart onRestart onRestart onRestart onRestart ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The warning is shown when networkType is 0; nothing here hides it again.
        if (NetworkMonitor.networkType == 0) {
            this.netWarnLayout.setVisibility(View.VISIBLE);
        }
        // Registered on every resume and unregistered in onDestroy.
        registerForContextMenu(this.contextMenuAnchor);
        NetworkMonitor.setListener(new StatusViewUpdater(this));
        // The tables are rebuilt on each resume before any row pick or status button reads them.
        CodeTables.initTables();
        if (this.zonePopup != null && this.zonePopup.isShowing()) {
            this.zonePopup.dismiss();
        }
        com.umeng.fb.b.a(this, com.umeng.fb.a.AlertDialog);
        // The admin button background is set from AppConfig.isAdmin on each resume.
        if (AppConfig.isAdmin) {
            this.powerButton.setBackgroundResource(R.drawable.admin_normal);
        } else {
            this.powerButton.setBackgroundResource(R.drawable.admin_blocked);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A status icon with no background means no row was picked or the mode was cleared, so the
        // bar is reset to 0 with a toast.
        if (this.leftIcon.getBackground() == null) {
            showToast(R.string.toast_mode_null, false);
            seekBar.setProgress(0);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Acts only on ACTION_DOWN and returns false except for the model_details id, so the tip
        // views still get their normal touch handling.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            switch (view.getId()) {
                case R.id.no_data_tip:
                    Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    // Above API level 13 the Wi-Fi settings screen opens; on older versions the
                    // wireless settings screen opens.
                    if (Build.VERSION.SDK_INT > 13) {
                        intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;
                case R.id.add_data_tip:
                    showDeviceGrid();
                    break;
                case R.id.model_details:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }
}
