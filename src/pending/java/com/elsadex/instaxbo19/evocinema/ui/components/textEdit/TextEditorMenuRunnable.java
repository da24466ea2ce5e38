/*
 * A Runnable that carries a TextEditorBottomMenu and runs one of the menu's two static update
 * steps, selected by the integer given at construction.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit;

public final class TextEditorMenuRunnable implements Runnable {
   // Selects which callback run() forwards to.
   public final int classId;
   public final TextEditorBottomMenu menu;

   public TextEditorMenuRunnable(TextEditorBottomMenu menu, int classId) {
      this.classId = classId;
      this.menu = menu;
   }

   @Override
   public final void run() {
      switch(this.classId) {
      case 0:
         TextEditorBottomMenu.update$lambda$6(this.menu);
         return;
      // Any selector other than 0 runs update$lambda$7.
      default:
         TextEditorBottomMenu.update$lambda$7(this.menu);
         return;
      }
   }
}
