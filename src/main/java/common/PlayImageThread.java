package common;

/**
 * Calls bip.nextImage() once every interval milliseconds until stopRunning() is called.
 */
class PlayImageThread extends Thread {

	private BixImagePanel bip;

	private long interval;

	private boolean running = false;

	/**
	 *  Constructor for the PlayImage object
	 */
	public PlayImageThread(BixImagePanel bip, long interval) {
		this.bip = bip;
		this.interval = interval;

		this.setPriority(Thread.MAX_PRIORITY);
	}

	/**
	 *  Main processing method for the PlayImage object
	 */
	public void run() {
		running = true;

		while (running) {
			if (running) {
				bip.nextImage();

				try {
					Thread.sleep(interval);
				}
				catch (InterruptedException ex) {
					// An interrupt is only logged. The loop keeps running.
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 *  Sets the interval attribute of the PlayImage object
	 *
	 *@param  interval  The new interval value
	 */
	public void setInterval(long interval) {
		this.interval = interval;
	}

	/**
	 *  Stops the playback loop
	 */
	public void stopRunning() {
		// The loop notices this only after the current sleep ends.
		running = false;
	}
}
