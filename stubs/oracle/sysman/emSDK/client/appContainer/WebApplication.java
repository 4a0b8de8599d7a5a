// Stand-in for the host's application container: it hands out the host's images.
package oracle.sysman.emSDK.client.appContainer;

import java.awt.Image;

public interface WebApplication
{
  Image getImage(String path);
}
