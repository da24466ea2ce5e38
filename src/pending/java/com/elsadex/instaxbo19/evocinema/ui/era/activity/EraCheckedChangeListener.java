/*
 * Forwards checked-state changes of a compound button to one of two static ERAActivity handlers.
 * It passes the stored activity and view binding along with the button and its new state.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.activity;

import android.widget.CompoundButton;

import com.elsadex.instaxbo19.databinding.EraActivityBinding;

public final class EraCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   // Selects which callback onCheckedChanged() forwards to.
   public final int classId;
   public final ERAActivity activity;
   public final EraActivityBinding binding;

   public EraCheckedChangeListener(ERAActivity activity, EraActivityBinding binding, int classId) {
      this.classId = classId;
      this.activity = activity;
      this.binding = binding;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      switch(this.classId) {
      case 0:
         ERAActivity.onCheckedChanged$lambda$1(this.activity, this.binding, button, isChecked);
         return;
      // Selector 0 maps to onCheckedChanged$lambda$1, and every other value maps to
      // onCheckedChanged$lambda$0.
      default:
         ERAActivity.onCheckedChanged$lambda$0(this.activity, this.binding, button, isChecked);
      }
   }
}
