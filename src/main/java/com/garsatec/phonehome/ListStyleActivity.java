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
     * Title of the mode or timer group opened last.
     */
    public static String currentTitle;
    /**
     * Static, so the flag is shared by all instances. refreshDevices clears it once a load starts,
     * and nothing reloads until it is set again.
     */
    public static boolean needRefresh = true;
    private static final String[] delayProjection = new String[]{"delay"};
    private WheelView hourWheel, minuteWheel;
    private CheckBox mondayBox, tuesdayBox, wednesdayBox, thursdayBox, fridayBox, saturdayBox, sundayBox, holidayBox;
    private CheckBox[] weekdayBoxes;
    private int selectedTimerIndex;
    private int offCommand, onCommand;
    ItemCursorAdapter cursorAdapter;
    private int selectedGroupIndex;
    private ImageView leftIcon, rightIcon;
    RelativeLayout linearlayout1;
    private LinearLayout detailContainer;
    private LayoutInflater layoutInflater;
    private LinearLayout bottomBar;
    private LinearLayout controlRow;
    TextView titleView;
    ImageView arrowIcon;
    public Cursor deviceCursor;
    private View onButton, offButton;
    private RelativeLayout leftPanel, rightPanel;
    long startTime;
    private int selectedRowId;
    PopupWindow zonePopup;
    CustomGridView modeGrid;
    DeviceCursorAdapter pickerView;
    private String[] deviceNames;
    private Button powerButton;
    private Button button1, button2, button3, button4, button5, button6, button7, button8;
    private Button button9, button12, button11, button13, button14, button15;
    private int selectedCommand;
    public int selectedId;
    private GridView modeGridView, listGridView;
    private LinearLayout menuPanel;
    private long lastClickTime;
    private LinearLayout gridPanel;
    private IconTextAdapter gridAdapter;
    private LinearLayout timePanel, timeSetPanel, dropdownAnchor, contextMenuAnchor;
    private ScrollView scrollView;
    private Button cancelButton, saveButton, headerButton;
    private TextView timeText;
    TextView wifiSettingsText, refreshText;
    private boolean menuVisible = true, gridShown = false, timerListMode = false;
    boolean timeMode = false;
    /**
     * Icon order matches the mode position passed to ControlSender.sendMode and used to index
     * AppConfig.modeCommands.
     */
    private int[] modeIcons = {2130837877, 2130837859, 2130837868, 2130837883, 2130837865, 2130837880, 2130837874, 2130837871};
    /**
     * A position in this array is the device index used by request 16 and by deviceNames.
     */
    private int[] deviceIcons = {2130837709, 2130837696, 2130837685, 2130837743, 2130837702, 2130837693, 2130837735, 2130837724, 2130837699, 2130837742, 2130837690, 2130837754, 2130837748, 2130837727, 2130837732, 2130837711, 2130837721, 2130837716, 2130837738, 2130837751, 2130837746, 2130837688, 2130837714, 2130837730, 2130837719};
    private int[] sceneIcons = {2130837853, 2130837854, 2130837862};
    /**
     * One entry per timer. The length of 20 must match the 20 timer keys and timeTexts.
     */
    private int[] placeholderIcons = {2130837886, 2130837886, 2130837886, 2130837886, 2130837886, 2130837886, 2130837886, 2130837886, 2130837886, 2130837886, 2130837886, 2130837886, 2130837886, 2130837886, 2130837886, 2130837886, 2130837886, 2130837886, 2130837886, 2130837886};
    byte[] commandCodes = {(byte) 4, (byte) 2, (byte) 3, (byte) 9, (byte) 10, (byte) 1, (byte) 12, (byte) 11, (byte) 8, (byte) 13, (byte) 14, (byte) 16, (byte) 15, (byte) 17, (byte) 18, (byte) 19, (byte) 20, (byte) 21, (byte) 22, (byte) 23, (byte) 24, (byte) 25, (byte) 26, (byte) 27, (byte) 28};
    private String[] modeNames = new String[8];
    private String[] timeTexts = new String[20];
    private BroadcastReceiver refreshReceiver = new RefreshReceiver(this);

    private BroadcastReceiver lowMemReceiver = new LowMemoryReceiver(this);
    Handler handler = new RefreshHandler(this);

    /**
     * -1 marks that nothing is pending.
     */
    private int pendingId = -1, pendingAux = -1, pendingIndex = -1;

    private View.OnClickListener rowClickListener = new ModeClickListener(this);
    View.OnClickListener settingClickListener = new SettingClickListener(this);
    private boolean deletable = false;
    int pendingCount = 0;
    int[] spinnerValues = null;
    byte defaultCommand = (byte) 0;
    boolean busy = false;
    boolean finished = false;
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

    static Uri access$000(ListStyleActivity activity, ContentValues values) {
        return activity.getContentResolver().insert(DeviceColumns.CONTENT_URI, values);
    }

    static void access$100(ListStyleActivity activity) {
        activity.sendRequest(56);
    }

    static void access$200(ListStyleActivity activity, byte command) {
        activity.updateCommand(command);
    }

    static void access$400(ListStyleActivity activity, int messageId, boolean longDuration) {
        activity.showToast(messageId, longDuration);
    }

    static void access$1200(ListStyleActivity activity) {
        activity.busy = false;
    }

    static void access$1300(ListStyleActivity activity) {
        activity.finished = true;
    }

    // Returns the lowest slot number (0..63) not used in byte 2 of any device's eleid blob, or 64 if all are used.
    static int access$2100(ListStyleActivity activity) {
        Cursor query = activity.getContentResolver().query(DeviceColumns.CONTENT_URI, new String[]{"eleid"}, null, null, null);
        for (int i = 0; i < 64; i++) {
            // The cursor is rewound for every candidate slot, so a full table costs 64 complete
            // scans.
            query.moveToFirst();
            boolean slotEmpty = true;
            while (!query.isAfterLast()) {
                // Every eleid blob must hold at least three bytes, or this index throws. The
                // compare is on signed bytes, so a stored byte of 128 or more never matches any
                // slot in 0..63.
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

    static void access$2700(ListStyleActivity activity) {
        activity.refreshText.setVisibility(8);
        activity.wifiSettingsText.setVisibility(8);
    }

    static void access$2800(ListStyleActivity activity) {
        // The selection "1" matches every row, so this removes all devices. The follow-up request
        // runs only when something was deleted.
        if (activity.getContentResolver().delete(DeviceColumns.CONTENT_URI, "1", null) != 0) {
            activity.sendRequest(56);
            activity.clearDetail();
        }
    }

    static void access$2900(ListStyleActivity activity) {
        activity.startRequest(65);
    }

    public final void setPending(int i, int i2) {
        this.pendingId = i;
        this.pendingAux = i2;
    }

    public final boolean iBooleaSelected() {
        return this.timeMode;
    }

    public final boolean isSelectionActive() {
        return this.timeMode;
    }

    public final int getSelectedGroup() {
        return this.selectedGroupIndex;
    }

    /**
     * needRefresh is static, so one load serves every instance. The flag is cleared as soon as the
     * task is started, not when it finishes. synchronized keeps two callers from both starting a
     * load.
     */
    public final synchronized void refreshDevices() {
        if (needRefresh) {
            BackupFileUtil.prepare(this);
            new AsyncLoaderTask(this, 55).execute(new Void[]{null});
            needRefresh = false;
        }
    }

    public final void clearDetail() {
        if (this.contextMenuAnchor != null) {
            this.contextMenuAnchor.removeAllViews();
        }
    }

    public final int getSelectedTimer() {
        return this.selectedTimerIndex;
    }

    public final boolean isTimeMode() {
        return this.timerListMode;
    }

    public final void reloadData() {
        new LoadDevicesTask(this).execute(new Integer[]{Integer.valueOf(1), null, null});
    }

    /**
     * Writes the chosen code into the selected row of the group being edited. Outside edit mode,
     * or with an empty group, nothing is written. The requery makes the list show the new code.
     */
    private void updateCommand(byte b) {
        if (this.timeMode && this.deviceCursor != null && this.deviceCursor.getCount() > 0) {
            String str = "_id=" + this.selectedRowId;
            ContentValues contentValues = new ContentValues();
            contentValues.put("command", Integer.valueOf(b));
            getContentResolver().update(ModeColumns.CONTENT_URI, contentValues, str, null);
            this.deviceCursor.requery();
        }
    }

    private void sendRequest(int requestCode) {
        new AsyncLoaderTask(this, requestCode).execute(new Void[]{null});
    }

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

    final void startRequest(int i) {
        new DatabaseBackupTask(this, i).execute(new Void[]{null});
    }

    /**
     * Only the outer buttons get new backgrounds, and all three share commandClickListener. The
     * lookups go through the activity, so the layout holding them must already be attached.
     */
    private void setButtonBackgrounds(int leftResId, int rightResId) {
        Button leftButton = (Button) findViewById(2131361954);
        Button rightButton = (Button) findViewById(2131361956);
        Button middleButton = (Button) findViewById(2131361955);
        leftButton.setBackgroundResource(leftResId);
        rightButton.setBackgroundResource(rightResId);
        leftButton.setOnClickListener(commandClickListener);
        rightButton.setOnClickListener(commandClickListener);
        middleButton.setOnClickListener(commandClickListener);
    }


    /**
     * Codes 85, 86 and 87 pick the message, and any other code keeps the layout's text. The
     * confirm listener receives the code.
     */
    private void showCommandDialog(int i) {
        AlertDialog createDialog = new AlertDialog.Builder(this).create();
        View inflate = LayoutInflater.from(this).inflate(2130903100, null);
        createDialog.setView(inflate, 0, 0, 0, 0);
        TextView textView = (TextView) inflate.findViewById(2131362120);
        if (i == 86) {
            textView.setText(2131099770);
        } else if (i == 85) {
            textView.setText(2131099867);
        } else if (i == 87) {
            textView.setText(2131099868);
        }
        Button button = (Button) inflate.findViewById(2131361882);
        ((Button) inflate.findViewById(2131361881)).setOnClickListener(new DismissDialogClickListener(this, createDialog));
        button.setOnClickListener(new MenuItemClickListener(this, createDialog, i));
        createDialog.show();
    }


    /**
     * Marks one option in the layout inflated into detailContainer. The second child of each row
     * is shown for index and hidden, keeping its space, for every other row. An index outside the
     * rows hides every marker. The layout must be a LinearLayout of RelativeLayouts, each with at
     * least two children.
     */
    final void highlightChild(int index) {
        LinearLayout parent = (LinearLayout) this.detailContainer.getChildAt(0);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = ((RelativeLayout) parent.getChildAt(i)).getChildAt(1);
            if (i == index) {
                child.setVisibility(0);
            } else {
                child.setVisibility(4);
            }
        }
    }

    /**
     * Behaves exactly like highlightChild. Type 21 is routed through this one.
     */
    final void highlightChildAlt(int index) {
        LinearLayout parent = (LinearLayout) this.detailContainer.getChildAt(0);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = ((RelativeLayout) parent.getChildAt(i)).getChildAt(1);
            if (i == index) {
                child.setVisibility(0);
            } else {
                child.setVisibility(4);
            }
        }
    }

    private void updateListAdapter() {
        if (this.cursorAdapter == null) {
            this.cursorAdapter = new ItemCursorAdapter(this);
        }
        this.cursorAdapter.changeCursor(this.deviceCursor);
        this.listGridView.setAdapter(this.cursorAdapter);
    }

    private void showDeviceGrid() {
        if (!this.gridShown) {
            if (this.gridAdapter == null) {
                this.gridAdapter = new IconTextAdapter(this, this, this.deviceIcons);
            } else {
                this.gridAdapter.setIcons(this.deviceIcons);
            }
            this.gridAdapter.setLabels(this.deviceNames);
            this.modeGridView.setNumColumns(5);
            this.modeGridView.setAdapter(this.gridAdapter);
            this.gridPanel.setVisibility(0);
            this.gridShown = true;
        }
    }

    /**
     * Steps back one level: from the edit panel to the grid, or from the grid to nothing. Leaving
     * a timer keeps timerListMode set, so the grid is still treated as the timer grid.
     */
    private void closeTimePanel() {
        if (this.timeMode) {
            this.timePanel.setVisibility(8);
            this.timeMode = false;
            if (this.timerListMode) {
                for (int i = 0; i < 20; i++) {
                    int timeValue = PreferencesHelper.getInt2(this, AppConfig.timerTimeKeys[i], -1);
                    if (timeValue == -1) {
                        this.timeTexts[i] = "00:00";
                    } else {
                        // The labels are rebuilt from the same hour << 8 | minute encoding when
                        // the timer edit panel closes, so the grid shows times saved while it was
                        // open.
                        this.timeTexts[i] = String.format("%02d:%02d", (timeValue >> 8) & 255, timeValue & 255);
                    }
                }
                this.gridAdapter.setLabels(this.timeTexts);
                this.modeGridView.setNumColumns(5);
                this.modeGridView.setAdapter(this.gridAdapter);
            }
        } else if (this.gridShown) {
            this.gridPanel.setVisibility(8);
            this.gridShown = false;
            this.timerListMode = false;
            this.timeMode = false;
        }
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        int id;
        // -1 is Activity.RESULT_OK. Request 32 removes the device whose _id was stored as
        // pendingId, together with its mode rows, matched by device_order.
        if (32 == i && -1 == i2) {
            id = this.pendingId;
            int aux = this.pendingAux;
            int delRow = getContentResolver().delete(DeviceColumns.CONTENT_URI, "_id = " + id, null);
            getContentResolver().delete(ModeColumns.CONTENT_URI, "device_order=" + id, null);
            Log.d("ControlPanel", "ComponentView---delRow= " + delRow);
            // The delete broadcast, which this activity's own refresh receiver also hears, goes
            // out only when a row was actually removed.
            if (delRow > 0) {
                sendBroadcast(new Intent("cn.com.uooz.delete.device"));
            }

            // When no device of type 15 is left, the floating launcher is switched off.
            Cursor cursor = getContentResolver().query(DeviceColumns.CONTENT_URI, null, "eletype=15", null, null);
            int remaining = cursor.getCount();
            cursor.close();
            if (remaining == 0) {
                FloatLauncher.setFloatingEnabled(this, false);
            }

        } else if (16 == i && -1 == i2) {
            id = this.pendingIndex;
            Dialog dialog3 = new Dialog(this, 2131165200);
            View inflate3 = LayoutInflater.from(this).inflate(2130903047, null);
            dialog3.setCanceledOnTouchOutside(true);
            dialog3.setContentView(inflate3);
            dialog3.show();
            TextView deviceLabel = (TextView) inflate3.findViewById(2131361836);
            Spinner spinner = (Spinner) inflate3.findViewById(2131361837);
            LinearLayout modeRow = (LinearLayout) inflate3.findViewById(2131361840);
            EditText deviceNameInput = (EditText) inflate3.findViewById(2131361839);
            deviceLabel.setFocusable(true);
            deviceLabel.setFocusableInTouchMode(true);
            EditText modeSeconds = (EditText) inflate3.findViewById(2131361841);
            EditText modeMinutes = (EditText) inflate3.findViewById(2131361842);
            RadioGroup normalOpenGroup = (RadioGroup) inflate3.findViewById(2131361843);
            ArrayAdapter<CharSequence> adapter;
            // Index 12 gets its own label, its own spinner entries and the extra mode row.
            // spinnerValues is reloaded from the array paired with whichever entries are shown.
            if (id == 12) {
                modeRow.setVisibility(View.VISIBLE);
                deviceLabel.setText(getString(2131099871));
                adapter = ArrayAdapter.createFromResource(this, 2131296264, android.R.layout.simple_spinner_item);
                this.spinnerValues = getResources().getIntArray(2131296265);
                this.defaultCommand = 0;
                normalOpenGroup.setOnCheckedChangeListener(new RadioSelectionListener(this));
            } else {
                deviceLabel.setText(getString(2131099767));
                adapter = ArrayAdapter.createFromResource(this, 2131296259, android.R.layout.simple_spinner_item);
                this.spinnerValues = getResources().getIntArray(2131296260);
            }
            Button makeButton = (Button) inflate3.findViewById(2131361846);
            ((Button) inflate3.findViewById(2131361847)).setOnClickListener(new CloseOnClickListener(this, dialog3));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setOnItemSelectedListener(new FactoryTypeSelectedListener(this));
            spinner.setAdapter(adapter);
            // deviceNames must have an entry for every device-grid position (25 here), or this
            // lookup throws.
            deviceNameInput.setText(this.deviceNames[id]);
            makeButton.setOnClickListener(new SaveEntryClickListener(this, deviceNameInput, id, modeSeconds, modeMinutes, dialog3));
        } else {
            ToastUtil.show(this, 2131100060);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // The eight buttons of the type-3 layout write codes 62 to 67, then 61 and 60, and
            // mark the matching option. Each child index must follow the button order in that
            // layout.
            case 2131361848:
                updateCommand((byte) 62);
                highlightChild(0);
                break;
            case 2131361850:
                updateCommand((byte) 63);
                highlightChild(1);
                break;
            case 2131361852:
                updateCommand((byte) 64);
                highlightChild(2);
                break;
            case 2131361854:
                updateCommand((byte) 65);
                highlightChild(3);
                break;
            case 2131361856:
                updateCommand((byte) 66);
                highlightChild(4);
                break;
            case 2131361858:
                updateCommand((byte) 67);
                highlightChild(5);
                break;
            case 2131361860:
                updateCommand((byte) 61);
                highlightChild(6);
                break;
            case 2131361862:
                updateCommand((byte) 60);
                highlightChild(7);
                break;
            case 2131361911:
                closeTimePanel();
                break;
            case 2131361973:
                // The popup is built once and then kept, and its account cursor is handed to the
                // adapter. A tap on the anchor while the popup shows closes it.
                if (this.zonePopup == null) {
                    View popupView = LayoutInflater.from(this).inflate(2130903158, null, true);
                    ListView zoneList = (ListView) popupView.findViewById(2131362351);
                    CheckBox remoteBox = (CheckBox) popupView.findViewById(2131362350);
                    remoteBox.setChecked(AppConfig.isRemote);
                    remoteBox.setOnCheckedChangeListener(new RemoteCheckChangeListener(this));
                    Cursor cursor = getContentResolver().query(AccountColumns.CONTENT_URI, LoginActivity.projection, null, null, null);
                    zoneList.setAdapter(new com.garsatec.phonehome.DeviceCursorAdapter(this, this, cursor));
                    this.zonePopup = new PopupWindow(popupView, DensityUtils.dpToPx(this, 150), -2, true);
                    this.zonePopup.setOutsideTouchable(true);
                    this.zonePopup.setBackgroundDrawable(getResources().getDrawable(2130837566));
                    this.zonePopup.setOnDismissListener(new PopupDismissListener(this));
                }
                if (this.zonePopup.isShowing()) {
                    this.zonePopup.dismiss();
                    break;
                }
                this.arrowIcon.setImageResource(2130838073);
                this.zonePopup.showAsDropDown(this.dropdownAnchor);
                break;
            case 2131361981:
                if (this.menuVisible) {
                    this.menuPanel.setVisibility(8);
                    this.menuVisible = false;
                } else if (System.currentTimeMillis() - this.lastClickTime < 350) {
                    // A second tap within 350 ms shows the menu again
                    this.menuPanel.setVisibility(0);
                    this.menuVisible = true;
                }
                this.lastClickTime = System.currentTimeMillis();
                break;
            case 2131361983:
                reloadData();
                break;
            case 2131361984:

                // Grid buttons are ignored while a grid is open, so it must be closed first. Modes
                // use 4 columns, devices and timers 5, and scenes 3.
                if (!this.gridShown) {
                    this.controlRow.setVisibility(View.INVISIBLE);
                    if (this.gridAdapter == null) {
                        this.gridAdapter = new IconTextAdapter(this, this, this.modeIcons);
                    } else {
                        this.gridAdapter.setIcons(this.modeIcons);
                    }
                    this.gridAdapter.setLabels(this.modeNames);
                    this.modeGridView.setNumColumns(4);
                    this.modeGridView.setAdapter(this.gridAdapter);
                    this.gridPanel.setVisibility(View.VISIBLE);
                    this.gridShown = true;
                    break;
                }
                break;
            case 2131361985:
                showDeviceGrid();
                break;
            case 2131361986:

                if (!this.gridShown) {
                    if (this.gridAdapter == null) {
                        this.gridAdapter = new IconTextAdapter(this, this, sceneIcons);
                    } else {
                        this.gridAdapter.setIcons(sceneIcons);
                    }
                    String[] sceneNames = getResources().getStringArray(2131296266);
                    this.gridAdapter.setLabels(sceneNames);
                    this.modeGridView.setNumColumns(3);
                    this.modeGridView.setAdapter(this.gridAdapter);
                    this.gridPanel.setVisibility(View.VISIBLE);
                    this.gridShown = true;
                    break;
                }
                break;
            case 2131361987:

                if (!this.gridShown) {
                    if (this.gridAdapter == null) {
                        this.gridAdapter = new IconTextAdapter(this, this, this.placeholderIcons);
                    } else {
                        this.gridAdapter.setIcons(this.placeholderIcons);
                    }
                    for (int i = 0; i < 20; i++) {
                        int timeValue = PreferencesHelper.getInt2(this, AppConfig.timerTimeKeys[i], -1);
                        if (timeValue == -1) {
                            this.timeTexts[i] = "00:00";
                        } else {
                            String str = String.valueOf((timeValue >> 8) & 255);
                            if (str.length() < 2) {
                                str = "0" + str;
                            }
                            timeValue &= 255;
                            String valueOf = String.valueOf(timeValue);
                            if (valueOf.length() < 2) {
                                valueOf = "0" + valueOf;
                            }

                            // Both parts are padded to two digits, so 1797 shows as "07:05". A
                            // timer never saved (-1) shows "00:00".
                            String str2 = new StringBuilder(String.valueOf(str)).append(":").append(valueOf).toString();

                            this.timeTexts[i] = str2;
                        }
                    }
                    this.gridAdapter.setLabels(this.timeTexts);
                    this.modeGridView.setNumColumns(5);
                    this.modeGridView.setAdapter(this.gridAdapter);
                    this.gridPanel.setVisibility(View.VISIBLE);
                    this.gridShown = true;
                    break;
                }
                break;
            case 2131361988:

                Intent intent2 = new Intent();
                intent2.setFlags(335544320);
                intent2.setClass(this, Settings.class);
                startActivity(intent2);
                break;
            case 2131361992:
                if (this.timeMode) {

                    if (this.timerListMode) {
                        // Clear removes every row carrying the current timer or mode title, chosen
                        // by timerListMode.
                        getContentResolver().delete(ModeColumns.CONTENT_URI, "title='" + AppConfig.timerCommands[this.selectedTimerIndex] + "'", null);
                    } else {
                        getContentResolver().delete(ModeColumns.CONTENT_URI, "title='" + AppConfig.modeCommands[this.selectedGroupIndex] + "'", null);
                    }
                    this.rightIcon.setBackgroundResource(0);
                    this.leftIcon.setBackgroundResource(0);
                }
                this.cursorAdapter.getCursor().requery();
                this.cursorAdapter.notifyDataSetChanged();
                break;
            case 2131361993:
                // The shared gridAdapter identifies the open grid by array identity. getIcons() is
                // compared with ==, so it must return the very array that was passed in. The timer
                // grid sends request 42 and any other grid sends 54.
                if (this.gridAdapter.getIcons() == this.placeholderIcons) {
                    sendRequest(42);

                } else {
                    sendRequest(54);
                }
                break;
            case 2131361994:
                if (this.gridAdapter.getIcons() == this.placeholderIcons) {
                    // The editor opens only for the timer grid. It starts at the saved time, or at
                    // 00:00 when none is saved.
                    this.timeSetPanel.setVisibility(0);
                    // Time is stored as hour << 8 | minute
                    int timeValue = PreferencesHelper.getInt2(this, AppConfig.timerTimeKeys[this.selectedTimerIndex], -1);
                    if (timeValue != -1) {
                        this.hourWheel.setCurrentItem((timeValue >> 8) & 255);
                        this.minuteWheel.setCurrentItem(timeValue & 255);
                    } else {
                        this.hourWheel.setCurrentItem(0);
                        this.minuteWheel.setCurrentItem(0);
                    }
                    // Week days are stored as a bit mask, -1 meaning not set yet
                    int weekValue = PreferencesHelper.getInt2(this, AppConfig.timerWeekKeys[this.selectedTimerIndex], -1);
                    if (weekValue == 0) {
                        for (int i = 0; i < 8; i++) {
                            this.weekdayBoxes[i].setChecked(false);
                        }
                    } else if (weekValue == -1) {
                        for (int i = 0; i < 8; i++) {
                            this.weekdayBoxes[i].setChecked(true);
                        }
                    } else {
                        // Bit i drives weekdayBoxes[i], so a stored 34 checks only Monday and
                        // Friday.
                        for (int i = 0; i < 8; i++) {
                            this.weekdayBoxes[i].setChecked(((weekValue >> i) & 1) == 1);
                        }
                    }
                }
                break;
            case 2131361995:
                closeTimePanel();
                break;
            case 2131361996:
                if (!this.deletable) {
                    showToast(2131099894, false);
                    break;
                }
                if (this.timeMode) {
                    this.deletable = false;
                    // Deleting by _id removes only the row picked in onItemClick. deletable is
                    // dropped first, so another delete needs a new pick.
                    if (this.deviceCursor.getCount() != 0) {
                        String delselection = "_id=" + this.selectedRowId;
                        getContentResolver().delete(ModeColumns.CONTENT_URI, delselection, null);
                    }
                }
                this.cursorAdapter.getCursor().requery();
                this.cursorAdapter.notifyDataSetChanged();
                break;
            case 2131361999:
                if (this.timeMode && this.deviceCursor != null && this.deviceCursor.getCount() > 0) {
                    byte value;
                    // If the selected type has no entry, unboxing throws and the break leaves both
                    // the row and the buttons unchanged.
                    try {
                        value = ((Byte) CodeTables.modeValues.get((byte) this.selectedCommand)).byteValue();
                    } catch (Exception e2) {
                        break;
                    }
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("command", Integer.valueOf(value));
                    String str = "_id=" + this.selectedRowId;
                    getContentResolver().update(ModeColumns.CONTENT_URI, contentValues, str, null);
                    this.offButton.setVisibility(4);
                    this.onButton.setVisibility(0);
                    this.deviceCursor.requery();
                }

                break;
            case 2131362002:
                if (this.timeMode && this.deviceCursor != null && this.deviceCursor.getCount() > 0) {
                    byte value;
                    // Same rule as the on button, using the off table.
                    try {
                        value = ((Byte) CodeTables.modeFlags.get((byte) this.selectedCommand)).byteValue();
                    } catch (Exception e2) {
                        break;
                    }
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("command", Integer.valueOf(value));
                    String str = "_id=" + this.selectedRowId;
                    getContentResolver().update(ModeColumns.CONTENT_URI, contentValues, str, null);
                    this.offButton.setVisibility(0);
                    this.onButton.setVisibility(4);
                    this.deviceCursor.requery();
                }
                break;
            case 2131362013:

                this.timeSetPanel.setVisibility(8);
                int currentItem = this.hourWheel.getCurrentItem();
                int currentItem2 = this.minuteWheel.getCurrentItem();
                // The hour goes in the high byte and the minute in the low byte, so 07:05 is saved
                // as 7 << 8 | 5 = 1797. The wheel index is stored as the value itself, so both
                // wheels must count from 0.
                PreferencesHelper.saveInt(this, AppConfig.timerTimeKeys[this.selectedTimerIndex], (currentItem2 | ((currentItem - 0) << 8)));
                boolean isChecked = false;
                int i2 = 0;
                // Each checked box i adds 1 << i. Monday and Friday checked gives 2 + 32 = 34, and
                // all eight give 255. With no box checked, 0 is stored, which reads back as no
                // day. The unset -1 instead checks every box.
                for (int i3 = 0; i3 < 8; i3++) {
                    if (this.weekdayBoxes[i3].isChecked()) {
                        isChecked = true;
                    } else {
                        isChecked = false;
                    }
                    Log.d("ControlPanel", "ListStyleActivity---the boolean of week " + i3 + "is :" + this.weekdayBoxes[i3].isChecked());
                    i2 += (isChecked ? 1 : 0) << i3;
                }
                PreferencesHelper.saveInt(this, AppConfig.timerWeekKeys[this.selectedTimerIndex], i2);
                String hourText = String.valueOf(currentItem);
                String minuteText = String.valueOf(currentItem2);
                String str = hourText.length() < 2 ? "0" + hourText : hourText;
                if (minuteText.length() < 2) {
                    minuteText = "0" + minuteText;
                }
                this.timeText.setText(str + ":" + minuteText);
                break;
            case 2131362014:
                this.timeSetPanel.setVisibility(8);
                break;
            // The six buttons of the type-17 layout write codes 2, 4, 5, 1, 16 and 0 in that
            // order, and mark children 0 to 5.
            case 2131362105:
                updateCommand((byte) 2);
                highlightChild(0);
                break;
            case 2131362106:
                updateCommand((byte) 4);
                highlightChild(1);
                break;
            case 2131362107:
                updateCommand((byte) 5);
                highlightChild(2);
                break;
            case 2131362108:
                updateCommand((byte) 1);
                highlightChild(3);
                break;
            case 2131362109:
                updateCommand((byte) 16);
                highlightChild(4);
                break;
            case 2131362110:
                updateCommand((byte) 0);
                highlightChild(5);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        // These items exist only for admins (see onCreateContextMenu). The close item falls
        // through to default.
        switch (menuItem.getItemId()) {
            case MENU_RENAME_DEVICE /*17*/:
                showCommandDialog(85);
                break;
            case MENU_INFO_DEVICE /*18*/:
                startRequest(64);
                break;
            case MENU_DELETE_DEVICE /*19*/:
                showCommandDialog(87);
                break;
            default:
                break;
        }
        return super.onContextItemSelected(menuItem);
    }

    @Override
    protected void onCreate(Bundle bundle) {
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
        setContentView(2130903079);
        this.modeNames = getResources().getStringArray(2131296261);
        this.detailContainer = (LinearLayout) findViewById(2131362005);
        this.deviceNames = getResources().getStringArray(2131296262);
        View rootView = findViewById(2131361969);
        this.scrollView = (ScrollView) findViewById(2131361823);
        this.menuPanel = (LinearLayout) findViewById(2131361982);
        TextView listText = (TextView) findViewById(2131361983);
        TextView modeText = (TextView) findViewById(2131361984);
        TextView deviceText = (TextView) findViewById(2131361985);
        TextView sceneText = (TextView) findViewById(2131361986);
        TextView timerText = (TextView) findViewById(2131361987);
        TextView settingText = (TextView) findViewById(2131361988);
        Button closeButton = (Button) findViewById(2131361911);
        ImageView backIcon = (ImageView) findViewById(2131361995);
        this.titleView = (TextView) findViewById(2131361974);
        this.arrowIcon = (ImageView) findViewById(2131361975);
        this.linearlayout1 = (RelativeLayout) findViewById(2131361976);
        this.headerButton = (Button) findViewById(2131361972);
        this.headerButton.setText(2131100027);
        this.modeGridView = (GridView) findViewById(2131361990);
        this.gridPanel = (LinearLayout) findViewById(2131361989);
        this.dropdownAnchor = (LinearLayout) findViewById(2131361973);
        this.contextMenuAnchor = (LinearLayout) findViewById(2131361981);
        this.timePanel = (LinearLayout) findViewById(2131361991);
        this.timeSetPanel = (LinearLayout) findViewById(2131362010);
        this.timeText = (TextView) findViewById(2131361994);
        this.cancelButton = (Button) findViewById(2131362014);
        this.listGridView = (GridView) findViewById(2131362009);
        this.leftIcon = (ImageView) findViewById(2131361999);
        this.rightIcon = (ImageView) findViewById(2131362002);
        this.controlRow = (LinearLayout) findViewById(2131362006);
        this.modeGrid = (CustomGridView) findViewById(2131361980);
        this.wifiSettingsText = (TextView) findViewById(2131361978);
        this.refreshText = (TextView) findViewById(2131361979);
        this.wifiSettingsText.setOnTouchListener(this);
        this.refreshText.setOnTouchListener(this);
        this.mondayBox = (CheckBox) findViewById(2131362016);
        this.tuesdayBox = (CheckBox) findViewById(2131362017);
        this.wednesdayBox = (CheckBox) findViewById(2131362018);
        this.thursdayBox = (CheckBox) findViewById(2131362019);
        this.fridayBox = (CheckBox) findViewById(2131362020);
        this.saturdayBox = (CheckBox) findViewById(2131362021);
        this.sundayBox = (CheckBox) findViewById(2131362015);
        this.holidayBox = (CheckBox) findViewById(2131362022);
        this.saveButton = (Button) findViewById(2131362013);
        ImageView forwardIcon = (ImageView) findViewById(2131361993);
        // The order of this array fixes the bit layout of the saved week mask: bit 0 is Sunday,
        // bits 1 to 6 are Monday to Saturday, and bit 7 is the holiday box. Reordering it would
        // change the meaning of every mask already stored.
        this.weekdayBoxes = new CheckBox[]{this.sundayBox, this.mondayBox, this.tuesdayBox, this.wednesdayBox, this.thursdayBox, this.fridayBox, this.saturdayBox, this.holidayBox};
        ImageView deleteIcon = (ImageView) findViewById(2131361996);
        ImageView clearIcon = (ImageView) findViewById(2131361992);
        this.powerButton = (Button) findViewById(2131361971);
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
        this.modeGridView.setOnItemClickListener(this);
        this.listGridView.setOnItemClickListener(this);
        this.modeGridView.setOnItemLongClickListener(this);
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
        Calendar instance = Calendar.getInstance();
        // Calendar field 11 is HOUR_OF_DAY and field 12 is MINUTE, so the wheels open at the
        // current time.
        int i = instance.get(11);
        int i2 = instance.get(12);
        this.hourWheel = (WheelView) findViewById(2131362011);
        this.hourWheel.setAdapter(new NumericWheelAdapter(23));
        this.hourWheel.setCyclic(false);
        String string = getResources().getString(2131099783);
        this.hourWheel.setLabel(string);
        this.hourWheel.setCurrentItem(i);
        this.hourWheel.textSize = 24;
        this.minuteWheel = (WheelView) findViewById(2131362012);
        this.minuteWheel.setAdapter(new NumericWheelAdapter(59));
        // The hour wheel stops at its ends, while the minute wheel wraps around.
        this.minuteWheel.setCyclic(true);
        string = getResources().getString(2131099784);
        this.minuteWheel.setLabel(string);
        this.minuteWheel.setCurrentItem(i2);
        this.minuteWheel.textSize = 24;
        this.onButton = findViewById(2131362000);
        this.offButton = findViewById(2131362003);
        this.bottomBar = (LinearLayout) findViewById(2131362004);
        this.leftPanel = (RelativeLayout) findViewById(2131361998);
        this.rightPanel = (RelativeLayout) findViewById(2131362001);
        // Without a zone address, the last chosen zone is read from preferences and the account
        // row with that description is used to connect. If no row matches, no connection is made.
        // With a zone address, devices are loaded straight away.
        if (AppConfig.host == null) {
            String string2 = PreferencesHelper.getString2(this, "zone_selected_des", "");
            AppConfig.isRemote = PreferencesHelper.getBoolean2(this, "is_remote");
            Cursor query = getContentResolver().query(AccountColumns.CONTENT_URI, LoginActivity.projection, "description=?", new String[]{String.valueOf(string2)}, null);
            AppConfig.zoneName = string2;
            if (query.moveToFirst()) {
                String string3 = query.getString(2);
                int port = query.getInt(3);
                String string4 = query.getString(6);
                DeviceAction.connect(this, query.getString(4), query.getString(5), string3, port, string4);
            }
            query.close();
            Log.d("ListStyleActivity---", "null null null null null null null null null null ");
        } else {
            new LoadDevicesTask(this).execute(new Integer[]{null, null, null});
        }

        Log.d("ListStyleActivity---", "oncreate oncreate oncreate oncreate oncreate oncreate ");
    }


    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
        if (AppConfig.isAdmin) {
            contextMenu.setHeaderTitle(2131099850).setHeaderIcon(2130837618);
            contextMenu.add(0, MENU_RENAME_DEVICE, 0, 2131099857);
            contextMenu.add(0, MENU_INFO_DEVICE, 0, 2131099858);
            contextMenu.add(0, MENU_DELETE_DEVICE, 0, 2131099859);
            contextMenu.add(0, MENU_CLOSE_MENU, 0, 2131099860);
        }
    }
    static final int MENU_RENAME_DEVICE = 17;
    static final int MENU_INFO_DEVICE = 18;
    static final int MENU_DELETE_DEVICE = 19;
    static final int MENU_CLOSE_MENU = 20;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623938, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.deviceCursor != null) {
            this.deviceCursor.close();
        }
        // Each receiver is nulled after unregistering, so it is unregistered at most once.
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
        // the AdapterView. While timeMode is on, any item click is read as a row of deviceCursor,
        // because the list grid reports here too.
        int[] icons = this.gridAdapter.getIcons();
        if (this.timeMode) {
            // Column 1 holds the device type that drives the switch below. Column 0 is kept as
            // selectedId, and _id identifies the row for later updates and deletes.
            if (this.deviceCursor.moveToPosition(position)) {
                // deletable is set only here, so the delete button works only after a row has been
                // picked.
                this.deletable = true;
                this.selectedCommand = deviceCursor.getInt(1);
                this.selectedId = deviceCursor.getInt(0);
                int idColumn = deviceCursor.getColumnIndex("_id");
                this.selectedRowId = deviceCursor.getInt(idColumn);
                this.controlRow.setVisibility(View.VISIBLE);
                this.rightPanel.setVisibility(View.VISIBLE);
                this.leftPanel.setVisibility(View.VISIBLE);
                this.rightIcon.setVisibility(View.VISIBLE);
                this.leftIcon.setVisibility(View.VISIBLE);
                this.detailContainer.setVisibility(View.GONE);
                this.bottomBar.setVisibility(View.VISIBLE);
                switch (this.selectedCommand) {
                    case 1:
                        this.rightIcon.setBackgroundResource(2130838021);
                        this.leftIcon.setBackgroundResource(2130838020);
                        break;
                    case 2:
                        this.controlRow.setVisibility(View.GONE);
                        this.leftIcon.setVisibility(View.GONE);
                        this.rightIcon.setVisibility(View.GONE);
                        this.detailContainer.setVisibility(View.VISIBLE);
                        View inflate = this.layoutInflater.inflate(2130903074, null);
                        this.detailContainer.removeAllViews();
                        this.detailContainer.addView(inflate);
                        this.rightPanel.setVisibility(View.GONE);
                        this.leftPanel.setVisibility(View.GONE);
                        // setButtonBackgrounds looks its buttons up through the activity, so it
                        // must run after the addView above.
                        setButtonBackgrounds(2130838016, 2130838015);
                        break;

                    case 3:
                        this.controlRow.setVisibility(View.GONE);
                        this.leftIcon.setVisibility(View.GONE);
                        this.rightIcon.setVisibility(View.GONE);
                        this.detailContainer.setVisibility(View.VISIBLE);
                        View inflate2 = this.layoutInflater.inflate(2130903048, null);
                        this.detailContainer.removeAllViews();
                        this.detailContainer.addView(inflate2);
                        this.rightPanel.setVisibility(View.GONE);
                        this.leftPanel.setVisibility(View.GONE);

                        // findViewById searches the whole activity, so these buttons are found
                        // only after the inflated layout has been added to detailContainer. The
                        // addView above must come first.
                        this.button1 = (Button) findViewById(2131361848);
                        this.button2 = (Button) findViewById(2131361850);
                        this.button3 = (Button) findViewById(2131361852);
                        this.button4 = (Button) findViewById(2131361854);
                        this.button5 = (Button) findViewById(2131361856);
                        this.button6 = (Button) findViewById(2131361858);
                        this.button7 = (Button) findViewById(2131361860);
                        this.button8 = (Button) findViewById(2131361862);

                        this.button1.setOnClickListener(this);
                        this.button2.setOnClickListener(this);
                        this.button3.setOnClickListener(this);
                        this.button4.setOnClickListener(this);
                        this.button5.setOnClickListener(this);
                        this.button6.setOnClickListener(this);
                        this.button7.setOnClickListener(this);
                        this.button8.setOnClickListener(this);
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        this.rightIcon.setBackgroundResource(2130838021);
                        this.leftIcon.setBackgroundResource(2130838020);
                        break;
                    case 8:
                        this.controlRow.setVisibility(View.GONE);
                        this.leftIcon.setVisibility(View.GONE);
                        this.rightIcon.setVisibility(View.GONE);
                        this.detailContainer.setVisibility(View.VISIBLE);
                        View inflate3 = this.layoutInflater.inflate(2130903074, null);
                        this.detailContainer.removeAllViews();
                        this.detailContainer.addView(inflate3);
                        this.rightPanel.setVisibility(View.GONE);
                        this.leftPanel.setVisibility(View.GONE);
                        setButtonBackgrounds(2130838018, 2130838017);
                        break;
                    case 9:
                        this.controlRow.setVisibility(View.GONE);
                        this.leftIcon.setVisibility(View.GONE);
                        this.rightIcon.setVisibility(View.GONE);
                        this.detailContainer.setVisibility(View.VISIBLE);
                        View inflate4 = this.layoutInflater.inflate(2130903126, null);
                        this.detailContainer.removeAllViews();
                        this.detailContainer.addView(inflate4);
                        this.rightPanel.setVisibility(View.GONE);
                        this.leftPanel.setVisibility(View.GONE);

                        // As in case 3, the lookups below depend on the layout having just been
                        // added.
                        View firsttime = findViewById(2131362244);
                        View secondtime = findViewById(2131362245);
                        View thirdtime = findViewById(2131362246);
                        View foutrtime = findViewById(2131362247);
                        View fifthtime = findViewById(2131362248);
                        View sixtime = findViewById(2131362249);

                        firsttime.setOnClickListener(this.rowClickListener);
                        secondtime.setOnClickListener(this.rowClickListener);
                        thirdtime.setOnClickListener(this.rowClickListener);
                        foutrtime.setOnClickListener(this.rowClickListener);
                        fifthtime.setOnClickListener(this.rowClickListener);
                        sixtime.setOnClickListener(this.rowClickListener);
                        break;
                    case 10:
                        this.rightIcon.setBackgroundResource(2130838026);
                        this.leftIcon.setBackgroundResource(2130838014);
                        break;
                    case 11:
                    case 12:
                    case 14:
                        this.controlRow.setVisibility(View.GONE);
                        this.leftIcon.setVisibility(View.GONE);
                        this.rightIcon.setVisibility(View.GONE);
                        this.detailContainer.setVisibility(View.VISIBLE);
                        View inflate5 = this.layoutInflater.inflate(2130903146, null);
                        this.detailContainer.removeAllViews();
                        this.detailContainer.addView(inflate5);
                        this.rightPanel.setVisibility(View.GONE);
                        this.leftPanel.setVisibility(View.GONE);
                        // The third button uses the same id that setButtonBackgrounds uses for its
                        // middle button.
                        Button okButton = (Button) findViewById(2131362073);
                        Button cancelButton = (Button) findViewById(2131362077);
                        Button autoButton = (Button) findViewById(2131361955);
                        okButton.setOnClickListener(this.commandClickListener);
                        cancelButton.setOnClickListener(this.commandClickListener);
                        autoButton.setOnClickListener(this.commandClickListener);
                        break;
                    case 13:
                        this.rightIcon.setBackgroundResource(2130838026);
                        this.leftIcon.setBackgroundResource(2130838014);
                        break;
                    case 15:
                        this.rightIcon.setBackgroundResource(2130838150);
                        this.leftIcon.setBackgroundResource(2130838151);
                        break;
                    case 16:
                        this.controlRow.setVisibility(View.GONE);
                        this.leftIcon.setVisibility(View.GONE);
                        this.rightIcon.setVisibility(View.GONE);
                        this.detailContainer.setVisibility(View.VISIBLE);
                        View inflate6 = this.layoutInflater.inflate(2130903074, null);
                        this.detailContainer.removeAllViews();
                        this.detailContainer.addView(inflate6);
                        this.rightPanel.setVisibility(View.GONE);
                        this.leftPanel.setVisibility(View.GONE);
                        setButtonBackgrounds(2130838049, 2130838048);
                        break;
                    case 17:
                        this.controlRow.setVisibility(View.GONE);
                        this.leftIcon.setVisibility(View.GONE);
                        this.rightIcon.setVisibility(View.GONE);
                        this.detailContainer.setVisibility(View.VISIBLE);
                        View inflate7 = this.layoutInflater.inflate(2130903098, null);
                        this.detailContainer.removeAllViews();
                        this.detailContainer.addView(inflate7);
                        this.rightPanel.setVisibility(View.GONE);
                        this.leftPanel.setVisibility(View.GONE);

                        this.button9 = (Button) findViewById(2131362105);
                        this.button11 = (Button) findViewById(2131362106);
                        this.button12 = (Button) findViewById(2131362107);
                        this.button13 = (Button) findViewById(2131362108);
                        this.button14 = (Button) findViewById(2131362109);
                        this.button15 = (Button) findViewById(2131362110);

                        this.button9.setOnClickListener(this);
                        this.button11.setOnClickListener(this);
                        this.button12.setOnClickListener(this);
                        this.button13.setOnClickListener(this);
                        this.button14.setOnClickListener(this);
                        this.button15.setOnClickListener(this);
                        break;
                    case 18:
                        this.rightIcon.setBackgroundResource(2130838026);
                        this.leftIcon.setBackgroundResource(2130838014);
                        break;
                    case 19:
                        this.rightIcon.setBackgroundResource(2130838021);
                        this.leftIcon.setBackgroundResource(2130838020);
                        break;
                    case 20:
                        this.rightIcon.setBackgroundResource(2130838029);
                        this.leftIcon.setBackgroundResource(2130838028);
                        break;
                    case 21:
                        this.controlRow.setVisibility(View.GONE);
                        this.leftIcon.setVisibility(View.GONE);
                        this.rightIcon.setVisibility(View.GONE);
                        this.detailContainer.setVisibility(View.VISIBLE);
                        View inflate8 = this.layoutInflater.inflate(2130903087, null);
                        this.detailContainer.removeAllViews();
                        this.detailContainer.addView(inflate8);
                        this.rightPanel.setVisibility(View.GONE);
                        this.leftPanel.setVisibility(View.GONE);

                        Button button49 = (Button) findViewById(2131362069);
                        Button button48 = (Button) findViewById(2131362068);
                        Button button51 = (Button) findViewById(2131362071);
                        Button button52 = (Button) findViewById(2131362072);
                        Button button50 = (Button) findViewById(2131362070);
                        Button button40 = (Button) findViewById(2131362064);
                        button50.setOnClickListener(this.timerClickListener);
                        button40.setOnClickListener(this.timerClickListener);
                        button49.setOnClickListener(this.timerClickListener);
                        button48.setOnClickListener(this.timerClickListener);
                        button51.setOnClickListener(this.timerClickListener);
                        button52.setOnClickListener(this.timerClickListener);
                        break;
                    case 22:
                        this.rightIcon.setBackgroundResource(2130838043);
                        this.leftIcon.setBackgroundResource(2130838042);
                        break;
                    case 23:
                        this.rightIcon.setBackgroundResource(2130838026);
                        this.leftIcon.setBackgroundResource(2130838014);
                        break;
                    // Unknown types return here. The panel visibility set above stays, and the
                    // on/off or highlight state below is not synced.
                    default:
                        showToast(2131099896, false);
                        return;
                }
                int eleCommandIndex = this.deviceCursor.getColumnIndex("command");
                int command = this.deviceCursor.getInt(eleCommandIndex);
                byte eletype = (byte) this.deviceCursor.getInt(1);
                if (9 == this.selectedCommand || 21 == this.selectedCommand || 3 == this.selectedCommand || 17 == this.selectedCommand || 14 == this.selectedCommand || 12 == this.selectedCommand || 11 == this.selectedCommand || 8 == this.selectedCommand || 16 == this.selectedCommand || 2 == this.selectedCommand) {
                    // Multi-state devices: highlight the child that matches the stored command
                    this.onButton.setVisibility(View.INVISIBLE);
                    this.offButton.setVisibility(View.INVISIBLE);
                    // CodeTables.nestedTables must hold a map for each of these types, or this
                    // lookup throws. A stored command with no entry in that map falls back to
                    // child 0.
                    Map nestedTable = (Map) CodeTables.nestedTables.get((byte) this.selectedCommand);
                    Integer genericKey = null == nestedTable.get((byte) command) ? 0 : (Integer) nestedTable.get((byte) command);
                    if (9 == this.selectedCommand) {
                        this.highlightChild(genericKey);
                    } else if (3 == this.selectedCommand) {
                        this.highlightChild(genericKey);
                    } else if (17 == this.selectedCommand) {
                        this.highlightChild(genericKey);
                    } else if (21 == this.selectedCommand) {
                        this.highlightChildAlt(genericKey);
                    } else if (2 == this.selectedCommand || 14 == this.selectedCommand || 12 == this.selectedCommand || 11 == this.selectedCommand || 8 == this.selectedCommand || 16 == this.selectedCommand) {
                        this.highlightChild(genericKey);
                    }
                } else {
                    // For all other types, the on and off codes come from modeValues and
                    // modeFlags. Both tables need an entry for the type, or unboxing the missing
                    // value throws.
                    this.offCommand = ((Byte) CodeTables.modeFlags.get(eletype)).byteValue();
                    this.onCommand = ((Byte) CodeTables.modeValues.get(eletype)).byteValue();
                    if (command == offCommand) {
                        this.offButton.setVisibility(View.VISIBLE);
                        this.onButton.setVisibility(View.INVISIBLE);
                    }
                    // A stored command of 0 is also shown as on. This branch runs after the off
                    // check, so it wins when a code matches both.
                    if (command == onCommand || command == 0) {
                        this.onButton.setVisibility(View.VISIBLE);
                        this.offButton.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else if (icons == this.deviceIcons) {
            if (!AppConfig.isAdmin) {
                ToastUtil.show(this, 2131099962);
                return;
            }
            // Positions inside the icon array remember the index for onActivityResult and open the
            // admin check with request 16. The position one past the last icon sends request 53
            // instead.
            int size = this.deviceIcons.length;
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
                ToastUtil.show(this, 2131099962);
                return;
            }
            int i = 0;
            // The delay values of every row in the group are added up, and a positive total is
            // shown before the mode is sent.
            Cursor query = getContentResolver().query(DeviceColumns.modeGroupUri, delayProjection, AppConfig.modeCommands[position], null, null);
            if (query.getCount() > 0) {
                query.moveToFirst();
                while (!query.isAfterLast()) {
                    i += query.getInt(0);
                    query.moveToNext();
                }
            }
            query.close();
            if (i > 0) {
                DialogUtil.showDelay(this, i);
            }
            // Without zone_all_mode, the mode goes only to the current connection, and only when
            // the group has rows. With zone_all_mode, the mode is sent once for each collected
            // account entry of the logged-in user.
            if (!PreferencesHelper.getBoolean2(this, "zone_all_mode")) {
                Cursor modeRows = getContentResolver().query(DeviceColumns.modeGroupUri, null, AppConfig.modeCommands[position], null, null);
                if (modeRows.getCount() > 0) {
                    ControlSender.sendMode((byte) position);
                } else {
                    ToastUtil.show(this, 2131099881);
                }
                modeRows.close();
            } else {
                Cursor query2 = getContentResolver().query(AccountColumns.CONTENT_URI, LoginActivity.projection, "user_name=?", new String[]{String.valueOf(AppConfig.userName)}, null);
                List<Map<String, Object>> arrayList = new ArrayList<>();
                Map<String, Object> hashMap;
                if (query2.moveToFirst()) {
                    query2.moveToFirst();
                    while (!query2.isAfterLast()) {

                        String zone_ip = query2.getString(2);
                        int port = query2.getInt(3);
                        if (!zone_ip.equals("")) {
                            hashMap = new HashMap<>();
                            hashMap.put("zone_ip", zone_ip);
                            hashMap.put("port", Integer.valueOf(port));
                            arrayList.add(hashMap);
                        }
                        query2.moveToNext();
                    }
                }
                query2.close();
                int size = arrayList.size();
                int i2;
                // In remote mode each entry is sent to its own address. In local mode every entry
                // is sent to the current zone address, and only the entry's port is used.
                if (AppConfig.isRemote) {
                    for (i2 = 0; i2 < size; i2++) {
                        Map map = (Map) arrayList.get(i2);
                        ControlSender.sendMode((String) map.get("zone_ip"), ((Integer) map.get("port")).intValue(), (byte) position);
                    }
                } else {
                    for (i2 = 0; i2 < size; i2++) {
                        ControlSender.sendMode(AppConfig.host, ((Integer) ((Map) arrayList.get(i2)).get("port")).intValue(), (byte) position);
                    }
                }
            }
        } else if (icons == this.placeholderIcons) {
            if (!AppConfig.isAdmin) {
                ToastUtil.show(this, 2131099962);
                return;
            }
            // Opening a timer sets both timeMode and timerListMode. closeTimePanel then rebuilds
            // the timer labels, and the clear button deletes by the timer title instead of the
            // mode title.
            this.selectedTimerIndex = position;
            currentTitle = AppConfig.timerCommands[position];
            this.bottomBar.setVisibility(View.INVISIBLE);
            this.offButton.setVisibility(View.INVISIBLE);
            this.onButton.setVisibility(View.INVISIBLE);
            this.rightIcon.setBackgroundResource(0);
            this.leftIcon.setBackgroundResource(0);
            int value = PreferencesHelper.getInt2(this, AppConfig.timerTimeKeys[position], -1);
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

            this.timePanel.setVisibility(View.VISIBLE);
            this.timeMode = true;
            this.timerListMode = true;
            this.deviceCursor = getContentResolver().query(DeviceColumns.modeGroupUri, null, AppConfig.timerCommands[position], null, null);
            updateListAdapter();
        } else if (icons == sceneIcons) {

            if (!AppConfig.isAdmin) {
                ToastUtil.show(this, 2131099962);
            } else {
                int i3 = -1;
                // Scene positions 0, 1 and 2 map to codes 66, 68 and 65. Any other position sends
                // nothing. The second byte is the stored alarm_flag, which is 0 when unset.
                switch (position) {
                    case 0:
                        i3 = 66;
                        break;
                    case 1:
                        i3 = 68;
                        break;
                    case 2:
                        i3 = 65;
                        break;
                    default:
                        break;
                }
                if (i3 != -1) {
                    ControlSender.armOrDisarm((byte) i3, (byte) PreferencesHelper.getInt2(this, "alarm_flag", 0));
                }
            }
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView adapterView, View view, int i, long j) {
        // A long press clears any row selection, so a later delete needs a fresh tap on a row.
        this.deletable = false;
        int[] icons = this.gridAdapter.getIcons();
        if (this.cursorAdapter == null) {
            this.cursorAdapter = new ItemCursorAdapter(this);
        }
        // Only the mode grid reacts to long presses. It opens the edit panel for that group
        // without sending the mode. Returning true consumes the press, so no item click follows.
        if (icons == this.modeIcons) {
            if (!AppConfig.isAdmin) {
                ToastUtil.show(this, 2131099962);
            } else {
                this.timeText.setText(this.modeNames[i]);
                this.timePanel.setVisibility(View.VISIBLE);
                this.timeMode = true;
                // The group index picks the title used by the clear button. It is handed to the
                // adapter before the new cursor is swapped in.
                this.selectedGroupIndex = i;
                this.cursorAdapter.setType(this.selectedGroupIndex);
                this.deviceCursor = getContentResolver().query(DeviceColumns.modeGroupUri, null, AppConfig.modeCommands[i], null, null);
                updateListAdapter();
                currentTitle = AppConfig.modeCommands[i];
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
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        boolean onKeyDown = false;
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // Back closes the time setter and at most one of timePanel or gridPanel per
                    // press. With no grid open, Back opens the home screen instead of finishing
                    // the activity.
                    if (this.timeSetPanel.getVisibility() != 8) {
                        this.timeSetPanel.setVisibility(View.GONE);
                    }
                    if (this.gridShown) {
                        if (this.timeMode) {
                            this.timePanel.setVisibility(View.GONE);
                            this.timeMode = false;
                        } else {
                            this.gridPanel.setVisibility(View.GONE);
                            this.gridShown = false;
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.MAIN");
                        intent.setFlags(268435456);
                        intent.addCategory("android.intent.category.HOME");
                        intent.addCategory("android.intent.category.DEFAULT");
                        launchActivity(intent);
                        break;
                    }
                    break;
                default:
                    onKeyDown = super.onKeyDown(i, keyEvent);
                    break;
            }
            return onKeyDown;
        }
        // Events other than key-down go straight to the default handling.
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        new LoadDevicesTask(this).execute(new Integer[]{null, null, null});

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        switch (menuitem.getItemId()) {
            case 2131362356:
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
        if (NetworkMonitor.networkType == 0) {
            this.linearlayout1.setVisibility(View.VISIBLE);
        }
        registerForContextMenu(this.contextMenuAnchor);
        NetworkMonitor.setListener(new StatusViewUpdater(this));
        // Code tables are set up on every resume, before any tap can read them.
        CodeTables.initTables();
        // A zone popup left open is closed on return, so its arrow and list start fresh.
        if (this.zonePopup != null && this.zonePopup.isShowing()) {
            this.zonePopup.dismiss();
        }
        com.umeng.fb.b.a(this, com.umeng.fb.a.AlertDialog);
        if (AppConfig.isAdmin) {
            this.powerButton.setBackgroundResource(2130837511);
        } else {
            this.powerButton.setBackgroundResource(2130837510);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // No background on leftIcon means no on/off device is selected, so the seek bar snaps back
        // to 0 and a toast is shown.
        if (this.leftIcon.getBackground() == null) {
            showToast(2131099881, false);
            seekBar.setProgress(0);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            switch (view.getId()) {
                case 2131361978:
                    if (this != null) {
                        Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
                        // API levels above 13 open Wi-Fi settings directly, and older ones open
                        // the wireless settings screen.
                        if (Build.VERSION.SDK_INT > 13) {
                            intent = new Intent("android.settings.WIFI_SETTINGS");
                        }
                        intent.setFlags(335544320);
                        startActivity(intent);
                        break;
                    }
                    break;
                case 2131361979:
                    showDeviceGrid();
                    break;
                // Returning true consumes touches on the time panel, so they never reach the views
                // below it.
                case 2131361991:
                    return true;
                default:
                    break;
            }
        }
        // Other touches return false, so the views' own click handling still runs.
        return false;
    }
}
