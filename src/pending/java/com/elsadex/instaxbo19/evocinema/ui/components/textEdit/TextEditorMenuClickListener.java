/*
 * Lets a single click-listener type serve nine controls of a TextEditorBottomMenu. Each instance
 * stores the menu and a selector. onClick forwards the menu and the clicked view to the listeners
 * handler whose number matches the selector, for 0 through 7.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit;

import android.view.View;

public final class TextEditorMenuClickListener implements View.OnClickListener {
   // Selects which callback onClick() forwards to.
   public final int classId;
   public final TextEditorBottomMenu menu;

   public TextEditorMenuClickListener(TextEditorBottomMenu menu, int classId) {
      this.classId = classId;
      this.menu = menu;
   }

   @Override
   public final void onClick(View view) {
      switch(this.classId) {
      case 0:
         TextEditorBottomMenu.listeners$lambda$0(this.menu, view);
         return;
      case 1:
         TextEditorBottomMenu.listeners$lambda$1(this.menu, view);
         return;
      case 2:
         TextEditorBottomMenu.listeners$lambda$2(this.menu, view);
         return;
      case 3:
         TextEditorBottomMenu.listeners$lambda$3(this.menu, view);
         return;
      case 4:
         TextEditorBottomMenu.listeners$lambda$4(this.menu, view);
         return;
      case 5:
         TextEditorBottomMenu.listeners$lambda$5(this.menu, view);
         return;
      case 6:
         TextEditorBottomMenu.listeners$lambda$6(this.menu, view);
         return;
      case 7:
         TextEditorBottomMenu.listeners$lambda$7(this.menu, view);
         return;
      // Selector 8, and any out-of-range value, falls through to handler 8 rather than failing.
      default:
         TextEditorBottomMenu.listeners$lambda$8(this.menu, view);
      }
   }
}
