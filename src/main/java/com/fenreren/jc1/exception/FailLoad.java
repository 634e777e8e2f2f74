package com.fenreren.jc1.exception;

/**
 * A saved text that can't be read back.
 */
public class FailLoad extends Exception {

	private static final long serialVersionUID = 1L;

}
