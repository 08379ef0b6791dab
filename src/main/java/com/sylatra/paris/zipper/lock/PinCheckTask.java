package com.sylatra.paris.zipper.lock;

import android.os.AsyncTask;

/**
 * Force a pause when the user enters a wrong pin. This is a simple AsyncTask
 * running in the background which waits a little and then clears the pin
 * view and accepts input again.
 */
class PinCheckTask extends AsyncTask<String, Void, String> {
	private final LockScreenView lockView;

	PinCheckTask(final LockScreenView ls) {
		lockView = ls;
	}

	@Override
	protected String doInBackground(final String... params) {
		return waitAndFinish(params);
	}

	@Override
	protected void onPostExecute(final String result) {
		resetPinView(result);
	}

	@Override
	protected void onProgressUpdate(final Void... values) {
		updateProgress(values);
	}

	@Override
	protected void onPreExecute() {
	}

	/**
	 * Two sleeps of 100 ms give a pause of about 200 ms; an interrupt is only printed and the wait
	 * goes on.
	 */
	protected String waitAndFinish(String... strings) {
		for (int i = 0; i < 2; i++) {
			try {
				Thread.sleep(1000 / 10);
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			}
		}
		return "Executed";
	}

	protected void updateProgress(final Void... values) {

	}

	/**
	 * Runs on the main thread after the pause, so it may touch the views; locked is cleared last,
	 * once the boxes are reset.
	 */
	protected void resetPinView(final String result) {
		lockView.enteredPin = "";
		lockView.pinBox0.setBackgroundResource(R.drawable.openpass);
		lockView.pinBox1.setBackgroundResource(R.drawable.openpass);
		lockView.pinBox2.setBackgroundResource(R.drawable.openpass);
		lockView.pinBox3.setBackgroundResource(R.drawable.openpass);
		lockView.locked = false;
	}
}
