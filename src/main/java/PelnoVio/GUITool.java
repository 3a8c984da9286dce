/*
 * Lets the user lay out buttons, labels and text fields on a drawing panel. Tool buttons pick a
 * kind or run a command, and a press on the panel selects the newest figure under it or places a
 * new one, which a drag then sizes. Figures sit in the inherited figures array up to
 * numberOfShapes, and the selected one is red and named in the status label. useFile puts back the
 * old array and count if Open fails.
 */
package PelnoVio;

import java.awt.*;
import java.awt.event.*;
import java.io.*;
import javax.swing.*;

public class GUITool extends BasicGUITool
{
    private String kind = "Button";
    private SwingThing selected;
    /**
     * Null after a press that selected an existing figure, so the drag that follows resizes
     * nothing.
     */
    private Point start;   // of a placing

    public GUITool()
    {
        for (String label : "Button Label TextField Name Erase Open Save Export".split(" "))
        {
            JButton button = new JButton(label);
            button.addActionListener(this);
            toolPanel.add(button);
        }
        drawPanel.addMouseListener(this);
        drawPanel.addMouseMotionListener(this);
        validate();
    }

    public static void main(String[] args)
    {
        new GUITool();
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        String command = evt.getActionCommand();
        switch (command)
        {
            case "Name" -> name(JOptionPane.showInputDialog(this, "Name:", statusLabel.getText()));
            case "Erase" -> erase();
            case "Open", "Save", "Export" -> {
                JFileChooser chooser = new JFileChooser();
                if (chooser.showDialog(this, command) == JFileChooser.APPROVE_OPTION)
                    useFile(command, chooser.getSelectedFile());
            }
            default -> kind = command;
        }
    }

    void name(String nick)
    {
        if (selected != null && nick != null)
            selected.setName(nick);
        refresh();
    }

    void useFile(String command, File file)
    {
        SwingThing[] old = figures.clone();   // kept if Open fails
        int count = numberOfShapes;
        try {
            if (command.equals("Export"))
                exportJavaCode(file);
            else if (command.equals("Save"))
                saveFiguresToFile(new ObjectOutputStream(new FileOutputStream(file)));
            else {
                readFiguresFromFile(new ObjectInputStream(new FileInputStream(file)));
                // The panel is cleared only after the read succeeds, so a failed Open leaves it
                // showing the old figures.
                drawPanel.removeAll();
                select(null);
                for (int i = 0; i < numberOfShapes; i++)
                    figures[i].addTo(drawPanel);
                refresh();
            }
        } catch(IOException e) {
            figures = old;
            numberOfShapes = count;
            e.printStackTrace();
        }
    }

    @Override
    protected void saveFiguresToFile(ObjectOutputStream outStream)
    {
        select(null);   // no highlight in the file
        try (outStream) {
            // The count comes first so the reader knows how many objects follow; IO errors stop
            // here and do not reach useFile.
            outStream.writeInt(numberOfShapes);
            for (int i = 0; i < numberOfShapes; i++)
                outStream.writeObject(figures[i]);
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void exportJavaCode(File file)
    {
        // A file named Form.java gives the class name Form, so the class matches its file and
        // compiles.
        String name = file.getName().replace(".java", "");
        try (PrintWriter out = new PrintWriter(file)) {
            out.println("import javax.swing.*;\npublic class " + name + " extends JPanel\n{\n    public " + name
                + "()\n    {\n        setLayout(null);");
            for (int i = 0; i < numberOfShapes; i++)
                out.print(figures[i].getCode());
            out.println("    }\n}");
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void refresh()
    {
        drawPanel.repaint();
        statusLabel.setText(selected == null ? "None" : selected.getName());
    }

    @Override
    protected void erase()
    {
        // Dropping the selection keeps select from toggling the highlight of a removed figure; the
        // reset count restarts names at Button0 and the like.
        selected = null;
        super.erase();
        numberOfShapes = 0;
    }

    private void select(SwingThing figure)
    {
        // highLight toggles, so calling it on the old selection turns its red off before the new
        // one turns red.
        if (selected != null)
            selected.highLight();
        selected = figure;
        if (figure != null)
            figure.highLight();
        refresh();
    }

    @Override
    public void mousePressed(MouseEvent evt)
    {
        start = null;
        // Scanning from the last figure down picks the one placed most recently where figures
        // overlap, and a hit only selects.
        for (int i = numberOfShapes - 1; i >= 0; i--)
            if (figures[i].contains(evt.getX(), evt.getY())) {
                select(figures[i]);
                return;
            }
        start = evt.getPoint();
        figures[numberOfShapes] = new SwingComponent(kind, kind + numberOfShapes, start);
        figures[numberOfShapes].addTo(drawPanel);
        select(figures[numberOfShapes++]);
    }

    @Override
    public void mouseDragged(MouseEvent evt)
    {
        // Sizes are offsets from the press point: a press at (10, 50) dragged to (90, 70) gives 80
        // by 20.
        if (start != null)
            selected.setSize(evt.getX() - start.x, evt.getY() - start.y);
    }
}
