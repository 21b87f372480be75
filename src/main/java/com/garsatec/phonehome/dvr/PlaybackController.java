/*
 * Single shared player that takes a camera entry, opens it through either an RtspCamera or a
 * DvrClient, and decodes the H.264 frames they deliver into a bitmap for a VideoView.
 * startPlayback stops any earlier source, builds the new one, registers this object as its
 * listener and sends PLAYING. The source then calls back: onStarted creates the native decoder,
 * onVideoFrame and onAudioFrame copy each payload and pass it to decodeFrame, and onStopped
 * destroys the decoder. Errors, timeouts and a failed login all post a delayed retry message to
 * the Handler set by setHandler. The decoder, bitmap and pixel buffer are shared between
 * callbacks, and decodeFrame and initDecoder lock on the instance while using them.
 */
package com.garsatec.phonehome.dvr;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import com.android.h264decode.H264Decode;
import com.garsatec.phonehome.config.DeviceState;
import com.garsatec.phonehome.common.DebugLog;
import com.garsatec.phonehome.rtsp.RtspCamera;
import com.garsatec.phonehome.view.VideoView;

public final class PlaybackController implements DvrListener
{
  private static final String tag = "PlaybackController";
  /**
   * Created when the class loads; getInstance always returns this same object.
   */
  private static final PlaybackController instance = new PlaybackController();
  private H264Decode decoder;
  private DvrClient dvrClient;
  private RtspCamera rtspCamera;
  private VideoView videoView;
  private CommandHandler source;
  private Handler handler;
  /**
   * The bitmap and the pixel buffer are sized together, one int per pixel, and are only replaced
   * when the frame size is unknown or the bitmap was dropped.
   */
  private Bitmap frame;
  private int[] pixels;
  private static boolean active;
  public boolean ready = false;
  private PlaybackController()
  {

  }
  /**
   * Decodes one frame for this socket, copies the decoder's pixels into the bitmap and hands the
   * bitmap to the view. Returns false if the input or decoder is missing, the decoder returns -1,
   * bitmap creation fails or copying pixels fails, and true otherwise.
   */
  private synchronized boolean decodeFrame(int sockfd, byte[] frameData)
  {
	if(active && handler!=null)
	{
		active = true;
		handler.sendMessage(handler.obtainMessage(115));
	}
    // The decoder is null before onStarted and after onStopped, so a frame that arrives then stops
    // the source instead of being decoded.
    if (frameData == null || this.decoder == null) 
    {
      stopRunning();
      
      return false;
    }
    int size = frameData.length;
    Log.d(tag, "start to decode the frame");
    // A -1 here returns without stopping, so the next frame still gets a chance to decode.
    if(decoder.DecodeOneFrame(sockfd, frameData, size) == -1)
    {
    	return false;
    }
    int res = 0;
    
    boolean isRunning = true;
    try {
    	// the bitmap is (re)created when the frame size is unknown or no bitmap exists yet
    	if(DeviceState.videoHeight == -1 || DeviceState.videoWidth==-1 || frame==null){
    		// A -1 in either size forces a new bitmap.
    		DeviceState.videoWidth = decoder.GetWidth(sockfd);
    		DeviceState.videoHeight = decoder.GetHeight(sockfd);
    		int width = DeviceState.videoWidth;
    		int height = DeviceState.videoHeight;
    		if(frame != null)
    		{
    			// Recycling frees the old bitmap's pixel memory before a bitmap of the new size
    			// replaces it.
    			frame.recycle();
    			frame = null;
    		}
    		// createBitmap throws IllegalArgumentException for a zero or negative width or height;
    		// the catch below turns that into a false result.
    		frame = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
    		// For example, a 640 by 480 frame needs 307200 ints.
    		pixels = new int[width*height];
        }
	} catch (IllegalArgumentException e) {
		return false;
	}
    
    // The bitmap's own size is used as both the row stride and the copied region in setPixels.
    int w = frame.getWidth();
    int h = frame.getHeight();
	try {
		// An out-of-bounds error while filling pixels is treated like a -1 result from the
		// decoder.
		res = decoder.GetPixel(sockfd, pixels);
	} catch (ArrayIndexOutOfBoundsException e) {
		Log.d(tag, "ArrayIndexOutOfBoundsException");
		res = -1;
	}
	
    Log.d(tag, "decode the frame sucessful!");
    if (res == -1) {
    	stopRunning();
    	isRunning = false;
    } else {
      try {
    	  // stopRunning sets frame to null, so it is checked again before pixels are copied into
    	  // it.
    	  if(frame != null)
    	  {
    		  frame.setPixels(pixels, 0, w, 0, 0, w, h);
    	  }
      } catch (IllegalStateException e) {
    	  Log.d("ControlPanel", "the bitmap is not mutable"+e);
    	  stopRunning();
    	  return false;
      } catch (IllegalArgumentException e) {
    	  Log.d("ControlPanel", "x, y, width, height are outside of the bitmap's bounds."+e);
    	  stopRunning();
    	  return false;
      } catch (ArrayIndexOutOfBoundsException e) {
    	  Log.d("ControlPanel", "the pixels array is too small to receive the specified number of pixels"+e);
    	  stopRunning();
    	  return false;
      }
      
      DebugLog.logNewThread(tag, Thread.currentThread());
      if (videoView != null) {
    	  // The view receives the same bitmap object that later frames overwrite. postInvalidate
    	  // queues a redraw and may be called from a thread other than the UI thread.
    	  videoView.setSourceBitmap(frame);
    	  videoView.postInvalidate();
      }
    }
    
    return isRunning;
  }
  
  /**
   * Creates the decoder only once. If onStarted arrives again while a decoder exists, the old
   * decoder is kept.
   */
  private synchronized void initDecoder(int sockfd)
  {
	  
	  Log.d(tag, Thread.currentThread().getName());
	  Log.d(tag, "ready to init a Decoder---------");
	  if(decoder == null)
      {
    	decoder = new H264Decode();
    	decoder.Initialize(sockfd);
      }
      else
      {
    	  Log.d(tag, "the decoder is not null!@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
      }
	  Log.d(tag, "init a decoder sucessful!");
  }
  
  /**
   * Each call also sets the static active flag that decodeFrame reads.
   */
  public static PlaybackController getInstance() {
	active = true;
    return instance;
  }
  /**
   * Posts message 114 to the handler after 200 ms. Nothing happens if no handler has been set.
   */
  private void retryLater()
  {
    if (this.handler != null)
	this.handler.sendEmptyMessageDelayed(114, 200L);
  }
  @Override
public final void onError()
  {
	Log.d(tag, "OnConnectionFail() callback");
    retryLater();
  }

  /**
   * Target 0 sends the PlayerCommand to the DVR client, and target 1 sends the text command to the
   * RTSP camera. Any other target, or a missing client, is ignored.
   */
  public final void sendPtzCommand(byte target, PlayerCommand command, String rtspCommand)
  {
	Log.d(tag, "ctrlptz----------cmd = "+rtspCommand);
    if (target == 0)
    {
      if (this.dvrClient != null) 
    	  this.dvrClient.handleCommand(command);
    }
    else if ((1 == target) && 
      (this.rtspCamera != null))
    {
      this.rtspCamera.sendPtzCommand(rtspCommand);
      
    }
  }

  @Override
  public final void onStopped(int sockfd)
  {
	Log.d(tag, "OnStopDecode() callback");
    // Nulling the decoder lets a later onStarted create a fresh one, and makes decodeFrame stop
    // playback until that happens.
    if (this.decoder != null) {
      this.decoder.Destory(sockfd);
      this.decoder = null;
    }
  }
  
  @Override
  public final void onVideoFrame(int sockfd, byte[] data, int offset, 
    int length)
  {
	Log.d(tag, "OnReceivePFrame() callback");
    // Copies just the slice, so the decoder gets an array that starts at 0 and has exactly length
    // bytes.
    byte[] frame = new byte[length];
    System.arraycopy(data, offset, frame, 0, length);
    decodeFrame(sockfd, frame);
  }

  public final void setHandler(Handler handler)
  {
    this.handler = handler;
  }
  
  /**
   * With a null cameraInfo this only stops the earlier source, and leaves source null.
   */
  public final void startPlayback(CallItem cameraInfo, boolean useRtsp) 
  {
	  Log.d(tag, "start invoks");
	if(source != null)
	{
		source.handleCommand(PlayerCommand.STOP);
		Log.d(tag, "stop the camera!!!");
		source = null;
	}
    if (cameraInfo != null) {
      if (useRtsp) {
        this.rtspCamera = new RtspCamera(); 
        this.rtspCamera.setSource(cameraInfo);
        this.rtspCamera.setListener(this);
        this.rtspCamera.startPlayback();
        this.source = this.rtspCamera;
      } else {
        this.dvrClient = new DvrClient(cameraInfo.getChannel());
        this.dvrClient.setConnectionInfo(cameraInfo);
        this.dvrClient.setListener(this);
        this.source = this.dvrClient;
      }
      this.source.handleCommand(PlayerCommand.PLAYING);
    }
  }

  public final void setState(PlayerCommand stateName)
  {
    // Needs a source from startPlayback; before that, or after a null cameraInfo, source is null.
    this.source.handleCommand(stateName);
  }

  public final void setVideoView(VideoView view)
  {
    this.videoView = view;
  }

  @Override
  public final void onConnecting()
  {
    Log.d(tag, "OnConnecting() callback");
  }
  
  @Override
  public final void onData(byte[] data, int offset)
  {
    Log.d(tag, "OnLoginResponse() callback");
    LoginResult loginResponse = new LoginResult();
    byte[] resultBytes = new byte[]{ data[offset], data[offset + 1]};
    byte[] statusBytes = new byte[]{ data[offset + 2], data[offset + 3] };
    loginResponse.result = ByteUtils.bytesToShort(resultBytes);
    loginResponse.status = ByteUtils.bytesToShort(statusBytes);
    if (loginResponse.result != 1)
    {
      retryLater();
      return;
    }
  }

  @Override
  public final void onTimeout()
  {
	Log.d(tag, "OnConnectionTimeOut() callback");
	retryLater();
  }
  @Override
public final synchronized void onStarted(int sockfd)
  {
	  Log.d(tag, "OnStartDecode() callback");
	  initDecoder(sockfd);
  }
  
 
  @Override
  public final void onAudioFrame(int sockfd, byte[] data, int offset, int length)
  {
	  Log.d(tag, "OnReceiveIFrame() callback");
	  byte[] frame;
	  try{
		  frame = new byte[length];
		  Log.d(tag, "test   !!!!! the size is       " + length/1024+"kb");
	  }catch (OutOfMemoryError e) {
		  Log.d(tag, "out of memory!!!!! the size is       " + length/1024+"kb");
		  return;
	  }
	 
	  try{
		  System.arraycopy(data, offset, frame, 0, frame.length);
	 }
	 catch(ArrayIndexOutOfBoundsException aie){
		  Log.d(tag, aie.getStackTrace().toString());
	  }
   decodeFrame(sockfd, frame);
  }

  

  /**
   * Stops the DVR client and marks the RTSP camera as not playing. Dropping the bitmap makes the
   * next decodeFrame build a new one.
   */
  public final void stopRunning()
  {
    if (this.dvrClient != null)
      this.dvrClient.handleCommand(PlayerCommand.STOP);
    if (this.rtspCamera != null) {
      this.rtspCamera.setPlaying(false);
    }
    frame = null;
    Log.d(tag, System.currentTimeMillis()+"---stopRunning----");
  }
}
