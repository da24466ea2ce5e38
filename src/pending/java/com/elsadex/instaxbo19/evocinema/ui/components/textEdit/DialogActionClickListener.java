/*
 * Stores four untyped values and an integer selector. On click, it casts them to the argument
 * types of the chosen static method and forwards them together with the clicked view. Selectors 0
 * and 1 treat the values as an edit text, a one-argument callback, a context and a dialog for two
 * InputDialog handlers. Any other selector casts them for u_2.a.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.ui.t_2;
import androidx.media3.ui.u_2;

import kotlin.jvm.functions.Function1;

// Shared click listener; the meaning of the captured values depends on classId.
public final class DialogActionClickListener implements View.OnClickListener {
   public final int classId;
   public final Object target;
   public final Object handler;
   public final Object source;
   public final Object extra;

   public DialogActionClickListener(int classId, Object target, Object handler, Object source, Object extra) {
      this.classId = classId;
      this.target = target;
      this.handler = handler;
      this.source = source;
      this.extra = extra;
   }

   @Override
   public final void onClick(View view) {
      switch(this.classId) {
      case 0:
         // Case 0 calls onClick$lambda$2 and case 1 calls onClick$lambda$1, so the selector and
         // the handler number do not match.
         InputDialog.onClick$lambda$2((EditText) this.target, (Function1) this.handler, (Context) this.source, (Dialog) this.extra, view);
         return;
      case 1:
         InputDialog.onClick$lambda$1((EditText) this.target, (Function1) this.handler, (Context) this.source, (Dialog) this.extra, view);
         return;
      // If the selector and the stored types do not agree, the casts throw ClassCastException at
      // click time, not at construction.
      default:
         u_2.a((u_2) this.target, (Player) this.handler, (TrackGroup) this.source, (t_2) this.extra, view);
         return;
      }
   }
}
