package util;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * <b>Title</b>: ReplayDialogClosure12
 * <b>Description</b>: Key listener for a ReplayDialog text field; it reads the typed
 * character but leaves the event unchanged.
 *
 */
final class ReplayDialogClosure12 extends KeyAdapter
{
  final ReplayDialog dialog;


  ReplayDialogClosure12(ReplayDialog dialog)
  {
    this.dialog = dialog;
  }


  /**
   * Characters at or above '0' are read but never consumed, so every key reaches the field.
   */
  public void keyTyped(KeyEvent e)
  {
    if (e.getKeyChar() >= '0')
    {
      e.getKeyChar();
    }
  }
}
