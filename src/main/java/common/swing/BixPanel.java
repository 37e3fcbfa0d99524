package common.swing;

import common.bixpp.Bixpp;

import javax.swing.JPanel;

public abstract class BixPanel extends JPanel {

	protected Bixpp bixpp;

	/**
	 *  Sets the bixpp attribute of the BixPanel object
	 *
	 *@param  bixpp  The new bixpp value
	 */
	public void setBixpp(Bixpp bixpp) {
		this.bixpp = bixpp;
	}

	/**
	 *  Shows the current BIX-pp data in the panel
	 */
	public abstract void parse();
}
