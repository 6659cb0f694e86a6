package util;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * <b>Title</b>: ReplayDialogClosure13
 * <b>Description</b>: Key listener for a ReplayDialog text field; it leaves typed keys unchanged.
 *
 */
final class ReplayDialogClosure13 extends KeyAdapter
{
  final ReplayDialog dialog;


  ReplayDialogClosure13(ReplayDialog dialog)
  {
    this.dialog = dialog;
  }


  /**
   * Consumes nothing, so every typed key reaches the text field unchanged.
   */
  public void keyTyped(KeyEvent e)
  {
  }
}
