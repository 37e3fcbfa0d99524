package common.swing;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class ImagePanel extends JPanel {

	private BufferedImage image;
	private boolean resize = false;

	/**
	 *  Sets the image attribute of the ImagePanel object
	 *
	 *@param  image  The new image value
	 */
	public void setImage(BufferedImage image) {
		this.image = image;
		revalidate();
		repaint();
	}

	/**
	 *  Removes the image
	 */
	public void clearImage() {
		setImage(null);
	}

	/**
	 *  Sets the resize attribute of the ImagePanel object
	 *
	 *@param  resize  true scales the image to the panel
	 */
	public void setResize(boolean resize) {
		this.resize = resize;
	}

	/**
	 *  Gets the preferredSize attribute of the ImagePanel object
	 *
	 *@return    The image size when it is not resized
	 */
	public Dimension getPreferredSize() {
		if (resize || image == null) {
			return super.getPreferredSize();
		}
		return new Dimension(image.getWidth(), image.getHeight());
	}

	/**
	 *  Paints the image
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (image == null) {
			return;
		}
		if (resize) {
			g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
		}
		else {
			g.drawImage(image, 0, 0, this);
		}
	}
}
