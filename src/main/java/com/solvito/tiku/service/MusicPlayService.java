/*
 * Runs a MediaPlayer inside a started service that is controlled entirely through broadcasts:
 * InnerReceiver turns PLAY, PAUSE, STOP, SEEKTO and PLAY_STOP_SERVICE intents into calls to play,
 * pause, stop, seekTo and stopSelf. Player listeners report back with broadcasts: playState 1 when
 * prepared, 4 on completion, and the buffered percentage. A worker thread broadcasts the current
 * position once a second while playing and otherwise waits on its own monitor, so each path that
 * starts playback notifies it. The path, duration, buffering and pause fields are shared by the
 * receiver, the listeners and the worker thread.
 */
package com.solvito.tiku.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

public class MusicPlayService  extends Service{
	/**
	 * 音乐服务
	 */
	
	private MediaPlayer player;
	private int currentPrecent = 0;//当前播放媒体的缓冲百分比 
	private String currentPath = "";
    private int totalDuration = 0;  //当前音频总时长
    private Thread workThread;
    private boolean isPause;    //播放是否暂停
    private boolean needUpdate; //是否需要更新进度条
    private boolean isLooper;   //是否循环更新
    private boolean isFromAnaly = false;
    private int startMills = 0;
    private InnerReceiver receiver;
	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service cannot be bound and is driven only by broadcasts.
		return null;
	}
	/**
	 * With newmedia false and a pause in effect, playback resumes where it stopped. Any other call
	 * reloads currentPath from the start, which is also how playback restarts after stop(). An
	 * empty path returns from the whole method right after the reset, so isPause keeps its value
	 * and the worker is not notified.
	 */
	public void play(boolean newmedia)
	{
		if(isPause && !newmedia)
        {
			player.start();
        }
        else
        {
        	 try {
				 player.reset();
				 if(currentPath.equals(""))
				 {
					 return;
				 }
				 currentPrecent = 0; 
				 player.setDataSource(currentPath);
    	         // 设置音频流类型
    	         player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    	         // Any path containing "http" is prepared asynchronously and started in
    	         // onPrepared. Other paths are prepared and started on the calling thread.
    	         if(currentPath.contains("http"))
    	         {
    	        	 player.prepareAsync();
    	         }
    	         else
    	         {    	        	
    	        	 player.prepare();
    	        	 player.start();
    	         }
			} catch (Exception e) {
				e.printStackTrace();
				// Reported as the error listener's path reports it: playState 4, playback has ended.
				Intent intent = new Intent("com.solvito.tiku.action.PLAY_STATE");
				intent.putExtra("playState", 4);
				MusicPlayService.this.sendBroadcast(intent);
			}
        }
		isPause = false;
		synchronized(workThread)
		{
			try {
                workThread.notify();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public void pause()
    {
        // isPause is set only when something was playing. A pause that arrives before an
        // asynchronous prepare completes is therefore ignored, and the later start still happens.
        if(player.isPlaying())
        {
        	player.pause();
        	isPause = true;
        }
    }
	public void stop()
    {
		player.stop();
    	isPause = false;
    }
	
	public void seekTo(int msec)
    {
		// A seek is allowed only inside the buffered part. With totalDuration 200000 ms and 50
		// percent buffered, buffered is 100000, so a seek to 120000 is ignored. For analysis
		// playback the length is totalDuration plus startMills, e.g. 60000 + 30000 = 90000. Local
		// files count as fully buffered, which leaves only the check that the seek falls between 0
		// and the length.
		int buffered = totalDuration*currentPrecent/100;
		int duration = totalDuration;
		if(isFromAnaly)
		{
			buffered = (totalDuration+startMills)*currentPrecent/100;
			duration = totalDuration+startMills;
		} 
		if(!currentPath.contains("http"))
		{
			buffered = duration;
		}
		if(msec<0 || msec>=duration || msec>=buffered) 
			return;
		player.seekTo(msec);
		// Seeking while paused also resumes playback and wakes the worker.
		if(isPause)
		{
			player.start();
			isPause = false;
			synchronized(workThread)
			{
				try {
	                workThread.notify();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
    }
	@Override
	public void onCreate() {
		super.onCreate();
		
		isPause = false;
		this.player = new MediaPlayer();
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				//播放完成时发送广播
		    	Intent intent = new Intent("com.solvito.tiku.action.PLAY_STATE");
		    	intent.putExtra("playState", 4);
				MusicPlayService.this.sendBroadcast(intent); 
			}
		});
		
		player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				switch (what) {
				case MediaPlayer.MEDIA_ERROR_UNKNOWN:
					System.out.println("MEDIA_ERROR_UNKNOWN");
					break;

				case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
					System.out.println("MEDIA_ERROR_SERVER_DIED"+extra);
					break;
				}
				// Returning false makes MediaPlayer call the completion listener, so errors also
				// produce a playState 4 broadcast.
				return false;
			}
		});
		
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				System.out.println("开始1："+isFromAnaly+":"+startMills);
				
				// For analysis playback, totalDuration keeps the value from the PLAY intent and
				// playduration is left out of the broadcast. Otherwise the real duration is read
				// here and sent.
				if(isFromAnaly)
				{
					player.seekTo(startMills);
				}else{
					totalDuration = player.getDuration();
				}
				player.start();
				synchronized(workThread)
				{
					try {
		                workThread.notify();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				//播放状态广播
		    	Intent intent = new Intent("com.solvito.tiku.action.PLAY_STATE");
		    	intent.putExtra("playState", 1);
		    	if(!isFromAnaly)
		    	{
		    		intent.putExtra("playduration", totalDuration);
		    	}		    	 
				MusicPlayService.this.sendBroadcast(intent); 
				
			}
		});
		
		player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() 
        {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) 
            {
            	currentPrecent = percent;
            	System.out.println("MusicPlayerBuffer="+percent);
            	Intent intent = new Intent("com.solvito.tiku.action.CURRENT_MUSIC_CHANGED");
            	intent.putExtra("secondaryProgress",percent);  	
            	MusicPlayService.this.sendBroadcast(intent); 
            	
            }
        });
		
		this.needUpdate = true; //初始为更新进度
		isLooper = true;
		this.workThread = new Thread()
		{
			@Override
			public void run()
			{
				// While playing, the thread sends the position once a second. When playback stops
				// or needUpdate is cleared, it blocks on its own monitor until play(), seekTo(),
				// onPrepared() or onDestroy() calls notify. A notify sent while the thread is
				// still inside the one-second sleep is not kept, so the thread can then wait until
				// the next one; once onDestroy has cleared isLooper it ends without waiting.
				while(isLooper)
				{
					if(needUpdate)
					{
						while(needUpdate && player.isPlaying())
						{							
							Intent intent = new Intent("com.solvito.tiku.action.PLAY_UPDATE_PROGRESS");
							intent.putExtra("currentProgress", player.getCurrentPosition());
							MusicPlayService.this.sendBroadcast(intent); 
							System.out.println("MusicPlay:发送progress");
							try {
	                            Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
					synchronized(this)
					{
						try {
							System.out.println("MusicPlay:Wait前");
	                        if (isLooper)
	                        	this.wait();
	                        System.out.println("MusicPlay:Wait后");
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		};
		workThread.start();//启动子线程
		receiver = new InnerReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.solvito.tiku.action.PAUSE");
		filter.addAction("com.solvito.tiku.action.STOP");
		filter.addAction("com.solvito.tiku.action.PLAY");
		filter.addAction("com.solvito.tiku.action.SEEKTO");
		filter.addAction("com.solvito.tiku.action.PLAY_STOP_SERVICE");
		filter.addAction("com.solvito.tiku.action.ACTIVITY_STARTED");
		filter.addAction("com.solvito.tiku.action.ACTIVITY_STOP");
		
		// From API 33 the receiver is registered as not exported, so broadcasts from other apps
		// are not delivered to it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			MusicPlayService.this.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		}
		else
		{
			MusicPlayService.this.registerReceiver(receiver, filter);
		}
		
	}
	
	private class InnerReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			if("com.solvito.tiku.action.PLAY".equals(action))
			{
				// newmedia defaults to true, so a PLAY intent without it loads the path from
				// newmediapath. The fromanaly flag is read only for new media, and the duration
				// and start offset only when that flag is set; otherwise the previous values stay.
				boolean newMedia = intent.getBooleanExtra("newmedia", true);
				if(newMedia)
				{
					 player.reset();
				}
				
				if(newMedia)
				{
					currentPath = intent.getStringExtra("newmediapath");
					isFromAnaly = intent.getBooleanExtra("fromanaly", false);
					if(isFromAnaly)
					{
						currentPath = intent.getStringExtra("newmediapath");
						totalDuration = intent.getIntExtra("playduration", 0);
						startMills = intent.getIntExtra("playstartmills", 0);
						System.out.println("开始:"+currentPath+":"+totalDuration+":"+startMills);
						
					}
					
				}
				
				play(newMedia);
			}
			else if("com.solvito.tiku.action.PAUSE".equals(action))
			{
				pause();
			}
			else if ("com.solvito.tiku.action.STOP".equals(action))
			{
				stop();
			}
			else if ("com.solvito.tiku.action.SEEKTO".equals(action))
			{
				int currentProgress = intent.getIntExtra("currentProgress", 0);
				System.out.println("MusicP3");
				seekTo(currentProgress);
			}
			else if("com.solvito.tiku.action.PLAY_STOP_SERVICE".equals(action))
			{
				// Clearing needUpdate stops the position loop. stopSelf leads to onDestroy, which
				// ends the worker.
				needUpdate = false;
				stopSelf();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The flags are cleared before notify, so the woken worker sees isLooper false and leaves
		// its loop instead of waiting again.
		isLooper = false;
		needUpdate = false;
		isPause = false;
		synchronized(workThread)
		{
			try {
                workThread.notify();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		player.release();
		MusicPlayService.this.unregisterReceiver(receiver);
		System.out.println("Music:销毁线程");
	}
	
}
