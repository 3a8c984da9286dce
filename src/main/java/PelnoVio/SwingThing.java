package PelnoVio;

import javax.swing.JPanel;

public interface SwingThing
{
    // All Swing objects must be able to be added to some panel.
    public void addTo(JPanel panel);
    
    // All Swing objects must be capable of erasing themselves.
    public void erase();
    
    // All Swing objects can determine whether a point is contained within their area.
    public boolean contains(int x, int y);
    
    // All Swing objects must be able to resize themselves.
    public void setSize(int x, int y);
    
    public String getCode();
    
    public void highLight();
	
    public void setName(String nick);
    
    public String getName();
}
