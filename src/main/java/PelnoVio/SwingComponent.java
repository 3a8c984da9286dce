/*
 * Wraps one placed component: a JButton for kind Button, a JLabel for Label and a JTextField for
 * any other kind, with its first text also used as its name.
 */
package PelnoVio;

import java.awt.*;
import java.awt.event.*;
import java.io.Serializable;
import javax.swing.*;

// A placed JButton, JLabel or JTextField.

public class SwingComponent implements SwingThing, Serializable
{
    private String text;
    private JComponent component;

    public SwingComponent(String kind, String name, Point at)
    {
        // text keeps the first name as the display text, so setName later renames without changing
        // what the component shows or what getCode exports as text.
        text = name;
        component = kind.equals("Button") ? new JButton(text) : kind.equals("Label") ? new JLabel(text) : new JTextField(text);
        setName(name);
        component.setLocation(at);
    }

    // Hands presses to the panel; the listener is not saved.
    public void addTo(JPanel panel)
    {
        panel.add(component);
        component.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mousePressed(MouseEvent evt)
            {
                // Forwarding the press in panel coordinates lets the panel's own mouse listener
                // select this component.
                panel.dispatchEvent(SwingUtilities.convertMouseEvent(component, evt, panel));
            }
        });
    }

    public void erase()
    {
        if (component.getParent() != null)
            component.getParent().remove(component);
    }

    public boolean contains(int x, int y)
    {
        return component.getBounds().contains(x, y);
    }

    public void setSize(int x, int y)
    {
        component.setSize(x, y);
    }

    public String getCode()
    {
        Rectangle r = component.getBounds();
        return "        { var c = new " + component.getClass().getSimpleName() + "(\"" + text + "\"); c.setName(\"" + getName()
            + "\"); add(c).setBounds(" + r.x + ", " + r.y + ", " + r.width + ", " + r.height + "); }\n";
    }

    public void highLight()
    {
        // A null foreground falls back to the parent's, so a second call undoes the red.
        component.setForeground(component.getForeground() == Color.red ? null : Color.red);
    }

    public void setName(String nick)
    {
        component.setName(nick);
    }

    public String getName()
    {
        return component.getName();
    }
}
