/*
 * Builds one shared Bixpp model, a parser that fills it, and four tabbed panels that all read it,
 * then shows them in a window. A document is loaded either from the first command-line argument
 * before the window appears or through File > Open. In both paths the parser runs first, and then
 * every panel's parse method rebuilds its view from the refilled model.
 */
import common.BixEnvironPanel;
import common.BixEventPanel;
import common.BixImagePanel;
import common.BixInformationPanel;
import common.bixpp.Bixpp;
import common.bixpp.BixppParser;
import common.swing.BixPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;

public class BixTest {

	/**
	 * Tab titles, matched by position to the panels array built in main.
	 */
	private final static String[] titles = {
		"Information", "Environment", "Event", "Image"
	};

	/**
	 *  Opens the BIX-pp window, and the document given as the first argument
	 */
	public static void main(String[] args) {
		Bixpp bixpp = new Bixpp();
		final BixppParser parser = new BixppParser(bixpp);
		final BixPanel[] panels = {
			new BixInformationPanel(), new BixEnvironPanel(),
			new BixEventPanel(), new BixImagePanel()
		};

		final JFrame frame = new JFrame("BIX-pp");
		JTabbedPane tabbedPane = new JTabbedPane();
		for (int i = 0; i < panels.length; i++) {
			panels[i].setBixpp(bixpp);
			tabbedPane.add(titles[i], panels[i]);
		}
		frame.getContentPane().add(tabbedPane);

		JMenuItem openItem = new JMenuItem("Open...");
		openItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser chooser = new JFileChooser();
				if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
					// The panels read the shared model, so the file must be parsed before they are
					// refreshed.
					parser.parse(chooser.getSelectedFile());
					parse(panels);
				}
			}
		});
		JMenu menu = new JMenu("File");
		menu.add(openItem);
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menu);
		frame.setJMenuBar(menuBar);

		// The argument is turned into a URI, while the menu path passes the chosen File itself.
		if (args.length > 0) {
			parser.parse(new File(args[0]).toURI());
			parse(panels);
		}
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 *  Shows the parsed document in every panel
	 */
	private static void parse(BixPanel[] panels) {
		for (int i = 0; i < panels.length; i++) {
			panels[i].parse();
		}
	}
}
