/*
 * Builds an abstract Swing frame for a shape-drawing tool, with a white drawing panel in the
 * centre, a green tool panel on the east and a status bar on the south. Figures are kept in a
 * 100-slot array with a separate count. readFiguresFromFile fills that array from an object
 * stream, and erase walks it before calling the subclass's refresh. Saving, code export and
 * repainting are left abstract, and every listener method is empty so a subclass overrides only
 * the events it handles.
 */
package PelnoVio;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/** This abstract class provides the basic control functions for the drawing tool.
 */

public abstract class BasicGUITool extends JFrame 
                            implements ActionListener, MouseListener, MouseMotionListener, Serializable
{
    /**
     * Field initializers run before the constructor body, so the content pane is ready when the
     * constructor sets its layout.
     */
    protected Container contentPane = getContentPane();
  
    /**
     * Counts the filled slots of figures, starting at index 0.
     */
    protected int numberOfShapes;
    protected SwingThing[] figures;
    protected JPanel toolPanel, drawPanel;
    private JPanel statusBar;
    protected JLabel statusLabel;
   
    public BasicGUITool()
    {
        contentPane.setLayout(new BorderLayout());
        setTitle("GUccI 1.0");
        setBounds(10, 10, 600, 600);
      
        toolPanel = new JPanel();
        toolPanel.setPreferredSize(new Dimension(100, 600));
        toolPanel.setBackground(Color.green);
        toolPanel.add(new JLabel("Tool Panel", SwingConstants.CENTER));
      
        drawPanel = new JPanel();
        // With no layout manager, each figure added here keeps the bounds it sets itself.
        drawPanel.setLayout(null);
        drawPanel.setPreferredSize(new Dimension(500, 600));
        drawPanel.setBackground(Color.white);
      
        // Fixed capacity: a stored count above 100 makes the read loop fail with
        // ArrayIndexOutOfBoundsException.
        figures = new SwingThing[100];
        numberOfShapes = 0;
                                            
        contentPane.add(drawPanel, BorderLayout.CENTER); 
        contentPane.add(toolPanel, BorderLayout.EAST);
        // createStatusBar also assigns statusLabel, so statusLabel stays null until this line
        // runs.
        statusBar = createStatusBar();
        contentPane.add(statusBar, BorderLayout.SOUTH);
                    
        setVisible(true);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
  
    // Reads the shape count followed by that many figures from the stream into the local array.
    protected void readFiguresFromFile(ObjectInputStream inStream) throws IOException
    {   
        try {
            // The stream holds an int count followed by that many serialized figures, for example
            // 3 and then three objects.
            numberOfShapes = inStream.readInt();
            for (int i = 0; i < numberOfShapes; i++) {
                Object obj = inStream.readObject();
                
                // Any object that is not a SwingThing ends the read, and the catch below wraps it
                // in an IOException.
                if (obj instanceof SwingThing)
                    figures[i] = (SwingThing)obj;
                else
                    throw new ClassNotFoundException();
            }
            // The stream is closed only after every figure has been read.
            inStream.close();
        } catch(ClassNotFoundException e) {
            throw new IOException(e);
        } catch(IOException e) {
            throw e;
        }
    }
    
    protected abstract void saveFiguresToFile(ObjectOutputStream outStream);
  
    protected abstract void exportJavaCode(File file);
  
    protected abstract void refresh();
  
    // Removes ALL figures from the drawing pane.
    protected void erase()
    {
        // Erasing leaves the array entries and numberOfShapes unchanged, so the same figures can
        // be reached again afterwards.
        for(int i = figures.length - 1; i >= 0; i--)
            if (figures[i] != null)
                figures[i].erase();
        refresh();
    }
  
    @Override
    public void actionPerformed(ActionEvent evt) {  }
    // Mouse Action Methods:
 
    @Override
    public void mouseClicked(MouseEvent evt) { }
    @Override
    public void mouseEntered(MouseEvent evt) { }
    @Override
    public void mouseExited(MouseEvent evt) { }
    @Override
    public void mousePressed(MouseEvent evt) { }
    @Override
    public void mouseReleased(MouseEvent evt) { }
    @Override
    public void mouseDragged(MouseEvent evt) { }   
    @Override
    public void mouseMoved(MouseEvent evt) { }
    
    private JPanel createStatusBar()
       {  
	      JPanel panel = new JPanel();
	      panel.setLayout(new BorderLayout());
	      statusLabel = new JLabel("None"); 
	      panel.add(statusLabel, BorderLayout.CENTER);
	      panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	      return panel;
       }
}
