/*
 * Drives a GUITool with synthetic mouse events and tool-button clicks, checking placing,
 * selection, naming, saving, a failed open and an export that compiles.
 */
package PelnoVio;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.nio.file.*;
import javax.swing.*;
import javax.tools.*;
import org.junit.Test;

public class GUIToolTest
{
    private final GUITool tool = new GUITool();

    @Test
    public void startPlaceSelectAndName()
    {
        // Tool panel indices run one past the button order, so 1 to 3 are Button, Label and
        // TextField and 8 is Export, already laid out.
        assertTrue(tool.toolPanel.getComponent(8).getWidth() > 0);
        assertEquals("None", tool.statusLabel.getText());
        Component field = place(3, 10), label = place(2, 50);
        assertTrue(field instanceof JTextField && label instanceof JLabel);
        // After forwarding, the press lands at (15, 15) on the panel, inside the field's bounds,
        // so the field is selected and the label loses its red.
        mouse(field, MouseEvent.MOUSE_PRESSED, 5, 5);
        assertEquals(Color.red, field.getForeground());
        assertNotEquals(Color.red, label.getForeground());
        assertEquals("TextField0", tool.statusLabel.getText());
        tool.name("ok");
        assertEquals("ok", field.getName());
    }

    @Test
    public void saveEraseOpenAndExport() throws Exception
    {
        place(1, 10);
        place(2, 50);
        File file = new File("target/drawing"), form = new File("target/Form.java");
        tool.useFile("Save", file);
        assertFalse(new String(Files.readAllBytes(file.toPath())).contains("GUITool"));
        tool.erase();
        assertEquals(0, tool.drawPanel.getComponentCount() + tool.numberOfShapes);
        tool.useFile("Open", file);
        // A count of 1 with no object after it should fail the read, so the panel must still hold
        // the two figures opened just before.
        try (var out = new ObjectOutputStream(new FileOutputStream(file))) { out.writeInt(1); }   // damaged
        tool.useFile("Open", file);
        assertEquals("Button0", tool.drawPanel.getComponent(0).getName());
        assertEquals(new Rectangle(10, 50, 80, 20), tool.drawPanel.getComponent(1).getBounds());
        tool.useFile("Export", form);
        // The system compiler returns 0 when the exported source compiles.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, form.getPath()));
        assertTrue(Files.readString(form.toPath()).contains(tool.figures[1].getCode()));
    }

    // Picks kind 1 to 3 and drags on the pane.
    private Component place(int button, int y)
    {
        ((JButton)tool.toolPanel.getComponent(button)).doClick();
        mouse(tool.drawPanel, MouseEvent.MOUSE_PRESSED, 10, y);
        mouse(tool.drawPanel, MouseEvent.MOUSE_DRAGGED, 90, y + 20);
        return tool.drawPanel.getComponentAt(10, y);
    }

    private static void mouse(Component target, int id, int x, int y)
    {
        target.dispatchEvent(new MouseEvent(target, id, 0, 0, x, y, 1, false));
    }
}
