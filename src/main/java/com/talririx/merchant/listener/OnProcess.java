/*
 * Receives a parsed reply and the list position it was requested for.
 */
package com.talririx.merchant.listener;

public interface OnProcess {
	public void onProcess(Object obj, int position);
}
