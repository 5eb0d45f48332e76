/*
 * Small stand-in for the xUtils library (com.lidroid.xutils), which no registry serves.
 * Thrown by DbUtils when a database call fails.
 */
package com.lidroid.xutils.exception;

public class DbException extends Exception {

	public DbException(Throwable cause) {
		super(cause);
	}
}
