/*
 * Shows a sequence of images taken from the inherited bixpp records, one image item at a time,
 * with playback controls and a panel of file and date details. parse fills the list with the
 * record items whose kind is ImageItem and selects the first one. The list's selection listener
 * then collects, from every record, the day count and URI of each item with the chosen index into
 * imageUris. The slider, the rewind, back and next buttons and nextImage all set imageCnt and call
 * changeImage, which loads that entry, moves the slider and fills the detail fields. Playback uses
 * a PlayImageThread built with the spinner's interval; selecting another item, rewinding or
 * pressing stop calls stopRunning on it.
 */
package common;

import common.bixpp.Record;
import common.bixpp.RecordItem;
import common.swing.BixPanel;
import common.swing.ImagePanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class BixImagePanel extends BixPanel {


  /**
   * Position of the shown entry in imageUris; each path sets it within 0 to size-1 before
   * changeImage reads it.
   */
  private int imageCnt;
  private int cnt;

  private JSplitPane splitPane;

  private JList list;
  /**
   * Record items of kind ImageItem, filled by parse; the list's selected index points into this
   * vector.
   */
  private Vector imageNames;
  private JScrollPane scroll1;

  /**
   * Holds ImageData entries (day count and URI) for the selected item, in record order, rather
   * than bare URIs.
   */
  private Vector imageUris;
  private File[] files;

  private File file;

  private JSlider slider;

  private JButton nextButton;
  private JButton backButton;
  private JButton rewindButton;
  private JButton playButton;
  private JButton stopButton;

  private JSpinner spinner;
  /**
   * Interval given to each new PlayImageThread; it starts at 200 and follows the spinner.
   */
  private int interval;

  /**
   * Created here so the stopRunning calls in the listeners have an object before play is ever
   * pressed; playImage replaces it.
   */
  private PlayImageThread thread;

  private JTextField fileNameField;
  private JLabel dayLabel;
  private JLabel dateLabel;

  private BufferedImage bufferedImage;

  private ImagePanel imagePanel;

  private boolean playFlag = false;

  /**
   * Reused by changeImage to add an entry's day count to bixpp's start date.
   */
  private GregorianCalendar calendar;

  public BixImagePanel() {
    GridBagLayout layout = new GridBagLayout();
    setLayout(layout);

    interval = 200;
    thread = new PlayImageThread(this, 500);

    imagePanel = new ImagePanel();
    JScrollPane scroll2 = new JScrollPane(imagePanel);

    scroll2.setPreferredSize(new Dimension(643, 483));
	  scroll2.setMinimumSize(new Dimension(320,240));

    imageUris = new Vector();
    imageNames = new Vector();
    list = new JList(imageNames);
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    list.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e){
        thread.stopRunning();
        // The previous entries are dropped; with no selection or an empty list, imageUris stays
        // empty and changeImage returns without touching the view.
        imageUris.clear();
        if (imageNames.size() > 0
            && list.getSelectedIndex() >= 0) {
          // The selected RecordItem's index is matched against every item of every record; for
          // example, if three records each hold an item with that index, three entries are
          // collected, each with its own record's days.
          int index = ((RecordItem)imageNames.get(list.getSelectedIndex())).getIndex();
          for (int i = 0; i < bixpp.getRecordSize(); ++i) {
            Record record = bixpp.getRecord(i);
            for (int j = 0; j < bixpp.getRecord(i).size(); ++j) {
              if (index == bixpp.getRecord(i).getItem(j).getIndex()){
                imageUris.add(
                  new ImageData(record.getDays(), record.getItem(j).getUri()));
              }
            }
          }
        }
        // Starts from the first entry; the slider range becomes 0 to size-1, so three entries give
        // 0 to 2.
        imageCnt = 0;
        slider.setMinimum(0);
        slider.setMaximum(imageUris.size()-1);
        slider.setValue(imageCnt);
        changeImage();
      }
    });
    scroll1 = new JScrollPane(list);

    scroll1.setPreferredSize(new Dimension(200, -1));
	scroll1.setMinimumSize(new Dimension(100, 100));
    add(scroll1);

    splitPane = new JSplitPane();
    splitPane.setLeftComponent(scroll2);
    splitPane.setRightComponent(scroll1);
    splitPane.setOneTouchExpandable(true);
    // A resize weight of 1 gives all extra width to the left side, the image, and leaves the list
    // at its own size.
    splitPane.setResizeWeight(1.);

    GridBagConstraints gbC = new GridBagConstraints();
    gbC.fill = GridBagConstraints.BOTH;
    gbC.gridheight = GridBagConstraints.REMAINDER;
    gbC.anchor = GridBagConstraints.NORTHWEST;
    gbC.gridwidth = GridBagConstraints.REMAINDER;
    gbC.gridheight = 1;
    // Only the split pane has nonzero weights, so it takes all spare space and the rows below keep
    // their preferred heights.
    gbC.weightx = 1.;
    gbC.weighty = 1.;
    gbC.insets = new Insets(10, 10, 10, 10);
    layout.setConstraints(splitPane, gbC);
    add(splitPane);

    slider = new JSlider(JSlider.HORIZONTAL, 0, 0, 0);
	slider.setSize(500, 50);
    slider.setLocation(10, 420);
    slider.setPaintTicks(true);
    slider.setSnapToTicks(true);
    slider.setMinorTickSpacing(1);
    slider.setMajorTickSpacing(10);
    // Keyboard moves are read here on release because the change listener below ignores changes
    // that are not part of a drag.
    slider.addKeyListener(new KeyListener() {
      public void keyReleased(KeyEvent e) {
        imageCnt = slider.getValue();
        if (imageUris.size() != 0) {
          changeImage();
        }
      }

      public void keyPressed(KeyEvent e) {
      }

      public void keyTyped(KeyEvent e) {
      }
    });
    slider.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        // Only drags are handled; the slider.setValue call in changeImage is not adjusting, so it
        // does not call changeImage again.
        if (slider.getValueIsAdjusting()) {
          imageCnt = slider.getValue();
          if (imageUris.size() != 0) {
            changeImage();
          }
        }
      }

    });

    JToolBar toolBar = new JToolBar();
    toolBar.setLayout(new GridBagLayout());
    gbC = new GridBagConstraints();
    gbC.insets = new Insets(4, 4, 4, 4);
    gbC.fill = GridBagConstraints.HORIZONTAL;
    gbC.weightx = 1.;
    ( (GridBagLayout) toolBar.getLayout()).setConstraints(slider, gbC);
    toolBar.add(slider);
    toolBar.setFloatable(false);
    toolBar.setBorder(BorderFactory.createEtchedBorder());
    gbC = new GridBagConstraints();
    gbC.fill = GridBagConstraints.HORIZONTAL;
    gbC.gridy = 1;
    gbC.insets = new Insets(0, 10, 10, 10);
    layout.setConstraints(toolBar, gbC);
    add(toolBar);

    rewindButton = new JButton(
      new ImageIcon(BixImagePanel.class.getResource("images/rewind.png")));
    rewindButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Jumps back to the first entry and also stops playback.
        imageCnt = 0;
        thread.stopRunning();
        changeImage();
      }
    });
    rewindButton.setToolTipText("\u505c\u6b62");

    backButton = new JButton(
      new ImageIcon(BixImagePanel.class.getResource("images/back.png")));
    backButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // At the first entry this does nothing.
        if (imageCnt > 0) {
          --imageCnt;
          changeImage();
        }
      }
    });
    backButton.setToolTipText("\u524d\u306e\u753b\u50cf");

    nextButton = new JButton(
      new ImageIcon(BixImagePanel.class.getResource("images/next.png")));
    nextButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // With an empty imageUris the bound is -1, so the index never moves.
        if (imageCnt < imageUris.size() - 1) {
          ++imageCnt;
          changeImage();
        }
      }
    });
    nextButton.setToolTipText("\u6b21\u306e\u753b\u50cf");

    playButton = new JButton(
      new ImageIcon(BixImagePanel.class.getResource("images/play.png")));
    playButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        playImage();
      }
    });
    playButton.setToolTipText("\u9023\u7d9a\u518d\u751f");

    stopButton = new JButton(
      new ImageIcon(BixImagePanel.class.getResource("images/stop.png")));
    stopButton.setSize(80, 30);
    stopButton.setLocation(380, 470);
    stopButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        thread.stopRunning();
      }
    });
    stopButton.setToolTipText("\u4e00\u6642\u505c\u6b62");

    // Steps of 10 between 10 and 1000, starting at the current interval of 200.
    spinner = new JSpinner(new SpinnerNumberModel(interval, 10, 1000, 10));
    spinner.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        // The new value goes to the current thread as well, so it takes effect during playback.
        interval = ( (Integer) spinner.getValue()).intValue();
        thread.setInterval(interval);
      }

    });

    toolBar = new JToolBar();
    toolBar.setBorder(BorderFactory.createEtchedBorder());
    toolBar.setFloatable(false);
    toolBar.setRollover(true);
    GridBagLayout toolLayout = new GridBagLayout();
    toolBar.setLayout(toolLayout);
    gbC = new GridBagConstraints();
    gbC.insets = new Insets(2, 2, 2, 2);
    gbC.anchor = GridBagConstraints.WEST;
    toolLayout.setConstraints(playButton, gbC);
    toolLayout.setConstraints(stopButton, gbC);
    toolLayout.setConstraints(rewindButton, gbC);
    toolLayout.setConstraints(backButton, gbC);
    toolLayout.setConstraints(nextButton, gbC);
    toolLayout.setConstraints(spinner, gbC);
    toolBar.add(playButton);
    toolBar.add(stopButton);
    toolBar.add(rewindButton);
    toolBar.add(backButton);
    toolBar.add(nextButton);
    toolBar.add(spinner);

    gbC = new GridBagConstraints();
    gbC.gridy = 2;
    gbC.anchor = GridBagConstraints.WEST;
    gbC.insets = new Insets(0, 10, 0, 10);
    layout.setConstraints(toolBar, gbC);
    add(toolBar);

    JPanel panel = new JPanel();
    panel.setBorder(
      BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
      "\u753b\u50cf\u30c7\u30fc\u30bf"));
    GridBagLayout panelLayout = new GridBagLayout();
    panel.setLayout(panelLayout);

    fileNameField = new JTextField();
    fileNameField.setBorder(null);
    fileNameField.setEditable(false);
    dayLabel = new JLabel();

    dateLabel = new JLabel();

    JLabel label = new JLabel("File Name");
    JLabel label2 = new JLabel("\u751f\u7523\u7d4c\u904e\u65e5\u6570");
    JLabel label3 = new JLabel("\u65e5\u4ed8");
    gbC = new GridBagConstraints();
    gbC.insets = new Insets(10, 10, 10, 10);
    gbC.anchor = GridBagConstraints.WEST;
    panelLayout.setConstraints(label, gbC);
    panel.add(label);
    gbC.gridy = 1;
    panelLayout.setConstraints(label2, gbC);
    panel.add(label2);
    gbC.gridy = 2;
    panelLayout.setConstraints(label3, gbC);
    panel.add(label3);

    gbC.gridx = 1;
    gbC.gridy = 0;
    gbC.fill = GridBagConstraints.HORIZONTAL;
    gbC.weightx = 1.;
    panelLayout.setConstraints(fileNameField, gbC);
    panel.add(fileNameField);
    gbC.gridy = 1;
    panelLayout.setConstraints(dayLabel, gbC);
    panel.add(dayLabel);
    gbC.gridy = 2;
    panelLayout.setConstraints(dateLabel, gbC);
    panel.add(dateLabel);

    // Created once and reset with setTime on each changeImage call.
    calendar = new GregorianCalendar();

    gbC = new GridBagConstraints();
    gbC.gridy = 3;
    gbC.fill = GridBagConstraints.HORIZONTAL;
    gbC.insets = new Insets(5, 10, 10, 10);
    layout.setConstraints(panel, gbC);
    add(panel);

    repaint();
  }

  private void changeImage() {
    // Guards the empty case, which follows an empty list, no selection or an item with no matches.
    if (imageUris.size() <= 0) {
      return;
    }
    // Relies on imageCnt being a valid index; callers keep it in range.
    ImageData imageData = (ImageData) imageUris.get(imageCnt);
    try {
      imagePanel.setImage(ImageIO.read(imageData.getUri().toURL()));
      repaint();
    } catch (MalformedURLException ex) {
      ex.printStackTrace();
    } catch (IOException ex) {
      imagePanel.clearImage();
    }
    // Keeps the slider in step when the index was changed by a button or by playback.
    slider.setValue(imageCnt);
    fileNameField.setText(imageData.getUri().getPath());
    dayLabel.setText(new StringBuffer()
                     .append(Integer.toString(imageData.getDay()))
                     .append("\u65e5")   // 日
                     .toString());
    // The date is the start date plus the entry's day count; Calendar.MONTH counts from 0, so
    // January gives 0 and is shown as 0 + 1 = 1.
    calendar.setTime(bixpp.getStartDate());
    calendar.add(Calendar.DATE, imageData.getDay());
    dateLabel.setText(new StringBuffer()
                      .append(calendar.get(Calendar.YEAR))
                      .append("\u5e74")  // 年
                      .append(calendar.get(Calendar.MONTH) + 1)
                      .append("\u6708")  // 月
                      .append(calendar.get(Calendar.DATE))
                      .append("\u65e5")  // 日
                      .toString());
    repaint();
  }

  /**
   * Moves one entry forward; past the last one it stops playback and shows the first again, so
   * with four entries index 3 goes back to 0.
   */
  public void nextImage() {
    if (imageCnt < imageUris.size() - 1) {
      ++imageCnt;
      changeImage();
    }
    else {
      thread.stopRunning();
      imageCnt = 0;
      changeImage();
    }
  }

  /**
   * Rebuilds the item list from bixpp's recording definition, keeping only items whose kind is
   * exactly ImageItem.
   */
  public void parse() {
    imageNames.clear();
    for (int i = 0; i < bixpp.getRecordingDefinitionSize(); ++i) {
      if (bixpp.getRecordItem(i).getKind().equals("ImageItem")) {
        imageNames.add(bixpp.getRecordItem(i));
      }
    }
    list.setListData(imageNames);
    // Selecting the first item fires the selection listener, which fills imageUris and shows its
    // first image.
    list.setSelectedIndex(0);
  }

  /**
   * Stops the current thread and builds a new one with the current interval on each play, instead
   * of starting the old one again.
   */
  private void playImage() {
    thread.stopRunning();
    thread = new PlayImageThread(this, interval);
    thread.start();
  }

}

//end of BixImagePanel.java
