// Replacement for the UI toolkit's wizard page with an image beside its interactive area, on Swing.
package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ImageWizardPage extends WizardPage
{
  public ImageWizardPage()
  {
    add(_image, BorderLayout.WEST);
  }

  public void setImage(Image image)
  {
    _image.setIcon(new ImageIcon(image));
  }

  /**
   * Replaces the area shown before.
   */
  public void setInteractiveArea(Component area)
  {
    if (_area != null)
      remove(_area);
    _area = area;
    add(area, BorderLayout.CENTER);
    revalidate();
  }

  private final JLabel _image = new JLabel();
  private Component _area;
}
