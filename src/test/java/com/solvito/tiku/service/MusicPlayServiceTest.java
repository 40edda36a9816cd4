/*
 * Drives MusicPlayService only through broadcasts whose actions start with ACTION. It watches the
 * service through the broadcasts it sends back and through a ShadowMediaPlayer. Every source
 * reports 10000 ms, and a create listener captures each MediaPlayer the service makes. The
 * progress thread, read by reflection from workThread, reports in real time, so some tests poll
 * with sleeps while others move the player's clock by idling the main looper.
 */
package com.solvito.tiku.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayServiceTest {
	private static final String ACTION = "com.solvito.tiku.action.";
	private Application app;
	private ServiceController<MusicPlayService> service;
	private MediaPlayer player;
	private ShadowMediaPlayer shadowPlayer;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Every source is 10 s long and prepares with no delay, unless a test replaces this
		// provider.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		// Keeps the most recently created player and its shadow for the assertions.
		ShadowMediaPlayer.setCreateListener((created, shadow) -> {
			player = created;
			shadowPlayer = shadow;
		});
		service = Robolectric.buildService(MusicPlayService.class).create();
	}

	/**
	 * Waits for the progress thread to reach the state. It misses a wake-up sent before it waits, as a
	 * service created long before its first PLAY would not, so tests first wait for WAITING.
	 */
	private Thread progressThreadIn(Thread.State state) throws Exception {
		Field worker = MusicPlayService.class.getDeclaredField("workThread");
		worker.setAccessible(true);
		Thread thread = (Thread) worker.get(service.get());
		while (thread.getState() != state) {
			Thread.sleep(10);
		}
		return thread;
	}

	private int progress() {
		Intent progress = lastBroadcast("PLAY_UPDATE_PROGRESS");
		// Returns -1 while no progress broadcast has been sent.
		return progress == null ? -1 : progress.getIntExtra("currentProgress", -1);
	}

	@After
	public void tearDown() {
		// A service that already stopped itself is left alone; any other is stopped and destroyed
		// so its thread and player end.
		if (!shadowOf(service.get()).isStoppedBySelf()) {
			send(new Intent(ACTION + "PLAY_STOP_SERVICE"));
			service.destroy();
		}
	}

	private void send(Intent intent) {
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void play(String path) {
		send(new Intent(ACTION + "PLAY").putExtra("newmediapath", path));
	}

	private Intent lastBroadcast(String action) {
		Intent last = null;
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			// Walks every broadcast in order and keeps the last match, so the newest one with that
			// action wins.
			if (sent.getAction().equals(ACTION + action)) {
				last = sent;
			}
		}
		return last;
	}

	@Test
	public void playsPausesResumesReportsProgressAndEnds() throws Exception {
		// Waiting for WAITING first makes sure the PLAY wake-up is not missed.
		progressThreadIn(Thread.State.WAITING);
		play("/sdcard/exam/listening.mp3");
		assertTrue(player.isPlaying());
		// Moves the player clock forward 1.5 s; the loop then gives the progress thread up to 5 s
		// of real time to report 1500.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// The progress thread reports about once a second of real time.
		for (int i = 0; i < 50 && progress() < 1500; i++) {
			Thread.sleep(100);
		}
		assertEquals(1500, progress());

		send(new Intent(ACTION + "PAUSE"));
		assertEquals(State.PAUSED, shadowPlayer.getState());
		// newmedia false resumes the paused player instead of loading a source.
		send(new Intent(ACTION + "PLAY").putExtra("newmedia", false));
		assertTrue(player.isPlaying());

		// Ten seconds carry playback past the 10000 ms end, and the service then reports play
		// state 4.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(4, lastBroadcast("PLAY_STATE").getIntExtra("playState", -1));

		send(new Intent(ACTION + "PLAY_STOP_SERVICE"));
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		service.destroy();
		assertEquals(State.END, shadowPlayer.getState());
		// After destroy the player stays ended, even when another PLAY arrives.
		send(new Intent(ACTION + "PLAY").putExtra("newmediapath", "/sdcard/exam/other.mp3"));
		assertEquals(State.END, shadowPlayer.getState());
	}

	@Test
	public void progressThreadEndsWhenDestroyedDuringItsSleep() throws Exception {
		progressThreadIn(Thread.State.WAITING);
		play("/sdcard/exam/listening.mp3");
		// TIMED_WAITING means the progress thread is sleeping between reports; destroying the
		// service now must still end it within 3 s.
		Thread thread = progressThreadIn(Thread.State.TIMED_WAITING);
		send(new Intent(ACTION + "PLAY_STOP_SERVICE"));
		service.destroy();
		thread.join(3000);
		assertFalse(thread.isAlive());
	}

	@Test
	public void httpSourceStartsWhenPreparedAndReportsItsDuration() {
		play("http://media.example/listening.mp3");
		Intent state = lastBroadcast("PLAY_STATE");
		assertTrue(player.isPlaying());
		// An http source starts once it is prepared, and its PLAY_STATE carries state 1 and the
		// 10000 ms duration.
		assertEquals(1, state.getIntExtra("playState", -1));
		assertEquals(10000, state.getIntExtra("playduration", -1));

		// A secure source is a network source too: it is prepared without blocking the caller.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 500));
		play("https://media.example/listening.mp3");
		assertEquals(State.PREPARING, shadowPlayer.getState());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(player.isPlaying());
	}

	@Test
	public void analysisModeStartsAtItsOffsetWithoutDuration() {
		send(new Intent(ACTION + "PLAY").putExtra("newmediapath", "http://media.example/a.mp3")
				.putExtra("fromanaly", true).putExtra("playduration", 8000)
				.putExtra("playstartmills", 3000));
		assertTrue(player.isPlaying());
		assertTrue(player.getCurrentPosition() >= 3000);
		assertFalse(lastBroadcast("PLAY_STATE").hasExtra("playduration"));
	}

	@Test
	public void seekStaysInsideTheBufferedPartAndResumes() throws Exception {
		play("http://media.example/listening.mp3");
		Field listener = MediaPlayer.class.getDeclaredField("mOnBufferingUpdateListener");
		listener.setAccessible(true);
		((MediaPlayer.OnBufferingUpdateListener) listener.get(player)).onBufferingUpdate(player, 50);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(50, lastBroadcast("CURRENT_MUSIC_CHANGED").getIntExtra("secondaryProgress", -1));

		send(new Intent(ACTION + "SEEKTO").putExtra("currentProgress", 6000));
		// 6000 of 10000 ms lies past the buffered 50 percent, which is 5000 ms, so the seek lands
		// short of 6000.
		assertTrue(player.getCurrentPosition() < 6000);

		send(new Intent(ACTION + "PAUSE"));
		// 4000 lies inside the buffered part, so the seek lands exactly there, and seeking a
		// paused player also resumes it.
		send(new Intent(ACTION + "SEEKTO").putExtra("currentProgress", 4000));
		assertEquals(4000, player.getCurrentPosition());
		assertTrue(player.isPlaying());
	}
}
