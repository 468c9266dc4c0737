// Stand-in for the GameMaker runner's extension base class.
package com.mivadex.massagevibratorforwomen;

public class GameExtension {
  public void onDestroy() {
  }
}
