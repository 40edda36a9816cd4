package com.solvito.tiku.info;

/**
 * An alarm time. Alarms are the same when their hour, minute and on/off flag are: AlarmReceiver
 * looks one up with a probe that carries the current seconds and reads the found alarm's state.
 */
public class TimerAlarm {
	public int Hour;
	public int Minute;
	/**
	 * Not part of equals or hashCode, so alarms that differ only in seconds match.
	 */
	public int Seconds;
	/** Whether the alarm is on. */
	public boolean isAlarm;
	/** true rings with sound, false vibrates. */
	public boolean state;

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof TimerAlarm)) {
			return false;
		}
		TimerAlarm other = (TimerAlarm) o;
		return Hour == other.Hour && Minute == other.Minute && isAlarm == other.isAlarm;
	}

	@Override
	public int hashCode() {
		// Unique for hours 0–23 and minutes 0–59. For example, 7:05 switched on gives (7 * 60 + 5)
		// * 2 + 1 = 851.
		return (Hour * 60 + Minute) * 2 + (isAlarm ? 1 : 0);
	}
}
