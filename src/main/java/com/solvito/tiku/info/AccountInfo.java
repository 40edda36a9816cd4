/*
 * Holds an account's user id, subject id, name and password.
 */
package com.solvito.tiku.info;

public class AccountInfo {
	public int userId;
	public int subjectId;
	public String userName;
	public String password;
}
