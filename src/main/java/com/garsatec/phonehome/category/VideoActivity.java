/*
 * onCreate builds the device address and port from intent extras and a content-provider row, gives
 * the video view and a message handler to the shared PlaybackController, and schedules
 * VideoUpdateRunnable 500 ms later. The status extra selects the mode: 1 and 0 pick different
 * CallItem forms in playVideo and different stop counts in stopPtz. Drags on the video view go
 * through onTouch and handleSwipe to the ptz methods, each of which repaints the control panel and
 * sends one command, and lifting the finger sends stop. Leaving through Back, the back handler or
 * onDestroy goes through releasePlayer.
 */
package com.garsatec.phonehome.category;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.ThemeActivity;
import com.garsatec.phonehome.common.ByteUtils;
import com.garsatec.phonehome.common.StringUtil;
import com.garsatec.phonehome.common.ToastUtil;
import com.garsatec.phonehome.db.DeviceColumns;
import com.garsatec.phonehome.dvr.CallItem;
import com.garsatec.phonehome.dvr.PlaybackController;
import com.garsatec.phonehome.dvr.PlayerCommand;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.config.DeviceState;
import com.garsatec.phonehome.view.VideoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * Full-screen camera view. It streams video through the player and turns touches into PTZ
 * commands. DeviceState.fullScreen is the full-screen flag: toggleFullScreen sets it, and
 * handleSwipe and onKeyDown read it.
 */
public class VideoActivity extends ThemeActivity implements View.OnTouchListener {

    /**
     * Shared controller from PlaybackController.getInstance; the ptz methods dereference it
     * directly, and only stopPtz checks it for null.
     */
    PlaybackController player;
    public ProgressDialog progressDialog;
    /**
     * Status extra: 1 and 0 choose the two playback forms in playVideo, 1 also hides the control
     * bar and makes stopPtz send a single stop; other values start no playback.
     */
    byte status;
    /**
     * Passed into the CallItem for status 0 and logged as the channel.
     */
    byte factoryType;
    private VideoView videoView;
    private LinearLayout topBar, videoContainer, bottomBar, controlBar;
    RelativeLayout controlPanel;
    String ip;
    int port;
    private ImageView upArrow, downArrow, rightArrow, zoomOutArrow, leftArrow;
    private ImageButton zoomInButton, zoomOutButton;
    /**
     * Minimum drag in pixels, set in onCreate from 20 dp; at a display density of 3.0 it is 60.
     */
    private int swipeThreshold;
    /**
     * Press point and latest offset from it, kept between events so a repeated ACTION_DOWN can
     * replay the offset.
     */
    private int deltaX, deltaY, touchStartX, touchStartY;
    private final String logTag = "VideoActivity---";
    /**
     * Starts true so the first press records a start point; only ACTION_UP sets it back to true.
     */
    private boolean touchReleased = true;

    /**
     * Given to the player in onCreate; doCapture posts its result codes 112 and 113 to it.
     */
    private final Handler messageHandler = new VideoHandler(this);

    private final int jpegQuality = 60;
    private final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    void showToast(int resId) {
        ToastUtil.show(getApplicationContext(), resId);
    }

    /**
     * Each axis is checked on its own, so a diagonal past the threshold on both sends two
     * commands. With a threshold of 60, deltaX 80 and deltaY -70 send ptzRight then ptzUp in
     * normal layout, but ptzUp then ptzLeft in full screen, where the axes are swapped. Offsets
     * within the threshold send nothing.
     */
    private void handleSwipe(int deltaX, int deltaY) {
        if (deltaX > swipeThreshold) {
            if (DeviceState.fullScreen) {
                ptzUp();
            } else {
                ptzRight();
            }
        }
        if (deltaX < -swipeThreshold) {
            if (DeviceState.fullScreen) {
                ptzDown();
            } else {
                ptzLeft();
            }
        }
        if (deltaY > swipeThreshold) {
            if (DeviceState.fullScreen) {
                ptzRight();
            } else {
                ptzDown();
            }
        }
        if (deltaY < -swipeThreshold) {
            if (DeviceState.fullScreen) {
                ptzLeft();
            } else {
                ptzUp();
            }
        }
    }

    /**
     * Switches between full screen and normal layout. Each branch flips DeviceState.fullScreen, so two
     * calls restore the starting state.
     */
    private void toggleFullScreen() {
        if (!DeviceState.fullScreen) {
            topBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            DeviceState.fullScreen = true;
            videoView.setFitMode(VideoView.FULL_SCREEN);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoContainer
                .getLayoutParams();

            // Scales the rotated content to the screen width and centres it vertically. For example,
            // with width 1080 and a video height of 720 the ratio is 1.5. Then a video width of 480
            // gives a height of 720, and a screen height of 1920 gives a margin of (1920-720)>>1 = 600.
            float ratio = (float) AppConfig.screenWidth / DeviceState.videoHeight;

            // When the scaled height exceeds the screen height the margin is negative, and >> 1
            // rounds down, so -3 becomes -2.
            params.topMargin = (AppConfig.screenHeight - (int) (ratio * DeviceState.videoWidth))
                    >> 1;
            videoContainer.setLayoutParams(params);

            WindowManager.LayoutParams attr = getWindow().getAttributes();

            attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;

            getWindow().setAttributes(attr);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            controlPanel.setVisibility(View.GONE);

        } else {
            videoView.setFitMode(VideoView.FULL_WIDTH);
            topBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoContainer
                .getLayoutParams();
            params.topMargin = 0;
            DeviceState.fullScreen = false;

            WindowManager.LayoutParams attr = getWindow().getAttributes();

            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);

            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            controlPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For any status but 1, sends stop times times, so a count of zero or less sends nothing;
     * status 1 sends exactly one stop whatever the count. A null player sends nothing.
     */
    final void stopPtz(int times) {
        if (player != null) {
            if(1 != status){
                while (times-- > 0) {
                    player.sendPtzCommand(status, PlayerCommand.PTZ_STOP, "stop");
                }
            }else{
                player.sendPtzCommand(status, PlayerCommand.PTZ_STOP, "stop");
            }
        }
    }

    /**
     * Each direction method first sets the matching arrow background on the control panel, then
     * sends one command with the current status.
     */
    final void ptzUp() {
        controlPanel.setBackgroundResource(R.drawable.control_up);
        player.sendPtzCommand(status, PlayerCommand.PTZ_UP, "up");
    }

    final void ptzDown() {
        controlPanel.setBackgroundResource(R.drawable.control_down);
        player.sendPtzCommand(status, PlayerCommand.PTZ_DOWN, "down");
    }

    /**
     * Sends a single stop with the neutral background; unlike stopPtz it does not check the player
     * for null.
     */
    final void resetPtz() {
        controlPanel.setBackgroundResource(R.drawable.bg_nav_stop);
        player.sendPtzCommand(status, PlayerCommand.PTZ_STOP, "stop");
    }

    /**
     * Writes the current frame as a JPEG into the smarthome folder under external storage. A
     * written file posts 112; a failed open or write posts 113.
     */
    private void doCapture() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            String sdPath = Environment.getExternalStorageDirectory().getPath();

            Bitmap bitmap = this.videoView.getSourceBitmap();

            // A missing or recycled frame ends the capture silently, with neither result message.
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            File path = new File(sdPath + "/smarthome");
            if (!path.exists()) {
                // The mkdirs result is not checked; if the folder cannot be made, opening the
                // stream throws FileNotFoundException and 113 is posted.
                path.mkdirs();
            }
            // Names have one-second resolution, so two captures in the same second share a name,
            // and the later one replaces the earlier because FileOutputStream truncates an
            // existing file.
            CharSequence timestamp = DateFormat.format("yyyy-MM-dd-kk-mm-ss",
                Calendar.getInstance());
            FileOutputStream out;

            try {
                out = new FileOutputStream(path.getPath() + "/" + timestamp + ".jpg");
                bitmap.compress(compressFormat, jpegQuality, out);
                out.close();
                messageHandler.sendEmptyMessage(112);
            } catch (FileNotFoundException e) {
                messageHandler.sendEmptyMessage(113);
                return;
            } catch (IOException e) {
                messageHandler.sendEmptyMessage(113);
                return;
            }
        } else {
            showToast(R.string.unmount);
        }
    }

    final void ptzLeft() {
        controlPanel.setBackgroundResource(R.drawable.control_left);
        player.sendPtzCommand(status, PlayerCommand.PTZ_LEFT, "left");
    }

    final void ptzRight() {
        controlPanel.setBackgroundResource(R.drawable.control_right);
        player.sendPtzCommand(status, PlayerCommand.PTZ_RIGHT, "right");
    }

    /**
     * Stops the player, sends stop twice (once for status 1) and finishes; exitVideo, the Back key
     * and onDestroy all reach it.
     */
    private void releasePlayer() {

        Log.d(logTag, "the player is :  " + this.player);

        this.player.stopRunning();
        stopPtz(2);
        finish();
    }

    final void ptzZoomIn() {
        player.sendPtzCommand(status, PlayerCommand.PTZ_ZOOM_IN, "zoomin");
    }

    final void exitVideo() {
        releasePlayer();
        finish();
    }

    final void ptzZoomOut() {
        player.sendPtzCommand(status, PlayerCommand.PTZ_ZOOM_OUT, "zoomout");
    }

    /**
     * Status 1 builds a two-argument CallItem and passes true; status 0 adds factoryType and
     * passes false; any other status starts nothing. Both log in as admin with
     * AppConfig.videoPassword.
     */
    final void playVideo() {
        String host;
        // remote mode uses the configured server host instead of the device ip
        if (AppConfig.isRemote) {
            host = AppConfig.host;
        } else {
            host = this.ip;
        }
        Log.d("ControlPanel",
                "VideoActivity---playVideo--channel/port/ip = " + (int) this.factoryType + "/" + this.port + "/" + host);
        if (1 == status) {
            CallItem item = new CallItem(host, this.port);
            item.setUser("admin");
            item.setPassword(AppConfig.videoPassword);
            this.player.startPlayback(item, true);
        } else if (status == 0) {
            CallItem item = new CallItem(host, this.port, this.factoryType);
            item.setUser("admin");
            item.setPassword(AppConfig.videoPassword);
            this.player.startPlayback(item, false);
        }
    }

    /**
     * doBack, doCapture(View) and doFullScreen take a single View, the signature that
     * android:onClick handlers in a layout need.
     */
    public void doBack(View view) {
        exitVideo();
    }

    public void doCapture(View view) {
        doCapture();
    }

    public void doFullScreen(View view) {
        toggleFullScreen();
        showToast(R.string.screen_rotate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("ControlPanel", "VideoActivity---onCreate() callbacks---");

        this.player = PlaybackController.getInstance();

        setContentView(R.layout.video);

        this.controlPanel = (RelativeLayout) findViewById(R.id.control);

        this.upArrow = (ImageView) findViewById(R.id.up_arrow);

        this.downArrow = (ImageView) findViewById(R.id.down_arrow);

        this.leftArrow = (ImageView) findViewById(R.id.left_arrow);

        this.rightArrow = (ImageView) findViewById(R.id.right_arrow);

        this.zoomOutArrow = (ImageView) findViewById(R.id.zoom_out_arrow);

        this.zoomInButton = (ImageButton) findViewById(R.id.zoom_in);

        this.zoomOutButton = (ImageButton) findViewById(R.id.zoom_out);

        this.controlBar = (LinearLayout) findViewById(R.id.control_bar);

        VideoTouchListener touchListener = new VideoTouchListener(this);

        this.upArrow.setOnTouchListener(touchListener);
        this.downArrow.setOnTouchListener(touchListener);
        this.leftArrow.setOnTouchListener(touchListener);
        this.rightArrow.setOnTouchListener(touchListener);
        this.zoomOutArrow.setOnTouchListener(touchListener);
        this.zoomInButton.setOnTouchListener(touchListener);
        this.zoomOutButton.setOnTouchListener(touchListener);

        this.videoView = (VideoView) findViewById(R.id.video_player);
        this.videoView.setOnTouchListener(this);
        // The shared player gets this screen's view and messageHandler, the same handler doCapture
        // posts to.
        this.player.setVideoView(this.videoView);
        this.player.setHandler(messageHandler);
        this.videoView.setFitMode(VideoView.FULL_WIDTH);

        this.topBar = (LinearLayout) findViewById(R.id.top);
        this.videoContainer = (LinearLayout) findViewById(R.id.container);
        this.bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);

        Intent intent = getIntent();

        Bundle extras = intent.getExtras();
        // getExtras returns null when the intent carries no extras, so the reads below require
        // them.
        this.factoryType = extras.getByte("factoryType");
        int deviceId = extras.getInt("_id");
        byte[] electricCode = extras.getByteArray("electriccode");

        ContentResolver resolver = getContentResolver();

        // A null projection returns every column, so the blobs are read by positions 3 and 4 and
        // depend on the provider's column order; the row for this _id must exist.
        Cursor cursor = resolver.query(DeviceColumns.CONTENT_URI, null, "_id=" + deviceId, null,
            null);

        cursor.moveToFirst();

        byte[] uniqueId = new byte[4];
        byte[] tempId = cursor.getBlob(3);

        // The four address bytes are the first three of electriccode plus the first byte of column
        // 3, so electriccode needs at least three bytes and that blob at least one.
        System.arraycopy(electricCode, 0, uniqueId, 0, 3);
        uniqueId[3] = tempId[0];
        this.ip = StringUtil.bytesToIp(uniqueId);

        byte[] portByte = cursor.getBlob(4);
        byte[] temp = new byte[4];
        // Only the first two bytes of column 4 are copied into a zeroed four-byte array, so the
        // upper two bytes are zero when bytesToLeInt decodes it.
        System.arraycopy(portByte, 0, temp, 0, 2);
        this.port = ByteUtils.bytesToLeInt(temp);

        cursor.close();

        this.status = extras.getByte("status");

        if (1 == status) {

            this.controlBar.setVisibility(View.GONE);
        }

        this.videoView.setMode(status);

        this.swipeThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
            getResources().getDisplayMetrics());
        this.progressDialog = ProgressDialog.show(this, "", "正在加载", true, true);
        // A Handler created here uses the UI thread's looper, so VideoUpdateRunnable runs on that
        // thread 500 ms later.
        new Handler().postDelayed(new VideoUpdateRunnable(this), 500);
    }

    /**
     * releasePlayer runs here however the activity ends, so the player is stopped and stop is sent
     * on every destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        this.progressDialog.dismiss();
        this.releasePlayer();

        if (this.videoView != null) {
            videoView = null;
        }
    }

    /**
     * In full screen Back only restores the normal layout; otherwise it releases the player, which
     * finishes. Both branches return false without calling super.onKeyDown. Menu captures only in
     * full screen but is consumed in either layout.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {

            case KeyEvent.KEYCODE_BACK:

                if (DeviceState.fullScreen) {
                    toggleFullScreen();
                    return false;
                } else {
                    this.releasePlayer();
                    return false;
                }
            case KeyEvent.KEYCODE_MENU:
                if (DeviceState.fullScreen) {
                    this.doCapture();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returning true for every event keeps the view receiving the MOVE and UP events of a gesture
     * that began with DOWN.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // A press after a release records the start point; otherwise it replays the stored
            // deltas.
            if (touchReleased) {
                this.touchStartX = (int) event.getX();
                this.touchStartY = (int) event.getY();

                touchReleased = false;
            } else {
                handleSwipe(deltaX, deltaY);
            }
            break;
        // Each release resets the panel background and sends stop three times, or once for status
        // 1.
        case MotionEvent.ACTION_UP:
            touchReleased = true;
            controlPanel.setBackgroundResource(R.drawable.control_back);
            stopPtz(3);
            break;
        // Offsets are measured from the press point, not from the previous move. A finger held 100
        // px right of its start therefore sends ptzRight again on every move event.
        case MotionEvent.ACTION_MOVE:
            this.deltaX = (int) event.getX() - this.touchStartX;
            this.deltaY = (int) event.getY() - this.touchStartY;
            handleSwipe(deltaX, deltaY);
            break;
        }
        return true;
    }
}
